/*
 * Adapts LoftModule.provideLoftModel into a Factory for the contract type. get() takes a LoftModel
 * from the provider and runs it through the module, which returns it unchanged, then null-checks
 * the result. create() builds an instance, and the static proxy calls the module directly.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.LoftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class LoftModule_ProvideLoftModelFactory implements Factory<LoftContract.Model> {
  private final LoftModule module;

  /**
   * This provider is called again on each get(), because nothing is cached here.
   */
  private final Provider<LoftModel> modelProvider;

  public LoftModule_ProvideLoftModelFactory(
      LoftModule module, Provider<LoftModel> modelProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoftContract.Model get() {
    // The module returns its argument, so this throws a NullPointerException only when the
    // provider returns null.
    return Preconditions.checkNotNull(
        module.provideLoftModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoftContract.Model> create(
      LoftModule module, Provider<LoftModel> modelProvider) {
    return new LoftModule_ProvideLoftModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoftModule#provideLoftModel(LoftModel)}. */
  public static LoftContract.Model proxyProvideLoftModel(
      LoftModule instance, LoftModel model) {
    // This path has no null check.
    return instance.provideLoftModel(model);
  }
}
