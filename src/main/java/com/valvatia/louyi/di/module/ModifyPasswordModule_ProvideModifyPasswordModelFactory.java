/*
 * Supplies ModifyPasswordContract.Model to a Dagger graph: get asks modelProvider for a
 * ModifyPasswordModel and passes it through ModifyPasswordModule.provideModifyPasswordModel.
 * create wraps a module and provider into the factory, and the static proxy calls the module
 * method with a model the caller already has, with no provider and no null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;
import com.valvatia.louyi.mvp.model.ModifyPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordModule_ProvideModifyPasswordModelFactory
    implements Factory<ModifyPasswordContract.Model> {
  private final ModifyPasswordModule module;

  private final Provider<ModifyPasswordModel> modelProvider;

  public ModifyPasswordModule_ProvideModifyPasswordModelFactory(
      ModifyPasswordModule module, Provider<ModifyPasswordModel> modelProvider) {
    // The asserts act only with assertions enabled; without them a null argument is kept and only
    // surfaces as an exception when get runs.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPasswordContract.Model get() {
    // Each call pulls a model from modelProvider first, so scoping of that provider decides
    // sharing; a null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPasswordContract.Model> create(
      ModifyPasswordModule module, Provider<ModifyPasswordModel> modelProvider) {
    return new ModifyPasswordModule_ProvideModifyPasswordModelFactory(module, modelProvider);
  }

  public static ModifyPasswordContract.Model proxyProvideModifyPasswordModel(
      ModifyPasswordModule instance, ModifyPasswordModel model) {
    return instance.provideModifyPasswordModel(model);
  }
}
