/*
 * Dagger factory that builds a fresh AuthenticationModel on each get(). It pulls the repository
 * manager, Gson and Application from three providers and passes them to the constructor. It then
 * runs the members injector on the new object and returns that same object. The static create
 * method only forwards its arguments to the constructor, and this class caches no instance between
 * calls.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthenticationModel_Factory implements Factory<AuthenticationModel> {
  private final MembersInjector<AuthenticationModel> authenticationModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AuthenticationModel_Factory(
      MembersInjector<AuthenticationModel> authenticationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and first shows up as a NullPointerException inside get().
    assert authenticationModelMembersInjector != null;
    this.authenticationModelMembersInjector = authenticationModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthenticationModel get() {
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        authenticationModelMembersInjector,
        new AuthenticationModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AuthenticationModel> create(
      MembersInjector<AuthenticationModel> authenticationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AuthenticationModel_Factory(
        authenticationModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
