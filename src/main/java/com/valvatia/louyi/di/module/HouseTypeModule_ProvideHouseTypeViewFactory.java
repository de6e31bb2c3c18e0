/*
 * Wraps HouseTypeModule.provideHouseTypeView in a Factory. get() returns the view stored by the
 * module's constructor and rejects null on each call. create() builds the factory, and the static
 * proxy returns the view unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.HouseTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class HouseTypeModule_ProvideHouseTypeViewFactory implements Factory<HouseTypeContract.View> {
  /**
   * This module holds the view passed to its constructor.
   */
  private final HouseTypeModule module;

  public HouseTypeModule_ProvideHouseTypeViewFactory(HouseTypeModule module) {
    // This check is active only with JVM assertions enabled; otherwise a null module fails at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HouseTypeContract.View get() {
    // A null view given to the module makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideHouseTypeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseTypeContract.View> create(HouseTypeModule module) {
    return new HouseTypeModule_ProvideHouseTypeViewFactory(module);
  }

  /** Proxies {@link HouseTypeModule#provideHouseTypeView()}. */
  public static HouseTypeContract.View proxyProvideHouseTypeView(HouseTypeModule instance) {
    // A null view passes through here without a check.
    return instance.provideHouseTypeView();
  }
}
