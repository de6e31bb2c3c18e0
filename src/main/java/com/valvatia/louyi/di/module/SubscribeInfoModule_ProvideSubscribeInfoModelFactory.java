/*
 * Provides SubscribeInfoContract.Model by asking modelProvider for a SubscribeInfoModel on each
 * get() and routing it through SubscribeInfoModule.provideSubscribeInfoModel. Because the module
 * method returns its argument unchanged, the result is the very object the provider gave, and a
 * null from it becomes a NullPointerException here.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.SubscribeInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscribeInfoModule_ProvideSubscribeInfoModelFactory implements Factory<SubscribeInfoContract.Model> {
  private final SubscribeInfoModule module;

  /**
   * Whether repeated get() calls return the same model depends on this provider, since the factory
   * caches nothing.
   */
  private final Provider<SubscribeInfoModel> modelProvider;

  public SubscribeInfoModule_ProvideSubscribeInfoModelFactory(SubscribeInfoModule module,
      Provider<SubscribeInfoModel> modelProvider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this runs only with assertions enabled.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubscribeInfoContract.Model get() {
    return Preconditions.checkNotNull(module.provideSubscribeInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeInfoContract.Model> create(SubscribeInfoModule module,
      Provider<SubscribeInfoModel> modelProvider) {
    return new SubscribeInfoModule_ProvideSubscribeInfoModelFactory(module, modelProvider);
  }

  /**
   * Takes an already built model and skips both the provider and the null check.
   */
  public static SubscribeInfoContract.Model proxyProvideSubscribeInfoModel(SubscribeInfoModule instance,
      SubscribeInfoModel model) {
    return instance.provideSubscribeInfoModel(model);
  }
}
