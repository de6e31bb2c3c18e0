/*
 * Produces EdiatProgressModel objects for Dagger. The constructor stores a members injector and
 * providers for IRepositoryManager, Gson and Application; get() pulls one value from each
 * provider, calls the model's three-argument constructor with them in that order, then passes the
 * result through the members injector. The static create method simply returns a new factory built
 * from the same four arguments.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EdiatProgressModel_Factory implements Factory<EdiatProgressModel> {
  /**
   * Invoked on the finished object in get(), after the constructor, so anything it injects is
   * missing during construction.
   */
  private final MembersInjector<EdiatProgressModel> ediatProgressModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EdiatProgressModel_Factory(
      MembersInjector<EdiatProgressModel> ediatProgressModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // With assertions disabled these checks do nothing, and a null argument would only show up as
    // a NullPointerException the first time get() runs.
    assert ediatProgressModelMembersInjector != null;
    this.ediatProgressModelMembersInjector = ediatProgressModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EdiatProgressModel get() {
    // Each call yields a distinct model; provider values are fetched anew every time rather than
    // remembered by the factory.
    return MembersInjectors.injectMembers(
        ediatProgressModelMembersInjector,
        new EdiatProgressModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<EdiatProgressModel> create(
      MembersInjector<EdiatProgressModel> ediatProgressModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EdiatProgressModel_Factory(
        ediatProgressModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
