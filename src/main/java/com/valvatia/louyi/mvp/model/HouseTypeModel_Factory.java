/*
 * Makes HouseTypeModel instances for Dagger. It holds a members injector and providers for
 * IRepositoryManager, Gson and Application; get() resolves the three providers in that order,
 * constructs the model with them, and passes it through the members injector before returning it.
 * create is a static helper that just builds the factory from the same arguments.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HouseTypeModel_Factory implements Factory<HouseTypeModel> {
  /**
   * Applied after construction, so the HouseTypeModel constructor cannot rely on anything this
   * injector sets.
   */
  private final MembersInjector<HouseTypeModel> houseTypeModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HouseTypeModel_Factory(
      MembersInjector<HouseTypeModel> houseTypeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // If assertions are disabled at runtime these checks are skipped, and a null would be stored
    // and only fail later when get() calls it.
    assert houseTypeModelMembersInjector != null;
    this.houseTypeModelMembersInjector = houseTypeModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HouseTypeModel get() {
    // Every call constructs a new HouseTypeModel from freshly fetched provider values; no instance
    // is remembered here.
    return MembersInjectors.injectMembers(
        houseTypeModelMembersInjector,
        new HouseTypeModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<HouseTypeModel> create(
      MembersInjector<HouseTypeModel> houseTypeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HouseTypeModel_Factory(
        houseTypeModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
