/*
 * Creates a new WelcomeGuidePresenter each time get() is called, passing it one value from each of
 * six providers and then handing the new object to a members injector. It has the same shape as
 * the user message factory, but it is typed to the welcome guide contract's model and view. All
 * seven collaborators are fixed when the factory is built, through the constructor or the static
 * create method. Every field is final, so one factory instance always draws from the same
 * providers.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelcomeGuidePresenter_Factory implements Factory<WelcomeGuidePresenter> {
  /**
   * Runs after the constructor on each new presenter, so any injected fields are only set once
   * construction has finished.
   */
  private final MembersInjector<WelcomeGuidePresenter> welcomeGuidePresenterMembersInjector;
  private final Provider<WelcomeGuideContract.Model> modelProvider;

  /**
   * Supplies the view for the presenter; it is read again on every get(), so the provider decides
   * whether the same view is reused.
   */
  private final Provider<WelcomeGuideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomeGuidePresenter_Factory(
          MembersInjector<WelcomeGuidePresenter> welcomeGuidePresenterMembersInjector,
          Provider<WelcomeGuideContract.Model> modelProvider,
          Provider<WelcomeGuideContract.View> rootViewProvider,
          Provider<RxErrorHandler> handlerProvider,
          Provider<Application> applicationProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<AppManager> appManagerProvider) {
    // These null checks only take effect when assertions are enabled at runtime.
    assert welcomeGuidePresenterMembersInjector != null;
    this.welcomeGuidePresenterMembersInjector = welcomeGuidePresenterMembersInjector;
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

  @Override
  public WelcomeGuidePresenter get() {
    // The six constructor arguments are fetched from their providers in the order the constructor
    // declares them, and the object returned by the members injector is what callers receive.
    return MembersInjectors.injectMembers(
            welcomeGuidePresenterMembersInjector,
        new WelcomeGuidePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor, which it forwards in the same
   * order.
   */
  public static Factory<WelcomeGuidePresenter> create(
          MembersInjector<WelcomeGuidePresenter> welcomeGuidePresenterMembersInjector,
          Provider<WelcomeGuideContract.Model> modelProvider,
          Provider<WelcomeGuideContract.View> rootViewProvider,
          Provider<RxErrorHandler> handlerProvider,
          Provider<Application> applicationProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<AppManager> appManagerProvider) {
    return new WelcomeGuidePresenter_Factory(
            welcomeGuidePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
