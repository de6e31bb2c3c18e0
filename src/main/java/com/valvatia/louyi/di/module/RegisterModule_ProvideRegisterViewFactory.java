/*
 * Supplies RegisterContract.View to a Dagger graph by reading it from the RegisterModule given at
 * construction. get checks for null; the static proxy returns the module's value unchecked.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null view from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    return instance.provideRegisterView();
  }
}
