/*
 * Builds PersonalInfoModel objects for Dagger. The constructor records a members injector and
 * providers for the repository manager, Gson and Application. get() pulls each dependency,
 * constructs PersonalInfoModel in that argument order, and then runs the members injector over it.
 * create wraps the constructor as a static method with the same parameters.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalInfoModel_Factory implements Factory<PersonalInfoModel> {
  private final MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PersonalInfoModel_Factory(
      MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks are active only with assertions enabled; otherwise a null input is accepted and
    // breaks later inside get().
    assert personalInfoModelMembersInjector != null;
    this.personalInfoModelMembersInjector = personalInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every invocation constructs a distinct PersonalInfoModel; sharing one instance depends on
   * whoever calls this factory.
   */
  @Override
  public PersonalInfoModel get() {
    return MembersInjectors.injectMembers(
        personalInfoModelMembersInjector,
        new PersonalInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The arguments are forwarded to the constructor unchanged.
   */
  public static Factory<PersonalInfoModel> create(
      MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonalInfoModel_Factory(
        personalInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
