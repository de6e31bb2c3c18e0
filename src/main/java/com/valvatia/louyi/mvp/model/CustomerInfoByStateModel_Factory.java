/*
 * Dagger factory that builds a new CustomerInfoByStateModel for every get() call. It reads one
 * value each from the repository-manager, Gson and Application providers and passes them
 * positionally to the constructor. It then applies the members injector and returns the same
 * object. The static create method only forwards its arguments to the private-looking public
 * constructor, and no instance is cached.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerInfoByStateModel_Factory implements Factory<CustomerInfoByStateModel> {
  private final MembersInjector<CustomerInfoByStateModel>
      customerInfoByStateModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CustomerInfoByStateModel_Factory(
      MembersInjector<CustomerInfoByStateModel> customerInfoByStateModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts only take effect when Java assertions are enabled; otherwise a null dependency
    // is stored and throws a NullPointerException later, at get().
    assert customerInfoByStateModelMembersInjector != null;
    this.customerInfoByStateModelMembersInjector = customerInfoByStateModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerInfoByStateModel get() {
    // Each get() reads the providers anew, so two calls can receive different dependency instances
    // if the providers hand out new ones; member injection follows construction.
    return MembersInjectors.injectMembers(
        customerInfoByStateModelMembersInjector,
        new CustomerInfoByStateModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CustomerInfoByStateModel> create(
      MembersInjector<CustomerInfoByStateModel> customerInfoByStateModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerInfoByStateModel_Factory(
        customerInfoByStateModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
