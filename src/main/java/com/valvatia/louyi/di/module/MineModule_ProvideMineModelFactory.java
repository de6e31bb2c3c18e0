/*
 * Adapts MineModule.provideMineModel into a Factory for the contract type. get() takes a MineModel
 * from the provider and runs it through the module, which returns it unchanged, then null-checks
 * the result. create() builds an instance, and the static proxy calls the module directly.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class MineModule_ProvideMineModelFactory implements Factory<MineContract.Model> {
  private final MineModule module;

  /**
   * This provider is queried again on each get(), because nothing is cached here.
   */
  private final Provider<MineModel> modelProvider;

  public MineModule_ProvideMineModelFactory(
      MineModule module, Provider<MineModel> modelProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineContract.Model get() {
    // The module returns its argument, so this throws a NullPointerException only when the
    // provider yields null.
    return Preconditions.checkNotNull(
        module.provideMineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.Model> create(
      MineModule module, Provider<MineModel> modelProvider) {
    return new MineModule_ProvideMineModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineModule#provideMineModel(MineModel)}. */
  public static MineContract.Model proxyProvideMineModel(
      MineModule instance, MineModel model) {
    // This path does no null check.
    return instance.provideMineModel(model);
  }
}
