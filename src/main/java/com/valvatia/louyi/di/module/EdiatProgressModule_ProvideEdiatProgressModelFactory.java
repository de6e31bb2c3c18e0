/*
 * Adapts EdiatProgressModule.provideEdiatProgressModel into a Factory for the contract type. get()
 * takes a fresh EdiatProgressModel from the provider and passes it through the module, which
 * returns it unchanged. The result is then checked for null. create() builds an instance for
 * wiring, and the static proxy calls the module with a model already in hand.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.EdiatProgressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class EdiatProgressModule_ProvideEdiatProgressModelFactory implements Factory<EdiatProgressContract.Model> {
  private final EdiatProgressModule module;

  /**
   * This provider is asked once per get() call. Whether callers share one model therefore depends
   * on this provider, not on the factory.
   */
  private final Provider<EdiatProgressModel> modelProvider;

  public EdiatProgressModule_ProvideEdiatProgressModelFactory(
      EdiatProgressModule module, Provider<EdiatProgressModel> modelProvider) {
    // Asserts are active only with JVM assertions enabled; without them a null module fails only
    // at get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public EdiatProgressContract.Model get() {
    // The module passes its argument straight back, so this check throws a NullPointerException
    // with the message exactly when the provider yields null.
    return Preconditions.checkNotNull(
        module.provideEdiatProgressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdiatProgressContract.Model> create(
      EdiatProgressModule module, Provider<EdiatProgressModel> modelProvider) {
    return new EdiatProgressModule_ProvideEdiatProgressModelFactory(module, modelProvider);
  }

  /** Proxies {@link EdiatProgressModule#provideEdiatProgressModel(EdiatProgressModel)}. */
  public static EdiatProgressContract.Model proxyProvideEdiatProgressModel(
      EdiatProgressModule instance, EdiatProgressModel model) {
    // This path skips the null check that get() performs.
    return instance.provideEdiatProgressModel(model);
  }
}
