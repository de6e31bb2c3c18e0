/*
 * Hands out the SigningInfoContract.View held by a SigningInfoModule: get() checks it for null and
 * the static proxy does not.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SigningInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SigningInfoModule_ProvideSigningInfoViewFactory implements Factory<SigningInfoContract.View> {
  private final SigningInfoModule module;

  public SigningInfoModule_ProvideSigningInfoViewFactory(SigningInfoModule module) {
    // Checked only with JVM assertions on; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SigningInfoContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideSigningInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SigningInfoContract.View> create(SigningInfoModule module) {
    return new SigningInfoModule_ProvideSigningInfoViewFactory(module);
  }

  public static SigningInfoContract.View proxyProvideSigningInfoView(SigningInfoModule instance) {
    return instance.provideSigningInfoView();
  }
}
