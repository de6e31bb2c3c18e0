/*
 * Dagger factory for BuildSellPointModel that builds a new instance on every get(). The
 * BuildSellPointModel constructor takes a repository manager, a Gson and an Application, each read
 * from its own provider at call time. After construction the members injector is applied, and the
 * same object is returned. create simply forwards its four arguments to the constructor, and
 * nothing is cached between calls.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuildSellPointModel_Factory implements Factory<BuildSellPointModel> {
  private final MembersInjector<BuildSellPointModel> buildSellPointModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BuildSellPointModel_Factory(
      MembersInjector<BuildSellPointModel> buildSellPointModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert guards against a null dependency only when Java assertions are switched on;
    // otherwise the null is stored and the failure is deferred to get().
    assert buildSellPointModelMembersInjector != null;
    this.buildSellPointModelMembersInjector = buildSellPointModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuildSellPointModel get() {
    // The providers are queried in argument order on each call, then member injection runs on the
    // constructed object.
    return MembersInjectors.injectMembers(
        buildSellPointModelMembersInjector,
        new BuildSellPointModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<BuildSellPointModel> create(
      MembersInjector<BuildSellPointModel> buildSellPointModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BuildSellPointModel_Factory(
        buildSellPointModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
