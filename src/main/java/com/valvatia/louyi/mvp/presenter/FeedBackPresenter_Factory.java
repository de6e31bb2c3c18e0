/*
 * Builds FeedBackPresenter objects for Dagger. The constructor stores one MembersInjector and six
 * Providers. Each get() call takes one value from every provider, passes them to the presenter's
 * constructor, then runs member injection on the new object before returning it. This class keeps
 * no instance of its own, so every get() call makes a new presenter.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  /**
   * Runs on each presenter that get() builds, after its constructor has finished, to fill whatever
   * members are injected outside the constructor.
   */
  private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

  private final Provider<FeedBackContract.Model> modelProvider;

  private final Provider<FeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are checked only when assertions are enabled. Without them, a null argument is
    // stored here and only fails, as a NullPointerException, on the first get().
    assert feedBackPresenterMembersInjector != null;
    this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every provider is asked again on each call, so a provider that creates new objects gives each
   * presenter its own dependencies.
   */
  @Override
  public FeedBackPresenter get() {
    // The order must match the FeedBackPresenter constructor: model, view, error handler,
    // application, image loader, app manager. injectMembers returns the same presenter after
    // injecting it, so the caller always receives a fully injected object.
    return MembersInjectors.injectMembers(
        feedBackPresenterMembersInjector,
        new FeedBackPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * A static entry point that only wraps the constructor. It returns the Factory interface, so
   * callers never depend on this concrete class.
   */
  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenter_Factory(
        feedBackPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
