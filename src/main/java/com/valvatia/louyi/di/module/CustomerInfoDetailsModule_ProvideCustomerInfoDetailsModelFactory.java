/*
 * Adapts CustomerInfoDetailsModule's model binding to a Factory. get() pulls a
 * CustomerInfoDetailsModel from modelProvider, routes it through the module, and throws a
 * NullPointerException with the message below when the result is null. create() builds the factory
 * for wiring, while the static proxy calls the module method directly and skips the null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.CustomerInfoDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerInfoDetailsModule_ProvideCustomerInfoDetailsModelFactory implements Factory<CustomerInfoDetailsContract.Model> {
  private final CustomerInfoDetailsModule module;

  private final Provider<CustomerInfoDetailsModel> modelProvider;

  public CustomerInfoDetailsModule_ProvideCustomerInfoDetailsModelFactory(
      CustomerInfoDetailsModule module, Provider<CustomerInfoDetailsModel> modelProvider) {
    // These asserts run only with Java assertions enabled. Otherwise a null module or provider is
    // kept, and the failure appears on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerInfoDetailsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCustomerInfoDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoDetailsContract.Model> create(
      CustomerInfoDetailsModule module, Provider<CustomerInfoDetailsModel> modelProvider) {
    return new CustomerInfoDetailsModule_ProvideCustomerInfoDetailsModelFactory(module, modelProvider);
  }

  /** Proxies {@link CustomerInfoDetailsModule#provideCustomerInfoDetailsModel(CustomerInfoDetailsModel)}. */
  public static CustomerInfoDetailsContract.Model proxyProvideCustomerInfoDetailsModel(
      CustomerInfoDetailsModule instance, CustomerInfoDetailsModel model) {
    return instance.provideCustomerInfoDetailsModel(model);
  }
}
