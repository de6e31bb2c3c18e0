/*
 * Builds SplashContract.Model for Dagger: get() pulls a SplashModel from modelProvider, hands it
 * to SplashModule.provideSplashModel and throws NullPointerException if that returns null. The
 * constructor and create() build the same factory, and proxyProvideSplashModel calls the module
 * method directly without the null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SplashContract;
import com.valvatia.louyi.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(SplashModule module,
      Provider<SplashModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    // The provider is called before the module method, so a failure in building the SplashModel
    // surfaces first.
    return Preconditions.checkNotNull(module.provideSplashModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Model> create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideSplashModel(SplashModule instance,
      SplashModel model) {
    return instance.provideSplashModel(model);
  }
}
