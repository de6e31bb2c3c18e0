/*
 * Supplies ModifyBaseInfoContract.Model to a Dagger graph by asking modelProvider for a
 * ModifyBaseInfoModel and passing it through ModifyBaseInfoModule.provideModifyBaseInfoModel.
 * create builds the factory a component keeps, get runs that chain on each call, and the static
 * proxy calls the module method directly with a ready model, skipping the provider and the null
 * check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.model.ModifyBaseInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyBaseInfoModule_ProvideModifyBaseInfoModelFactory
    implements Factory<ModifyBaseInfoContract.Model> {
  private final ModifyBaseInfoModule module;

  private final Provider<ModifyBaseInfoModel> modelProvider;

  public ModifyBaseInfoModule_ProvideModifyBaseInfoModelFactory(
      ModifyBaseInfoModule module, Provider<ModifyBaseInfoModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyBaseInfoContract.Model get() {
    // modelProvider.get() runs on every call, so whether the model is new or shared is up to that
    // provider; a null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModifyBaseInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyBaseInfoContract.Model> create(
      ModifyBaseInfoModule module, Provider<ModifyBaseInfoModel> modelProvider) {
    return new ModifyBaseInfoModule_ProvideModifyBaseInfoModelFactory(module, modelProvider);
  }

  public static ModifyBaseInfoContract.Model proxyProvideModifyBaseInfoModel(
      ModifyBaseInfoModule instance, ModifyBaseInfoModel model) {
    return instance.provideModifyBaseInfoModel(model);
  }
}
