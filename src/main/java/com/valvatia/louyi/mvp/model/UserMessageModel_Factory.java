/*
 * Creates UserMessageModel objects for Dagger. Each get() call asks the three providers for a
 * repository manager, a Gson and the Application, and passes them to the model's constructor. It
 * then hands the new object to the members injector, so the model's injected fields and methods
 * are set before it is returned. Nothing is cached, so every get() call yields a separate model.
 * The static create method only wraps the constructor.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMessageModel_Factory implements Factory<UserMessageModel> {
  private final MembersInjector<UserMessageModel> userMessageModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserMessageModel_Factory(
      MembersInjector<UserMessageModel> userMessageModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and surfaces later inside get().
    assert userMessageModelMembersInjector != null;
    this.userMessageModelMembersInjector = userMessageModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserMessageModel get() {
    // The constructor has to run before member injection because the injector works on an existing
    // instance; MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        userMessageModelMembersInjector,
        new UserMessageModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<UserMessageModel> create(
      MembersInjector<UserMessageModel> userMessageModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserMessageModel_Factory(
        userMessageModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
