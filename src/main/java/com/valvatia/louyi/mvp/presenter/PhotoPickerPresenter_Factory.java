/*
 * Builds PhotoPickerPresenter instances for Dagger from a members injector and six providers.
 * get() reads each provider once, passes the values to the presenter constructor in declaration
 * order, and runs member injection on the new object before returning it. create() is a static
 * route to the same constructor. No instance is cached, so every get() yields a new presenter.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoPickerPresenter_Factory implements Factory<PhotoPickerPresenter> {
  /**
   * Runs on each presenter after construction; anything it injects is unset while the constructor
   * executes.
   */
  private final MembersInjector<PhotoPickerPresenter> photoPickerPresenterMembersInjector;

  /**
   * One provider per constructor parameter; they are read only in get(), never in the constructor.
   */
  private final Provider<PhotoPickerContract.Model> modelProvider;

  private final Provider<PhotoPickerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PhotoPickerPresenter_Factory(
      MembersInjector<PhotoPickerPresenter> photoPickerPresenterMembersInjector,
      Provider<PhotoPickerContract.Model> modelProvider,
      Provider<PhotoPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java asserts are off unless enabled, so these checks may not run; a null provider would then
    // fail only when get() is called.
    assert photoPickerPresenterMembersInjector != null;
    this.photoPickerPresenterMembersInjector = photoPickerPresenterMembersInjector;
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
  public PhotoPickerPresenter get() {
    // Each call asks every provider anew, so unscoped providers give this presenter its own model
    // and other dependencies.
    return MembersInjectors.injectMembers(
        photoPickerPresenterMembersInjector,
        new PhotoPickerPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Gives the same factory as the constructor, taking the arguments in the same order.
   */
  public static Factory<PhotoPickerPresenter> create(
      MembersInjector<PhotoPickerPresenter> photoPickerPresenterMembersInjector,
      Provider<PhotoPickerContract.Model> modelProvider,
      Provider<PhotoPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhotoPickerPresenter_Factory(
        photoPickerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
