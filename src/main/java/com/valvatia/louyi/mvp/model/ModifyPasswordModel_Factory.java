/*
 * Builds ModifyPasswordModel objects for Dagger. It holds a members injector and three providers:
 * repository manager, Gson and Application. Each get() reads a value from each provider, calls the
 * ModifyPasswordModel constructor with them in that order, and passes the result through the
 * members injector before returning it. create offers the same construction as a static call.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordModel_Factory implements Factory<ModifyPasswordModel> {
  private final MembersInjector<ModifyPasswordModel> modifyPasswordModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ModifyPasswordModel_Factory(
      MembersInjector<ModifyPasswordModel> modifyPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks on the inputs run only under enabled assertions; otherwise a null provider goes
    // unnoticed until get() dereferences it.
    assert modifyPasswordModelMembersInjector != null;
    this.modifyPasswordModelMembersInjector = modifyPasswordModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is memoized, so each call yields a new ModifyPasswordModel built from newly provided
   * dependencies.
   */
  @Override
  public ModifyPasswordModel get() {
    return MembersInjectors.injectMembers(
        modifyPasswordModelMembersInjector,
        new ModifyPasswordModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The arguments are forwarded directly to the constructor in the same order.
   */
  public static Factory<ModifyPasswordModel> create(
      MembersInjector<ModifyPasswordModel> modifyPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPasswordModel_Factory(
        modifyPasswordModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
