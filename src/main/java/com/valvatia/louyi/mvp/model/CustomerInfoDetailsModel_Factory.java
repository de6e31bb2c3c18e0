/*
 * Dagger factory that creates a CustomerInfoDetailsModel on every get() call. It pulls the
 * repository manager, Gson and Application from three providers and passes them to the constructor
 * in that order. It then runs the members injector on the new object and returns that same object.
 * create is a static method that only calls the constructor, and the factory caches nothing
 * between calls.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerInfoDetailsModel_Factory implements Factory<CustomerInfoDetailsModel> {
  private final MembersInjector<CustomerInfoDetailsModel>
      customerInfoDetailsModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CustomerInfoDetailsModel_Factory(
      MembersInjector<CustomerInfoDetailsModel> customerInfoDetailsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null argument is stored
    // and surfaces as a NullPointerException once get() dereferences it.
    assert customerInfoDetailsModelMembersInjector != null;
    this.customerInfoDetailsModelMembersInjector = customerInfoDetailsModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerInfoDetailsModel get() {
    // Member injection runs after construction, so anything injected into fields or methods is not
    // yet available inside the constructor.
    return MembersInjectors.injectMembers(
        customerInfoDetailsModelMembersInjector,
        new CustomerInfoDetailsModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CustomerInfoDetailsModel> create(
      MembersInjector<CustomerInfoDetailsModel> customerInfoDetailsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerInfoDetailsModel_Factory(
        customerInfoDetailsModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
