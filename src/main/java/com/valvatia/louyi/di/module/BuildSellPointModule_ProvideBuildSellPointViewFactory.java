/*
 * Exposes BuildSellPointModule's view binding as a Factory. Its get() returns the module's stored
 * View and throws a NullPointerException carrying the message below if that View is null.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildSellPointContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildSellPointModule_ProvideBuildSellPointViewFactory implements Factory<BuildSellPointContract.View> {
  private final BuildSellPointModule module;

  public BuildSellPointModule_ProvideBuildSellPointViewFactory(BuildSellPointModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BuildSellPointContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBuildSellPointView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildSellPointContract.View> create(BuildSellPointModule module) {
    return new BuildSellPointModule_ProvideBuildSellPointViewFactory(module);
  }

  /**
   * Proxies {@link BuildSellPointModule#provideBuildSellPointView()}.
   */
  public static BuildSellPointContract.View proxyProvideBuildSellPointView(
      BuildSellPointModule instance) {
    // Unlike get(), this path applies no null check, so a null View is returned as is.
    return instance.provideBuildSellPointView();
  }
}
