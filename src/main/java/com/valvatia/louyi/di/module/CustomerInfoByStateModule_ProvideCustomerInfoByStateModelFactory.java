/*
 * Turns CustomerInfoByStateModule's model binding into a Factory. get() asks modelProvider for a
 * CustomerInfoByStateModel, passes it through the module, and throws a NullPointerException with
 * the message below if the outcome is null. create() builds the factory from a module and a
 * provider, and the static proxy calls the module method on a supplied model with no null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.CustomerInfoByStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerInfoByStateModule_ProvideCustomerInfoByStateModelFactory implements Factory<CustomerInfoByStateContract.Model> {
  private final CustomerInfoByStateModule module;

  private final Provider<CustomerInfoByStateModel> modelProvider;

  public CustomerInfoByStateModule_ProvideCustomerInfoByStateModelFactory(
      CustomerInfoByStateModule module, Provider<CustomerInfoByStateModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerInfoByStateContract.Model get() {
    // No instance is cached here. Each call reaches modelProvider, so reuse depends on that
    // provider and on scoping applied outside this class.
    return Preconditions.checkNotNull(
        module.provideCustomerInfoByStateModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoByStateContract.Model> create(
      CustomerInfoByStateModule module, Provider<CustomerInfoByStateModel> modelProvider) {
    return new CustomerInfoByStateModule_ProvideCustomerInfoByStateModelFactory(module, modelProvider);
  }

  /** Proxies {@link CustomerInfoByStateModule#provideCustomerInfoByStateModel(CustomerInfoByStateModel)}. */
  public static CustomerInfoByStateContract.Model proxyProvideCustomerInfoByStateModel(
      CustomerInfoByStateModule instance, CustomerInfoByStateModel model) {
    return instance.provideCustomerInfoByStateModel(model);
  }
}
