/*
 * Provides WelcomeGuideContract.Model by taking a WelcomeGuideModel from modelProvider on each
 * get() and passing it through WelcomeGuideModule.provideWelcomeGuideModel, which returns it
 * unchanged. get() throws NullPointerException on a null result; the static proxy performs the
 * same module call on a model it is given and skips that check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;
import com.valvatia.louyi.mvp.model.WelcomeGuideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeGuideModule_ProvideWelcomeGuideModelFactory implements Factory<WelcomeGuideContract.Model> {
  private final WelcomeGuideModule module;

  /**
   * Consulted anew on every get(); the factory itself stores no model.
   */
  private final Provider<WelcomeGuideModel> modelProvider;

  public WelcomeGuideModule_ProvideWelcomeGuideModelFactory(WelcomeGuideModule module,
      Provider<WelcomeGuideModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    // Enforced only with assertions enabled, so a null provider may otherwise be stored and fail
    // at the first get().
    this.modelProvider = modelProvider;
  }

  @Override
  public WelcomeGuideContract.Model get() {
    return Preconditions.checkNotNull(module.provideWelcomeGuideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeGuideContract.Model> create(WelcomeGuideModule module,
      Provider<WelcomeGuideModel> modelProvider) {
    return new WelcomeGuideModule_ProvideWelcomeGuideModelFactory(module, modelProvider);
  }

  public static WelcomeGuideContract.Model proxyProvideWelcomeGuideModel(WelcomeGuideModule instance,
      WelcomeGuideModel model) {
    // Returns the module's result as is, null included.
    return instance.provideWelcomeGuideModel(model);
  }
}
