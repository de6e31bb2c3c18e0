/*
 * Exposes BuildSellPointModule's model binding as a Factory. get() obtains a BuildSellPointModel
 * from modelProvider, routes it through the module, and refuses a null result with a
 * NullPointerException. create() constructs the factory from a module and a provider, and
 * proxyProvideBuildSellPointModel calls the module method directly with a given model and no null
 * check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.valvatia.louyi.mvp.model.BuildSellPointModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildSellPointModule_ProvideBuildSellPointModelFactory implements Factory<BuildSellPointContract.Model> {
  private final BuildSellPointModule module;

  /**
   * Consulted on each get(), so the model's lifetime is decided by this provider and by whatever
   * scoping wraps the factory.
   */
  private final Provider<BuildSellPointModel> modelProvider;

  public BuildSellPointModule_ProvideBuildSellPointModelFactory(
      BuildSellPointModule module, Provider<BuildSellPointModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuildSellPointContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideBuildSellPointModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildSellPointContract.Model> create(
      BuildSellPointModule module, Provider<BuildSellPointModel> modelProvider) {
    return new BuildSellPointModule_ProvideBuildSellPointModelFactory(module, modelProvider);
  }

  /** Proxies {@link BuildSellPointModule#provideBuildSellPointModel(BuildSellPointModel)}. */
  public static BuildSellPointContract.Model proxyProvideBuildSellPointModel(
      BuildSellPointModule instance, BuildSellPointModel model) {
    return instance.provideBuildSellPointModel(model);
  }
}
