/*
 * Produces SearchModel objects on demand. Three Providers feed SearchModel's constructor with a
 * repository manager, a Gson and an Application. A MembersInjector then completes the new object
 * before it is handed back. The providers are queried afresh on every get(), and no instance is
 * kept, so repeated calls build separate models.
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
 * A {@link Factory} for {@link SearchModel} instances, which also performs member
 * injection just as {@link MembersInjectors#injectMembers(MembersInjector, Object)}
 * does.
 */
public final class SearchModel_Factory implements Factory<SearchModel> {
  private final MembersInjector<SearchModel> searchModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchModel_Factory(
        MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    // Null checks here depend on assertions being enabled at runtime; with them off, a null
    // provider is accepted and only breaks when get() calls it.
    assert searchModelMembersInjector != null;
    this.searchModelMembersInjector = searchModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchModel get() {
    // The three providers are read in argument order, the model is constructed, and only then are
    // injectable members filled in, so those members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        searchModelMembersInjector, 
        new SearchModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and exposes the result through the Factory
   * interface.
   */
  public static Factory<SearchModel> create(
        MembersInjector<SearchModel> searchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    return new SearchModel_Factory(
        searchModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
