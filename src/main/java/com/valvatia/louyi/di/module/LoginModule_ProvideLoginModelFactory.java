/*
 * Adapts LoginModule.provideLoginModel into a Factory for the contract type. get() pulls a
 * LoginModel from the provider, passes it through the module, which returns it unchanged, and
 * rejects null. create() builds an instance, and the static proxy calls the module with a given
 * model.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoginContract;
import com.valvatia.louyi.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * This provider is asked afresh on every get(); the factory keeps no result.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // Since the module hands back its argument, this throws a NullPointerException only when the
    // provider gives null.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Model> create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(LoginModel)}. */
  public static LoginContract.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {
    // This path applies no null check.
    return instance.provideLoginModel(model);
  }
}
