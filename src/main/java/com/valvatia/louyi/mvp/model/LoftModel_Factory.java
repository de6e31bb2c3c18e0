/*
 * Builds LoftModel instances for Dagger. A members injector and providers for the repository
 * manager, Gson and Application are stored at construction; get() asks each provider for a value,
 * hands them to the model's constructor in that order, then member-injects the result. The static
 * create method merely wraps the four arguments in a new factory.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoftModel_Factory implements Factory<LoftModel> {
  /**
   * Runs on the LoftModel only after its constructor has returned, so injected members are
   * unavailable during construction.
   */
  private final MembersInjector<LoftModel> loftModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoftModel_Factory(
      MembersInjector<LoftModel> loftModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks run only with assertions enabled; otherwise nulls are accepted and show up
    // later as a NullPointerException in get().
    assert loftModelMembersInjector != null;
    this.loftModelMembersInjector = loftModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoftModel get() {
    // No instance is kept: each call produces a new LoftModel using whatever the providers return
    // at that moment.
    return MembersInjectors.injectMembers(
        loftModelMembersInjector,
        new LoftModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<LoftModel> create(
      MembersInjector<LoftModel> loftModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoftModel_Factory(
        loftModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
