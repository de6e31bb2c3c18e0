/*
 * Supplies ForgetPasswordModel objects to Dagger. It stores a members injector together with
 * providers for the repository manager, Gson and Application. get() obtains one value from each
 * provider, constructs the model with them in that argument order, and then lets the members
 * injector complete it. The static create method returns a new factory wrapping the four arguments
 * unchanged.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  /**
   * Completes the object after it is constructed, so members it sets are unset while the
   * ForgetPasswordModel constructor runs.
   */
  private final MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPasswordModel_Factory(
      MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are active only with assertions enabled; if they are off, a null provider is
    // stored and breaks get() with a NullPointerException.
    assert forgetPasswordModelMembersInjector != null;
    this.forgetPasswordModelMembersInjector = forgetPasswordModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    // Providers are consulted on every call and a new model is returned each time; this factory
    // does no caching.
    return MembersInjectors.injectMembers(
        forgetPasswordModelMembersInjector,
        new ForgetPasswordModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ForgetPasswordModel> create(
      MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPasswordModel_Factory(
        forgetPasswordModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
