/*
 * Dagger factory that builds EdiatProgressPresenter. It keeps one provider for each constructor
 * argument plus a members injector. Every get() call takes a fresh value from each provider,
 * constructs the presenter, and then runs member injection on it before returning it. create is a
 * static shortcut to the constructor and takes the same arguments in the same order.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds EdiatProgressPresenter from its seven constructor providers, Gson last.
 */
public final class EdiatProgressPresenter_Factory implements Factory<EdiatProgressPresenter> {
  /**
   * Applied after construction, so whatever it injects is not yet set while the presenter
   * constructor runs.
   */
  private final MembersInjector<EdiatProgressPresenter> ediatProgressPresenterMembersInjector;

  private final Provider<EdiatProgressContract.Model> modelProvider;

  private final Provider<EdiatProgressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public EdiatProgressPresenter_Factory(
      MembersInjector<EdiatProgressPresenter> ediatProgressPresenterMembersInjector,
      Provider<EdiatProgressContract.Model> modelProvider,
      Provider<EdiatProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws NullPointerException later, when get() calls it.
    assert ediatProgressPresenterMembersInjector != null;
    this.ediatProgressPresenterMembersInjector = ediatProgressPresenterMembersInjector;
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
  public EdiatProgressPresenter get() {
    // The providers are called in constructor-argument order. The presenter constructor calls
    // setGson on the view, so the view provider must return a non-null view or construction throws
    // before member injection is reached.
    return MembersInjectors.injectMembers(
        ediatProgressPresenterMembersInjector,
        new EdiatProgressPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Each call returns a new factory instance; nothing here caches the factory or the presenters it
   * builds.
   */
  public static Factory<EdiatProgressPresenter> create(
      MembersInjector<EdiatProgressPresenter> ediatProgressPresenterMembersInjector,
      Provider<EdiatProgressContract.Model> modelProvider,
      Provider<EdiatProgressContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new EdiatProgressPresenter_Factory(
        ediatProgressPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
