/*
 * Creates CustomerModel instances on demand for Dagger. It keeps a members injector and three
 * providers; get() resolves the repository manager, Gson and Application in that order, constructs
 * the model, then applies member injection to it. create is a static shortcut that returns a new
 * factory over the same four arguments.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerModel_Factory implements Factory<CustomerModel> {
  /**
   * Applied to each freshly built CustomerModel after construction, never before, so injected
   * members cannot be relied on inside the constructor.
   */
  private final MembersInjector<CustomerModel> customerModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CustomerModel_Factory(
      MembersInjector<CustomerModel> customerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertion checks are skipped unless assertions are enabled, so in that case a null provider
    // is accepted here and surfaces later as a NullPointerException when get() dereferences it.
    assert customerModelMembersInjector != null;
    this.customerModelMembersInjector = customerModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerModel get() {
    // A new CustomerModel is built on every call; the factory keeps no instance between calls, and
    // the @ActivityScope on the model does not change that here.
    return MembersInjectors.injectMembers(
        customerModelMembersInjector,
        new CustomerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CustomerModel> create(
      MembersInjector<CustomerModel> customerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerModel_Factory(
        customerModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
