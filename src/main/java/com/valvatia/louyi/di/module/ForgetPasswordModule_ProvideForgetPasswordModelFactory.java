/*
 * Adapts ForgetPasswordModule.provideForgetPasswordModel into a Factory for the contract type.
 * Each get() takes a ForgetPasswordModel from the provider and runs it through the module, which
 * returns the same object. The result is then checked for null. create() builds an instance for
 * component wiring, and the static proxy invokes the module method with a model already obtained.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.model.ForgetPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class ForgetPasswordModule_ProvideForgetPasswordModelFactory implements Factory<ForgetPasswordContract.Model> {
  private final ForgetPasswordModule module;

  /**
   * This provider is asked again on every get(). Any sharing of one model instance comes from this
   * provider, not from the factory.
   */
  private final Provider<ForgetPasswordModel> modelProvider;

  public ForgetPasswordModule_ProvideForgetPasswordModelFactory(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null module causes a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPasswordContract.Model get() {
    // The module hands back its argument, so this throws a NullPointerException with the message
    // exactly when the provider returns null.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.Model> create(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    return new ForgetPasswordModule_ProvideForgetPasswordModelFactory(module, modelProvider);
  }

  /** Proxies {@link ForgetPasswordModule#provideForgetPasswordModel(ForgetPasswordModel)}. */
  public static ForgetPasswordContract.Model proxyProvideForgetPasswordModel(
      ForgetPasswordModule instance, ForgetPasswordModel model) {
    // Unlike get(), this path does no null check.
    return instance.provideForgetPasswordModel(model);
  }
}
