/*
 * Builds CustomerInfoPresenter instances for dependency injection. Each get() call asks all six
 * providers for a fresh value, passes them to the presenter constructor, then runs the members
 * injector on the new object before returning it. The providers and injector are stored once at
 * construction and reused on every call, so each call yields a new presenter. The static create()
 * simply wraps the constructor so callers never need it directly.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerInfoPresenter_Factory implements Factory<CustomerInfoPresenter> {
  /**
   * Runs after the constructor on each new presenter, filling any injected fields or methods the
   * constructor does not take.
   */
  private final MembersInjector<CustomerInfoPresenter> customerInfoPresenterMembersInjector;

  private final Provider<CustomerInfoContract.Model> modelProvider;

  private final Provider<CustomerInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CustomerInfoPresenter_Factory(
      MembersInjector<CustomerInfoPresenter> customerInfoPresenterMembersInjector,
      Provider<CustomerInfoContract.Model> modelProvider,
      Provider<CustomerInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when get() calls it.
    assert customerInfoPresenterMembersInjector != null;
    this.customerInfoPresenterMembersInjector = customerInfoPresenterMembersInjector;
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
  public CustomerInfoPresenter get() {
    // Arguments must stay in the presenter constructor's parameter order. Member injection happens
    // on the fully built object, so injected fields are set only after the constructor body has
    // run.
    return MembersInjectors.injectMembers(
        customerInfoPresenterMembersInjector,
        new CustomerInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point; it holds no state of its own and returns a new factory on each call.
   */
  public static Factory<CustomerInfoPresenter> create(
      MembersInjector<CustomerInfoPresenter> customerInfoPresenterMembersInjector,
      Provider<CustomerInfoContract.Model> modelProvider,
      Provider<CustomerInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerInfoPresenter_Factory(
        customerInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
