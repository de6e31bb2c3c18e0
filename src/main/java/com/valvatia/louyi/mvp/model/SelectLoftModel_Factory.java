/*
 * Creates SelectLoftModel instances for injection. It holds a MembersInjector and Providers for
 * the repository manager, Gson and Application. get() pulls one value from each provider, passes
 * them to the model's constructor and runs the members injector on the result. Nothing is cached
 * between calls, so each get() returns a newly built model.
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
 * A {@link Factory} for {@link SelectLoftModel} instances, which also performs member
 * injection just as {@link MembersInjectors#injectMembers(MembersInjector, Object)}
 * does.
 */
public final class SelectLoftModel_Factory implements Factory<SelectLoftModel> {
  private final MembersInjector<SelectLoftModel> selectLoftModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectLoftModel_Factory(
        MembersInjector<SelectLoftModel> selectLoftModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    // Each assert guards one argument, but only when assertions are switched on; with them off, a
    // null is stored and the failure moves to the first get().
    assert selectLoftModelMembersInjector != null;
    this.selectLoftModelMembersInjector = selectLoftModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectLoftModel get() {
    // The model is fully constructed before member injection runs. The object returned is the one
    // just built, with its members already filled in.
    return MembersInjectors.injectMembers(
        selectLoftModelMembersInjector, 
        new SelectLoftModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Convenience creator with the same four arguments as the constructor, returning the result as a
   * plain Factory.
   */
  public static Factory<SelectLoftModel> create(
        MembersInjector<SelectLoftModel> selectLoftModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    return new SelectLoftModel_Factory(
        selectLoftModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
