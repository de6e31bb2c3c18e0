/*
 * Builds SubscribeInfoPresenter instances for Dagger from one members injector and seven
 * providers, Gson among them. Each get() call reads every provider once and constructs a new
 * presenter, whose constructor passes the Gson straight to the view. Member injection is then
 * applied to it before it is returned. The static create method wires the same eight dependencies
 * into a new factory.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubscribeInfoPresenter_Factory implements Factory<SubscribeInfoPresenter> {
  private final MembersInjector<SubscribeInfoPresenter> subscribeInfoPresenterMembersInjector;

  private final Provider<SubscribeInfoContract.Model> modelProvider;

  private final Provider<SubscribeInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value becomes the presenter's last constructor argument, which the presenter hands on to
   * the view during construction.
   */
  private final Provider<Gson> mGsonProvider;

  public SubscribeInfoPresenter_Factory(
      MembersInjector<SubscribeInfoPresenter> subscribeInfoPresenterMembersInjector,
      Provider<SubscribeInfoContract.Model> modelProvider,
      Provider<SubscribeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Assertions only run when enabled in the JVM, so with them off a null provider is stored and
    // surfaces as a NullPointerException on the first get().
    assert subscribeInfoPresenterMembersInjector != null;
    this.subscribeInfoPresenterMembersInjector = subscribeInfoPresenterMembersInjector;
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
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public SubscribeInfoPresenter get() {
    // Providers are read in constructor order, model first and Gson last, and a fresh presenter is
    // built on every call; injectMembers returns that same object once its members are injected.
    return MembersInjectors.injectMembers(
        subscribeInfoPresenterMembersInjector,
        new SubscribeInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor, in the same order, so the asserts there are
   * the only checks.
   */
  public static Factory<SubscribeInfoPresenter> create(
      MembersInjector<SubscribeInfoPresenter> subscribeInfoPresenterMembersInjector,
      Provider<SubscribeInfoContract.Model> modelProvider,
      Provider<SubscribeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new SubscribeInfoPresenter_Factory(
        subscribeInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
