/*
 * Wraps AuthenticationModule's view binding in a Factory. Its get() returns the View given to the
 * module and throws a NullPointerException with the message below if that View is null. The static
 * proxy returns the View without that check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.AuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAuthenticationViewFactory implements Factory<AuthenticationContract.View> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideAuthenticationViewFactory(AuthenticationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationContract.View get() {
    // The check runs on every call, so a module built with a null View fails here rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.provideAuthenticationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationContract.View> create(AuthenticationModule module) {
    return new AuthenticationModule_ProvideAuthenticationViewFactory(module);
  }

  /**
   * Proxies {@link AuthenticationModule#provideAuthenticationView()}.
   */
  public static AuthenticationContract.View proxyProvideAuthenticationView(
      AuthenticationModule instance) {
    return instance.provideAuthenticationView();
  }
}
