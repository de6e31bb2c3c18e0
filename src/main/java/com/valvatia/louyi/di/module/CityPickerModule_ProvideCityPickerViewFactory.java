/*
 * Adapts CityPickerModule's view binding to a Factory. Its get() returns the View stored in the
 * module and throws if that View is null.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CityPickerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityPickerModule_ProvideCityPickerViewFactory implements Factory<CityPickerContract.View> {
  private final CityPickerModule module;

  public CityPickerModule_ProvideCityPickerViewFactory(CityPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CityPickerContract.View get() {
    // Runs on each call, so a CityPickerModule built with a null View fails here, at first
    // injection, with the given message.
    return Preconditions.checkNotNull(
        module.provideCityPickerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityPickerContract.View> create(CityPickerModule module) {
    return new CityPickerModule_ProvideCityPickerViewFactory(module);
  }

  /**
   * Proxies {@link CityPickerModule#provideCityPickerView()}.
   */
  public static CityPickerContract.View proxyProvideCityPickerView(
      CityPickerModule instance) {
    return instance.provideCityPickerView();
  }
}
