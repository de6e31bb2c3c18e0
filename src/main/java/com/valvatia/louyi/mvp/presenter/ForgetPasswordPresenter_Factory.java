/*
 * Supplies ForgetPasswordPresenter objects to Dagger. The constructor keeps a members injector and
 * six providers. get() takes one value from each provider, builds the presenter with them in
 * constructor order, then applies member injection before returning it. This class holds no
 * presenter itself, so each get() call yields a new one.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  /**
   * Applied to every presenter that get() builds, after its constructor has run.
   */
  private final MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

  private final Provider<ForgetPasswordContract.Model> modelProvider;

  private final Provider<ForgetPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
      Provider<ForgetPasswordContract.Model> modelProvider,
      Provider<ForgetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are checked only when assertions are enabled. Without them, a null argument is
    // accepted here and fails later, when get() calls get() on it.
    assert forgetPasswordPresenterMembersInjector != null;
    this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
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
   * Each provider is queried on every call, so a provider that builds new objects gives each
   * presenter fresh dependencies.
   */
  @Override
  public ForgetPasswordPresenter get() {
    // The argument order matches the ForgetPasswordPresenter constructor: model, view,
    // RxErrorHandler, Application, ImageLoader, AppManager. All six types differ, so a wrong order
    // would not compile. The presenter is returned only after injectMembers has run on it.
    return MembersInjectors.injectMembers(
        forgetPasswordPresenterMembersInjector,
        new ForgetPasswordPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * A convenience wrapper around the constructor. It returns the result typed as Factory, so
   * callers need not name this class.
   */
  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
      Provider<ForgetPasswordContract.Model> modelProvider,
      Provider<ForgetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPasswordPresenter_Factory(
        forgetPasswordPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
