/*
 * Supplies RegisterContract.Model to a Dagger graph: get takes a RegisterModel from modelProvider
 * and passes it through RegisterModule.provideRegisterModel. create builds the factory, and the
 * static proxy calls the module method with a given model, without the provider or the null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.RegisterContract;
import com.valvatia.louyi.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory
    implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    // The asserts act only when assertions are enabled; a null argument is otherwise stored and
    // fails in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // A fresh provider lookup happens per call; a null result raises a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideRegisterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Model> create(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  public static RegisterContract.Model proxyProvideRegisterModel(
      RegisterModule instance, RegisterModel model) {
    return instance.provideRegisterModel(model);
  }
}
