/*
 * Adapts BuildInfoModule's model binding to a Factory. get() pulls a BuildInfoModel from
 * modelProvider, hands it to the module and throws a NullPointerException if the result is null.
 * create() wires the factory, and the static proxy bypasses the null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.BuildInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildInfoModule_ProvideBuildInfoModelFactory implements Factory<BuildInfoContract.Model> {
  private final BuildInfoModule module;

  private final Provider<BuildInfoModel> modelProvider;

  public BuildInfoModule_ProvideBuildInfoModelFactory(
      BuildInfoModule module, Provider<BuildInfoModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuildInfoContract.Model get() {
    // Nothing is cached here. Whether repeated calls yield the same model depends on modelProvider
    // and on any scoping applied around this factory.
    return Preconditions.checkNotNull(
        module.provideBuildInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildInfoContract.Model> create(
      BuildInfoModule module, Provider<BuildInfoModel> modelProvider) {
    return new BuildInfoModule_ProvideBuildInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link BuildInfoModule#provideBuildInfoModel(BuildInfoModel)}. */
  public static BuildInfoContract.Model proxyProvideBuildInfoModel(
      BuildInfoModule instance, BuildInfoModel model) {
    return instance.provideBuildInfoModel(model);
  }
}
