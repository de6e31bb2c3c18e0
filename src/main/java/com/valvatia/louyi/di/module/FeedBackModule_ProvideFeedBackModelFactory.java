/*
 * Adapts FeedBackModule.provideFeedBackModel into a Factory for the contract type. get() pulls a
 * FeedBackModel from the provider, passes it through the module, which returns it as is, and
 * rejects null. create() builds an instance, and the static proxy calls the module directly with a
 * supplied model.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.model.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class FeedBackModule_ProvideFeedBackModelFactory implements Factory<FeedBackContract.Model> {
  private final FeedBackModule module;

  /**
   * This is called anew on each get(), because the factory keeps no result.
   */
  private final Provider<FeedBackModel> modelProvider;

  public FeedBackModule_ProvideFeedBackModelFactory(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    // The check is active only with JVM assertions enabled; otherwise a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackContract.Model get() {
    // Since the module returns its argument, this throws a NullPointerException only when the
    // provider gives null.
    return Preconditions.checkNotNull(
        module.provideFeedBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackContract.Model> create(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    return new FeedBackModule_ProvideFeedBackModelFactory(module, modelProvider);
  }

  /** Proxies {@link FeedBackModule#provideFeedBackModel(FeedBackModel)}. */
  public static FeedBackContract.Model proxyProvideFeedBackModel(
      FeedBackModule instance, FeedBackModel model) {
    // No null check is applied on this path.
    return instance.provideFeedBackModel(model);
  }
}
