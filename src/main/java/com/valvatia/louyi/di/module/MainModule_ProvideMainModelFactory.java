/*
 * Adapts MainModule.provideMainModel into a Factory for the contract type. get() takes a MainModel
 * from the provider and runs it through the module, which returns it unchanged, then null-checks
 * the result. create() builds an instance, and the static proxy calls the module directly.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * This provider is called again on each get(), because the factory caches nothing.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModel> modelProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // The module returns its argument, so this throws a NullPointerException only if the provider
    // returns null.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Model> create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainModule#provideMainModel(MainModel)}. */
  public static MainContract.Model proxyProvideMainModel(
      MainModule instance, MainModel model) {
    // This path skips the null check.
    return instance.provideMainModel(model);
  }
}
