/*
 * Creates FeedBackModel instances for Dagger from a members injector and three providers. On get()
 * the repository manager, Gson and Application are fetched in that order, fed to the model's
 * constructor, and the constructed object is then member-injected before being returned. create is
 * the static way to build the factory and adds no logic of its own.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
  /**
   * Used only after the FeedBackModel constructor has finished, so its injections cannot be seen
   * from inside that constructor.
   */
  private final MembersInjector<FeedBackModel> feedBackModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedBackModel_Factory(
      MembersInjector<FeedBackModel> feedBackModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Plain Java asserts: they only take effect when assertions are enabled, so otherwise a null
    // would pass and fail later in get().
    assert feedBackModelMembersInjector != null;
    this.feedBackModelMembersInjector = feedBackModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedBackModel get() {
    // Builds a fresh FeedBackModel each time and keeps none; repeated calls return different
    // objects unless something outside caches them.
    return MembersInjectors.injectMembers(
        feedBackModelMembersInjector,
        new FeedBackModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<FeedBackModel> create(
      MembersInjector<FeedBackModel> feedBackModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackModel_Factory(
        feedBackModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
