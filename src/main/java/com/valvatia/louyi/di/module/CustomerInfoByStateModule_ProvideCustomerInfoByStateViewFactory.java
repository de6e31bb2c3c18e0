/*
 * Turns CustomerInfoByStateModule's view binding into a Factory. Its get() returns the module's
 * stored View and rejects null with a NullPointerException. The static proxy returns the View
 * without that check.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerInfoByStateModule_ProvideCustomerInfoByStateViewFactory implements Factory<CustomerInfoByStateContract.View> {
  private final CustomerInfoByStateModule module;

  public CustomerInfoByStateModule_ProvideCustomerInfoByStateViewFactory(CustomerInfoByStateModule module) {
    // Checked only when Java assertions are enabled. With them off, a null module is stored and
    // get() fails instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerInfoByStateContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCustomerInfoByStateView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfoByStateContract.View> create(CustomerInfoByStateModule module) {
    return new CustomerInfoByStateModule_ProvideCustomerInfoByStateViewFactory(module);
  }

  /**
   * Proxies {@link CustomerInfoByStateModule#provideCustomerInfoByStateView()}.
   */
  public static CustomerInfoByStateContract.View proxyProvideCustomerInfoByStateView(
      CustomerInfoByStateModule instance) {
    // No null check on this path, so a null View passes through.
    return instance.provideCustomerInfoByStateView();
  }
}
