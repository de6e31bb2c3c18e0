/*
 * Builds ModifyBaseInfoModel objects for Dagger. The constructor stores a members injector and
 * providers for IRepositoryManager, Gson and Application. get() takes one value from each
 * provider, passes them to the ModifyBaseInfoModel constructor in that order, and then lets the
 * members injector complete the new object. create is a static entry point that calls the
 * constructor with the same four arguments.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyBaseInfoModel_Factory implements Factory<ModifyBaseInfoModel> {
  private final MembersInjector<ModifyBaseInfoModel> modifyBaseInfoModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ModifyBaseInfoModel_Factory(
      MembersInjector<ModifyBaseInfoModel> modifyBaseInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts are checked only when assertions are enabled; without them, a null argument is
    // stored and surfaces as a NullPointerException inside get().
    assert modifyBaseInfoModelMembersInjector != null;
    this.modifyBaseInfoModelMembersInjector = modifyBaseInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The provider values are read on every call, and a separate ModifyBaseInfoModel is produced
   * each time.
   */
  @Override
  public ModifyBaseInfoModel get() {
    return MembersInjectors.injectMembers(
        modifyBaseInfoModelMembersInjector,
        new ModifyBaseInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The arguments are forwarded unchanged and in the same order to the constructor.
   */
  public static Factory<ModifyBaseInfoModel> create(
      MembersInjector<ModifyBaseInfoModel> modifyBaseInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyBaseInfoModel_Factory(
        modifyBaseInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
