/*
 * Builds CustomerInfoModel objects for Dagger from four stored collaborators: a members injector
 * and providers for the repository manager, Gson and Application. Each get() asks the three
 * providers for values, passes them in that order to the model's three-argument constructor, then
 * runs the members injector over the new object before returning it. The static create method only
 * wraps its arguments in a new factory.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerInfoModel_Factory implements Factory<CustomerInfoModel> {
  /**
   * Runs after the constructor returns, so fields it fills are not yet set while the
   * CustomerInfoModel constructor body executes.
   */
  private final MembersInjector<CustomerInfoModel> customerInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CustomerInfoModel_Factory(
      MembersInjector<CustomerInfoModel> customerInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Java asserts only run when assertions are enabled; otherwise a null argument is stored
    // silently and only fails later as a NullPointerException inside get().
    assert customerInfoModelMembersInjector != null;
    this.customerInfoModelMembersInjector = customerInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerInfoModel get() {
    // Nothing is cached: every call queries all three providers again and creates a new model, so
    // whether instances are shared depends on how the providers and the caller of this factory are
    // scoped.
    return MembersInjectors.injectMembers(
        customerInfoModelMembersInjector,
        new CustomerInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CustomerInfoModel> create(
      MembersInjector<CustomerInfoModel> customerInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerInfoModel_Factory(
        customerInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
