/*
 * Adapts CityPickerModule's model binding to a Factory. Each get() fetches a CityPickerModel from
 * modelProvider, passes it through the module, and throws a NullPointerException if the result is
 * null. create() builds the factory for wiring, and the static proxy invokes the module method
 * directly without the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.valvatia.louyi.mvp.model.CityPickerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityPickerModule_ProvideCityPickerModelFactory implements Factory<CityPickerContract.Model> {
  private final CityPickerModule module;

  private final Provider<CityPickerModel> modelProvider;

  public CityPickerModule_ProvideCityPickerModelFactory(
      CityPickerModule module, Provider<CityPickerModel> modelProvider) {
    // Both asserts are active only when Java assertions are enabled. When they are off, null
    // arguments are kept and fail on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CityPickerContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCityPickerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityPickerContract.Model> create(
      CityPickerModule module, Provider<CityPickerModel> modelProvider) {
    return new CityPickerModule_ProvideCityPickerModelFactory(module, modelProvider);
  }

  /** Proxies {@link CityPickerModule#provideCityPickerModel(CityPickerModel)}. */
  public static CityPickerContract.Model proxyProvideCityPickerModel(
      CityPickerModule instance, CityPickerModel model) {
    return instance.provideCityPickerModel(model);
  }
}
