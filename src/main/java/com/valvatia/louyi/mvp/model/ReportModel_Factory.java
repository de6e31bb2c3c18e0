/*
 * Supplies ReportModel instances to the dependency graph. The constructor stores one
 * MembersInjector and three Providers. Each get() call reads a repository manager, a Gson and an
 * Application from the providers, constructs a new ReportModel, then runs the members injector on
 * it before returning it. get() caches nothing, so every call yields a distinct object.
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
 * A {@link Factory} for {@link ReportModel} instances, which also performs member
 * injection just as {@link MembersInjectors#injectMembers(MembersInjector, Object)}
 * does.
 */
public final class ReportModel_Factory implements Factory<ReportModel> {
  private final MembersInjector<ReportModel> reportModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportModel_Factory(
        MembersInjector<ReportModel> reportModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and fails later, when get() dereferences it.
    assert reportModelMembersInjector != null;
    this.reportModelMembersInjector = reportModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportModel get() {
    // Constructor injection happens first, with values read from the providers at this moment;
    // member injection is then applied to the finished object, and that same object is returned.
    return MembersInjectors.injectMembers(
        reportModelMembersInjector, 
        new ReportModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Builds the same factory as the constructor but returns it typed as Factory, so callers depend
   * only on get().
   */
  public static Factory<ReportModel> create(
        MembersInjector<ReportModel> reportModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<Application> applicationProvider) {
    return new ReportModel_Factory(
        reportModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
