/*
 * Dagger factory that creates a new BuildInfoModel every time get() is called. The constructor
 * receives, in order, the instances its repository-manager, Gson and Application providers yield
 * at that moment. The members injector then runs on the result, and that same object is returned.
 * create is a static wrapper around the constructor, and the factory caches no instance between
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

public final class BuildInfoModel_Factory implements Factory<BuildInfoModel> {
  private final MembersInjector<BuildInfoModel> buildInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BuildInfoModel_Factory(
      MembersInjector<BuildInfoModel> buildInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Java skips these null checks unless assertions are enabled, in which case a null provider is
    // kept and only fails when get() dereferences it.
    assert buildInfoModelMembersInjector != null;
    this.buildInfoModelMembersInjector = buildInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuildInfoModel get() {
    // Injection of fields and methods happens after construction, so the constructor must not
    // depend on them.
    return MembersInjectors.injectMembers(
        buildInfoModelMembersInjector,
        new BuildInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<BuildInfoModel> create(
      MembersInjector<BuildInfoModel> buildInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BuildInfoModel_Factory(
        buildInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
