/*
 * Adapts CustomerModule.provideCustomerModel into a Factory for the contract type. get() asks the
 * injected provider for a CustomerModel, passes it through the module and rejects a null result.
 * create() builds an instance for component wiring, and the static proxy calls the module method
 * directly.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.model.CustomerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the contract-typed model by passing the provider's model through the module.
 */
public final class CustomerModule_ProvideCustomerModelFactory implements Factory<CustomerContract.Model> {
  private final CustomerModule module;

  /**
   * This provider is asked again on every get() call, because this factory caches nothing.
   */
  private final Provider<CustomerModel> modelProvider;

  public CustomerModule_ProvideCustomerModelFactory(
      CustomerModule module, Provider<CustomerModel> modelProvider) {
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored, and the first
    // get() then fails with a NullPointerException.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerContract.Model get() {
    // The provider is called first. Preconditions.checkNotNull throws a NullPointerException with
    // this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCustomerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerContract.Model> create(
      CustomerModule module, Provider<CustomerModel> modelProvider) {
    return new CustomerModule_ProvideCustomerModelFactory(module, modelProvider);
  }

  /** Proxies {@link CustomerModule#provideCustomerModel(CustomerModel)}. */
  public static CustomerContract.Model proxyProvideCustomerModel(
      CustomerModule instance, CustomerModel model) {
    // Unlike get(), this applies no null check, so a null from the module reaches the caller.
    return instance.provideCustomerModel(model);
  }
}
