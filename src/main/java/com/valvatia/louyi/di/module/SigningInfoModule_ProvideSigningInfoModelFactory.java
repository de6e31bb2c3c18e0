/*
 * Supplies SigningInfoContract.Model to Dagger by taking a SigningInfoModel from modelProvider and
 * passing it through SigningInfoModule.provideSigningInfoModel. get() is the path injection uses,
 * and it rejects a null result, while the static proxy calls the same module method with no such
 * check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.SigningInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SigningInfoModule_ProvideSigningInfoModelFactory implements Factory<SigningInfoContract.Model> {
  private final SigningInfoModule module;

  /**
   * The factory keeps no instance of its own, so each get() asks this provider again.
   */
  private final Provider<SigningInfoModel> modelProvider;

  public SigningInfoModule_ProvideSigningInfoModelFactory(SigningInfoModule module,
      Provider<SigningInfoModel> modelProvider) {
    // The assert runs only when the JVM has assertions enabled; without them a null module is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SigningInfoContract.Model get() {
    return Preconditions.checkNotNull(module.provideSigningInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SigningInfoContract.Model> create(SigningInfoModule module,
      Provider<SigningInfoModel> modelProvider) {
    return new SigningInfoModule_ProvideSigningInfoModelFactory(module, modelProvider);
  }

  public static SigningInfoContract.Model proxyProvideSigningInfoModel(SigningInfoModule instance,
      SigningInfoModel model) {
    return instance.provideSigningInfoModel(model);
  }
}
