/*
 * Wraps CustomerModule.provideCustomerView in a Factory. Each get() asks the module again and
 * throws if it returns null. create() and the static proxy give the same module call without and
 * with the null check removed.
 */
package com.valvatia.louyi.di.module;

import com.valvatia.louyi.mvp.contract.CustomerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view the module was built with.
 */
public final class CustomerModule_ProvideCustomerViewFactory implements Factory<CustomerContract.View> {
  /**
   * This is the module whose provideCustomerView is called on every get().
   */
  private final CustomerModule module;

  public CustomerModule_ProvideCustomerViewFactory(CustomerModule module) {
    // This check runs only with JVM assertions enabled; otherwise a null module fails later, at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module yields null.
    return Preconditions.checkNotNull(
        module.provideCustomerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerContract.View> create(CustomerModule module) {
    return new CustomerModule_ProvideCustomerViewFactory(module);
  }

  /** Proxies {@link CustomerModule#provideCustomerView()}. */
  public static CustomerContract.View proxyProvideCustomerView(CustomerModule instance) {
    // This path skips the null check done in get().
    return instance.provideCustomerView();
  }
}
