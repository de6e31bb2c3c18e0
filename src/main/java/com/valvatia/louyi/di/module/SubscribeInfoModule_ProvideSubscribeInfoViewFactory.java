/*
 * Returns the SubscribeInfoContract.View stored in a SubscribeInfoModule, through get() with a
 * null check or through the static proxy without one.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribeInfoModule_ProvideSubscribeInfoViewFactory implements Factory<SubscribeInfoContract.View> {
  private final SubscribeInfoModule module;

  public SubscribeInfoModule_ProvideSubscribeInfoViewFactory(SubscribeInfoModule module) {
    // Without -ea a null module is accepted here and the NullPointerException comes on the first
    // get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public SubscribeInfoContract.View get() {
    // A null stored view makes this throw with the message shown.
    return Preconditions.checkNotNull(module.provideSubscribeInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeInfoContract.View> create(SubscribeInfoModule module) {
    return new SubscribeInfoModule_ProvideSubscribeInfoViewFactory(module);
  }

  public static SubscribeInfoContract.View proxyProvideSubscribeInfoView(SubscribeInfoModule instance) {
    return instance.provideSubscribeInfoView();
  }
}
