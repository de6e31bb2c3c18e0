/*
 * Supplies BuildSellPointPresenter instances to the Dagger graph. The constructor stores a members
 * injector and six providers matching the presenter's constructor parameters. On every get() it
 * asks each provider for a value, constructs the presenter, and only then applies member
 * injection, returning that same object. The static create method forwards its arguments unchanged
 * to the constructor so components can obtain the factory without calling the constructor
 * directly.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuildSellPointPresenter_Factory implements Factory<BuildSellPointPresenter> {
  /**
   * Applied to each new presenter inside get(), after its constructor has finished.
   */
  private final MembersInjector<BuildSellPointPresenter> buildSellPointPresenterMembersInjector;

  private final Provider<BuildSellPointContract.Model> modelProvider;

  private final Provider<BuildSellPointContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BuildSellPointPresenter_Factory(
      MembersInjector<BuildSellPointPresenter> buildSellPointPresenterMembersInjector,
      Provider<BuildSellPointContract.Model> modelProvider,
      Provider<BuildSellPointContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Null checks here run only with assertions enabled; without them a missing provider is not
    // detected until get() calls it.
    assert buildSellPointPresenterMembersInjector != null;
    this.buildSellPointPresenterMembersInjector = buildSellPointPresenterMembersInjector;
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
  public BuildSellPointPresenter get() {
    // Providers are queried on every call, so whether two presenters share a model or view depends
    // on how those providers are scoped, not on this factory.
    return MembersInjectors.injectMembers(
        buildSellPointPresenterMembersInjector,
        new BuildSellPointPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point with the constructor's exact parameter list; it adds no checks of its own.
   */
  public static Factory<BuildSellPointPresenter> create(
      MembersInjector<BuildSellPointPresenter> buildSellPointPresenterMembersInjector,
      Provider<BuildSellPointContract.Model> modelProvider,
      Provider<BuildSellPointContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BuildSellPointPresenter_Factory(
        buildSellPointPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
