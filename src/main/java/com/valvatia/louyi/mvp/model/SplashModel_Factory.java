/*
 * Builds SplashModel objects for the dependency graph. Each get() reads a repository manager, a
 * Gson and an Application from the stored providers and passes them to SplashModel's constructor.
 * The stored MembersInjector then runs on the new object before it is returned. The factory holds
 * no instance of its own, so every call constructs a new model.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SplashModel} instances, which also performs member
 * injection just as {@link MembersInjectors#injectMembers(MembersInjector, Object)}
 * does.
 */
public final class SplashModel_Factory implements Factory<SplashModel> {
  private final MembersInjector<SplashModel> splashModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModel_Factory(
        MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    // With assertions disabled at runtime, these lines do nothing, and a null dependency is only
    // discovered when get() uses it.
    assert splashModelMembersInjector != null;
    this.splashModelMembersInjector = splashModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // Provider values are taken at the moment of the call, not at factory creation, so each model
    // receives whatever the providers return then.
    return MembersInjectors.injectMembers(
        splashModelMembersInjector, 
        new SplashModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Wraps the constructor for callers that want the result typed as Factory rather than as this
   * concrete class.
   */
  public static Factory<SplashModel> create(
        MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    return new SplashModel_Factory(
        splashModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
