/*
 * Wraps LoftModule.provideLoftView in a Factory. Every get() returns the view held by the module,
 * after a null check. create() builds the factory, and the static proxy returns the view
 * unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class LoftModule_ProvideLoftViewFactory implements Factory<LoftContract.View> {
  /**
   * This module holds the view that its constructor received.
   */
  private final LoftModule module;

  public LoftModule_ProvideLoftViewFactory(LoftModule module) {
    // The check applies only with JVM assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoftContract.View get() {
    // A module built with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoftView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoftContract.View> create(LoftModule module) {
    return new LoftModule_ProvideLoftViewFactory(module);
  }

  /** Proxies {@link LoftModule#provideLoftView()}. */
  public static LoftContract.View proxyProvideLoftView(LoftModule instance) {
    // This returns the view even if it is null.
    return instance.provideLoftView();
  }
}
