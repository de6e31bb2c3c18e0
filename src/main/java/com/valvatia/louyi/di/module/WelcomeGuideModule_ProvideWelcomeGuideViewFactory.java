/*
 * Returns the WelcomeGuideContract.View held by a WelcomeGuideModule, with get() rejecting null
 * and the static proxy passing it through.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeGuideModule_ProvideWelcomeGuideViewFactory implements Factory<WelcomeGuideContract.View> {
  private final WelcomeGuideModule module;

  public WelcomeGuideModule_ProvideWelcomeGuideViewFactory(WelcomeGuideModule module) {
    // Runs only when the JVM has assertions enabled; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomeGuideContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideWelcomeGuideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeGuideContract.View> create(WelcomeGuideModule module) {
    return new WelcomeGuideModule_ProvideWelcomeGuideViewFactory(module);
  }

  public static WelcomeGuideContract.View proxyProvideWelcomeGuideView(WelcomeGuideModule instance) {
    return instance.provideWelcomeGuideView();
  }
}
