/*
 * Adapts CustomerInfoModule's model binding to a Factory. Each get() fetches a CustomerInfoModel
 * from modelProvider, passes it through the module, and throws a NullPointerException if the
 * result is null. create() is the factory's construction entry point, and the static proxy invokes
 * the module method on a given model without the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.CustomerInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerInfoModule_ProvideCustomerInfoModelFactory implements Factory<CustomerInfoContract.Model> {
  private final CustomerInfoModule module;

  private final Provider<CustomerInfoModel> modelProvider;

  public CustomerInfoModule_ProvideCustomerInfoModelFactory(
      CustomerInfoModule module, Provider<CustomerInfoModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerInfoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCustomerInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoContract.Model> create(
      CustomerInfoModule module, Provider<CustomerInfoModel> modelProvider) {
    return new CustomerInfoModule_ProvideCustomerInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link CustomerInfoModule#provideCustomerInfoModel(CustomerInfoModel)}. */
  public static CustomerInfoContract.Model proxyProvideCustomerInfoModel(
      CustomerInfoModule instance, CustomerInfoModel model) {
    // Unlike get(), this path neither consults a provider nor checks for null, so a null model is
    // returned as is.
    return instance.provideCustomerInfoModel(model);
  }
}
