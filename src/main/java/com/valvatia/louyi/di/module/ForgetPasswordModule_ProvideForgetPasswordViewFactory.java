/*
 * Wraps ForgetPasswordModule.provideForgetPasswordView in a Factory. The module returns the view
 * that its constructor received, and get() null-checks it on every call. create() builds the
 * factory, and the static proxy returns the same view without the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class ForgetPasswordModule_ProvideForgetPasswordViewFactory implements Factory<ForgetPasswordContract.View> {
  /**
   * This module holds the view that its constructor received.
   */
  private final ForgetPasswordModule module;

  public ForgetPasswordModule_ProvideForgetPasswordViewFactory(ForgetPasswordModule module) {
    // This check runs only with JVM assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.View> create(ForgetPasswordModule module) {
    return new ForgetPasswordModule_ProvideForgetPasswordViewFactory(module);
  }

  /** Proxies {@link ForgetPasswordModule#provideForgetPasswordView()}. */
  public static ForgetPasswordContract.View proxyProvideForgetPasswordView(ForgetPasswordModule instance) {
    // A null stored view reaches the caller unchecked here.
    return instance.provideForgetPasswordView();
  }
}
