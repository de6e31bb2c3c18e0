/*
 * Adapts CustomerInfoDetailsModule's view binding to a Factory. get() returns the View held by the
 * module and throws a NullPointerException if it is null, while the static proxy returns the View
 * without the check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerInfoDetailsModule_ProvideCustomerInfoDetailsViewFactory implements Factory<CustomerInfoDetailsContract.View> {
  private final CustomerInfoDetailsModule module;

  public CustomerInfoDetailsModule_ProvideCustomerInfoDetailsViewFactory(CustomerInfoDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerInfoDetailsContract.View get() {
    // The check runs on every call, so a module built with a null View fails at the first
    // injection rather than at construction.
    return Preconditions.checkNotNull(
        module.provideCustomerInfoDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoDetailsContract.View> create(CustomerInfoDetailsModule module) {
    return new CustomerInfoDetailsModule_ProvideCustomerInfoDetailsViewFactory(module);
  }

  /**
   * Proxies {@link CustomerInfoDetailsModule#provideCustomerInfoDetailsView()}.
   */
  public static CustomerInfoDetailsContract.View proxyProvideCustomerInfoDetailsView(
      CustomerInfoDetailsModule instance) {
    return instance.provideCustomerInfoDetailsView();
  }
}
