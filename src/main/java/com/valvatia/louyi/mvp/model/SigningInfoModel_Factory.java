/*
 * Hands out SigningInfoModel instances to the injector. Providers for the repository manager, Gson
 * and Application are read on every get() to construct a new model. The stored MembersInjector
 * then completes that model. No reference to a built model is kept, so repeated calls do not share
 * instances.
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
 * A {@link Factory} for {@link SigningInfoModel} instances, which also performs member
 * injection just as {@link MembersInjectors#injectMembers(MembersInjector, Object)}
 * does.
 */
public final class SigningInfoModel_Factory implements Factory<SigningInfoModel> {
  private final MembersInjector<SigningInfoModel> signingInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SigningInfoModel_Factory(
        MembersInjector<SigningInfoModel> signingInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    // Whether these checks run depends on runtime assertion settings; without them, a null
    // argument is not caught here and the error appears later in get().
    assert signingInfoModelMembersInjector != null;
    this.signingInfoModelMembersInjector = signingInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SigningInfoModel get() {
    // Construction comes first and member injection second, so injected members are unavailable
    // inside SigningInfoModel's constructor.
    return MembersInjectors.injectMembers(
        signingInfoModelMembersInjector, 
        new SigningInfoModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static creator mirroring the constructor's four arguments; it returns the factory typed as
   * Factory so callers only see get().
   */
  public static Factory<SigningInfoModel> create(
        MembersInjector<SigningInfoModel> signingInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    return new SigningInfoModel_Factory(
        signingInfoModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
