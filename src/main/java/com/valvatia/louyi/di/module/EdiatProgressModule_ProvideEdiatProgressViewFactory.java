/*
 * Wraps EdiatProgressModule.provideEdiatProgressView in a Factory. The module returns the view
 * given to its constructor, and get() checks it for null on every call. create() builds the
 * factory, and the static proxy reaches the same view without that check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.EdiatProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class EdiatProgressModule_ProvideEdiatProgressViewFactory implements Factory<EdiatProgressContract.View> {
  /**
   * This module holds the view that its constructor received.
   */
  private final EdiatProgressModule module;

  public EdiatProgressModule_ProvideEdiatProgressViewFactory(EdiatProgressModule module) {
    // The assert only fires with JVM assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EdiatProgressContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideEdiatProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdiatProgressContract.View> create(EdiatProgressModule module) {
    return new EdiatProgressModule_ProvideEdiatProgressViewFactory(module);
  }

  /** Proxies {@link EdiatProgressModule#provideEdiatProgressView()}. */
  public static EdiatProgressContract.View proxyProvideEdiatProgressView(EdiatProgressModule instance) {
    // Any null stored view passes through here unchecked.
    return instance.provideEdiatProgressView();
  }
}
