/*
 * Turns AuthenticationModule's model binding into a Factory. Each get() asks the injected provider
 * for an AuthenticationModel, passes it through the module, and rejects a null result. create()
 * builds the factory for wiring, and the static proxy calls the module method directly without the
 * null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.valvatia.louyi.mvp.model.AuthenticationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationModelFactory implements Factory<AuthenticationContract.Model> {
  private final AuthenticationModule module;

  private final Provider<AuthenticationModel> modelProvider;

  public AuthenticationModule_ProvideAuthenticationModelFactory(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    // Java assert only runs when assertions are enabled. With them off, a null module or provider
    // is stored, and the failure shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticationModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationContract.Model> create(
      AuthenticationModule module, Provider<AuthenticationModel> modelProvider) {
    return new AuthenticationModule_ProvideAuthenticationModelFactory(module, modelProvider);
  }

  /** Proxies {@link AuthenticationModule#provideAuthenticationModel(AuthenticationModel)}. */
  public static AuthenticationContract.Model proxyProvideAuthenticationModel(
      AuthenticationModule instance, AuthenticationModel model) {
    return instance.provideAuthenticationModel(model);
  }
}
