/*
 * Dagger factory for CityPickerModel that returns a new instance per get() call. It reads the
 * repository manager, Gson and Application from their providers and passes them to the
 * constructor. It then lets the members injector fill in any injectable members before returning
 * that same object. create is a static alias for the constructor, and the factory keeps no
 * instance between calls.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityPickerModel_Factory implements Factory<CityPickerModel> {
  private final MembersInjector<CityPickerModel> cityPickerModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CityPickerModel_Factory(
      MembersInjector<CityPickerModel> cityPickerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks here depend on Java assertions being enabled; without them a null provider is
    // accepted and fails only when get() uses it.
    assert cityPickerModelMembersInjector != null;
    this.cityPickerModelMembersInjector = cityPickerModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CityPickerModel get() {
    // Constructor injection happens first and member injection second, so the constructor cannot
    // see injected members.
    return MembersInjectors.injectMembers(
        cityPickerModelMembersInjector,
        new CityPickerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CityPickerModel> create(
      MembersInjector<CityPickerModel> cityPickerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CityPickerModel_Factory(
        cityPickerModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
