/*
 * Supplies ModifyBaseInfoContract.View to a Dagger graph by reading it back from the
 * ModifyBaseInfoModule the factory was built with. get checks the result for null, while the
 * static proxy returns whatever the module gives without that check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyBaseInfoModule_ProvideModifyBaseInfoViewFactory
    implements Factory<ModifyBaseInfoContract.View> {
  private final ModifyBaseInfoModule module;

  public ModifyBaseInfoModule_ProvideModifyBaseInfoViewFactory(ModifyBaseInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ModifyBaseInfoContract.View get() {
    // If the module holds a null view, this throws a NullPointerException with the message below
    // rather than handing null onward.
    return Preconditions.checkNotNull(
        module.provideModifyBaseInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyBaseInfoContract.View> create(ModifyBaseInfoModule module) {
    return new ModifyBaseInfoModule_ProvideModifyBaseInfoViewFactory(module);
  }

  public static ModifyBaseInfoContract.View proxyProvideModifyBaseInfoView(
      ModifyBaseInfoModule instance) {
    return instance.provideModifyBaseInfoView();
  }
}
