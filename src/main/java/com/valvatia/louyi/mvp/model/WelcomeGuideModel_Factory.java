/*
 * Builds WelcomeGuideModel instances on demand for Dagger's object graph. The factory keeps
 * providers rather than values, so each get() call resolves the repository manager, Gson and
 * Application again and constructs a fresh model from them. Injection happens in two stages: first
 * the constructor, then the members injector runs on the finished object, which is then returned.
 * create is a static shortcut that passes its arguments straight to the constructor.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomeGuideModel_Factory implements Factory<WelcomeGuideModel> {
  private final MembersInjector<WelcomeGuideModel> welcomeGuideModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WelcomeGuideModel_Factory(
      MembersInjector<WelcomeGuideModel> welcomeGuideModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks happen only under enabled JVM assertions; without them, a null provider is
    // accepted here and fails only once get() dereferences it.
    assert welcomeGuideModelMembersInjector != null;
    this.welcomeGuideModelMembersInjector = welcomeGuideModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeGuideModel get() {
    // Member injection needs the constructed object, so it must follow construction; the call
    // gives back the same model it received.
    return MembersInjectors.injectMembers(
        welcomeGuideModelMembersInjector,
        new WelcomeGuideModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<WelcomeGuideModel> create(
      MembersInjector<WelcomeGuideModel> welcomeGuideModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WelcomeGuideModel_Factory(
        welcomeGuideModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
