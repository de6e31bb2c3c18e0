/*
 * Supplies ModifyPasswordContract.View to a Dagger graph by returning the view held by the
 * ModifyPasswordModule passed at construction. get adds a null check; the static proxy returns the
 * module's value as it is.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordModule_ProvideModifyPasswordViewFactory
    implements Factory<ModifyPasswordContract.View> {
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_ProvideModifyPasswordViewFactory(ModifyPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ModifyPasswordContract.View get() {
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPasswordContract.View> create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_ProvideModifyPasswordViewFactory(module);
  }

  public static ModifyPasswordContract.View proxyProvideModifyPasswordView(
      ModifyPasswordModule instance) {
    return instance.provideModifyPasswordView();
  }
}
