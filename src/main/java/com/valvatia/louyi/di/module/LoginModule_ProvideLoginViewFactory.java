/*
 * Wraps LoginModule.provideLoginView in a Factory. get() returns the view stored by the module's
 * constructor and rejects null on each call. create() builds the factory, and the static proxy
 * skips the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  /**
   * This module holds the view passed to its constructor.
   */
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    // This check is active only with JVM assertions enabled; otherwise a null module fails at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view given to the module makes this throw a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    // A null view reaches the caller unchecked here.
    return instance.provideLoginView();
  }
}
