/*
 * Supplies SelectLoftContract.Model to a Dagger graph: get pulls a SelectLoftModel from
 * modelProvider and passes it through SelectLoftModule.provideSelectLoftModel. create builds the
 * factory from module and provider, and the static proxy calls the module method with a model
 * already in hand, skipping provider and null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.SelectLoftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectLoftModule_ProvideSelectLoftModelFactory
    implements Factory<SelectLoftContract.Model> {
  private final SelectLoftModule module;

  private final Provider<SelectLoftModel> modelProvider;

  public SelectLoftModule_ProvideSelectLoftModelFactory(
      SelectLoftModule module, Provider<SelectLoftModel> modelProvider) {
    // Asserts act only with assertions enabled; without them a null argument is stored and fails
    // in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectLoftContract.Model get() {
    // provideSelectLoftModel returns its argument, so a null from modelProvider triggers this
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSelectLoftModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectLoftContract.Model> create(
      SelectLoftModule module, Provider<SelectLoftModel> modelProvider) {
    return new SelectLoftModule_ProvideSelectLoftModelFactory(module, modelProvider);
  }

  public static SelectLoftContract.Model proxyProvideSelectLoftModel(
      SelectLoftModule instance, SelectLoftModel model) {
    return instance.provideSelectLoftModel(model);
  }
}
