/*
 * Adapts BuildInfoModule's view binding to a Factory. Its get() returns the module's stored View
 * and fails with a NullPointerException when that View is null.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildInfoModule_ProvideBuildInfoViewFactory implements Factory<BuildInfoContract.View> {
  private final BuildInfoModule module;

  public BuildInfoModule_ProvideBuildInfoViewFactory(BuildInfoModule module) {
    // Checked only when Java assertions are enabled. Otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BuildInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBuildInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildInfoContract.View> create(BuildInfoModule module) {
    return new BuildInfoModule_ProvideBuildInfoViewFactory(module);
  }

  /**
   * Proxies {@link BuildInfoModule#provideBuildInfoView()}.
   */
  public static BuildInfoContract.View proxyProvideBuildInfoView(
      BuildInfoModule instance) {
    return instance.provideBuildInfoView();
  }
}
