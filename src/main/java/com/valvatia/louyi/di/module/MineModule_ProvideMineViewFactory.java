/*
 * Wraps MineModule.provideMineView in a Factory. Every get() returns the view the module holds,
 * after a null check. create() builds the factory, and the static proxy returns the view
 * unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class MineModule_ProvideMineViewFactory implements Factory<MineContract.View> {
  /**
   * This module holds the view that its constructor received.
   */
  private final MineModule module;

  public MineModule_ProvideMineViewFactory(MineModule module) {
    // The check applies only with JVM assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    // A module built with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineViewFactory(module);
  }

  /** Proxies {@link MineModule#provideMineView()}. */
  public static MineContract.View proxyProvideMineView(MineModule instance) {
    // This returns the view even when it is null.
    return instance.provideMineView();
  }
}
