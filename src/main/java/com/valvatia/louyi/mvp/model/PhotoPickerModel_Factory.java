/*
 * Builds PhotoPickerModel objects for Dagger. It stores a members injector plus providers for
 * IRepositoryManager, Gson and Application. get() obtains a value from each provider, creates
 * PhotoPickerModel with them in that order, and then applies the members injector before returning
 * the object. The static create method returns a factory built with the same four arguments.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoPickerModel_Factory implements Factory<PhotoPickerModel> {
  private final MembersInjector<PhotoPickerModel> photoPickerModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PhotoPickerModel_Factory(
      MembersInjector<PhotoPickerModel> photoPickerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Under disabled assertions these lines do nothing, so a null provider is only caught when
    // get() calls it.
    assert photoPickerModelMembersInjector != null;
    this.photoPickerModelMembersInjector = photoPickerModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call constructs a new PhotoPickerModel with freshly provided dependencies; no instance is
   * stored.
   */
  @Override
  public PhotoPickerModel get() {
    return MembersInjectors.injectMembers(
        photoPickerModelMembersInjector,
        new PhotoPickerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The arguments are forwarded to the constructor in the same order.
   */
  public static Factory<PhotoPickerModel> create(
      MembersInjector<PhotoPickerModel> photoPickerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhotoPickerModel_Factory(
        photoPickerModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
