/*
 * Adapts HouseTypeModule.provideHouseTypeModel into a Factory for the contract type. get() pulls a
 * HouseTypeModel from the provider, passes it through the module, which returns it unchanged, and
 * rejects a null result. create() builds an instance for wiring, and the static proxy calls the
 * module with a given model.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.HouseTypeContract;
import com.valvatia.louyi.mvp.model.HouseTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class HouseTypeModule_ProvideHouseTypeModelFactory implements Factory<HouseTypeContract.Model> {
  private final HouseTypeModule module;

  /**
   * This is queried afresh on each get(); the factory caches nothing.
   */
  private final Provider<HouseTypeModel> modelProvider;

  public HouseTypeModule_ProvideHouseTypeModelFactory(
      HouseTypeModule module, Provider<HouseTypeModel> modelProvider) {
    // Asserts only run with JVM assertions enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HouseTypeContract.Model get() {
    // Because the module returns its argument, this throws a NullPointerException with the message
    // only if the provider yields null.
    return Preconditions.checkNotNull(
        module.provideHouseTypeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HouseTypeContract.Model> create(
      HouseTypeModule module, Provider<HouseTypeModel> modelProvider) {
    return new HouseTypeModule_ProvideHouseTypeModelFactory(module, modelProvider);
  }

  /** Proxies {@link HouseTypeModule#provideHouseTypeModel(HouseTypeModel)}. */
  public static HouseTypeContract.Model proxyProvideHouseTypeModel(
      HouseTypeModule instance, HouseTypeModel model) {
    // This skips the null check that get() applies.
    return instance.provideHouseTypeModel(model);
  }
}
