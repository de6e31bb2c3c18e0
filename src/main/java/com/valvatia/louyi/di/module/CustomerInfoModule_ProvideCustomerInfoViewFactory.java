/*
 * Adapts one CustomerInfoModule to Dagger's Factory interface. Each get() calls
 * provideCustomerInfoView on the module and throws NullPointerException if it returns null, while
 * proxyProvideCustomerInfoView calls the same method with no null check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class CustomerInfoModule_ProvideCustomerInfoViewFactory implements Factory<CustomerInfoContract.View> {
  private final CustomerInfoModule module;

  public CustomerInfoModule_ProvideCustomerInfoViewFactory(CustomerInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerInfoContract.View get() {
    // Nothing is cached here; each get() asks the module again, so a single instance depends on a
    // wrapper such as DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideCustomerInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoContract.View> create(CustomerInfoModule module) {
    return new CustomerInfoModule_ProvideCustomerInfoViewFactory(module);
  }

  /** Proxies {@link CustomerInfoModule#provideCustomerInfoView()}. */
  public static CustomerInfoContract.View proxyProvideCustomerInfoView(CustomerInfoModule instance) {
    return instance.provideCustomerInfoView();
  }
}
