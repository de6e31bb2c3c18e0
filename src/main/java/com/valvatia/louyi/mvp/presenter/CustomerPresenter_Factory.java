/*
 * Builds CustomerPresenter instances for dependency injection. Each get() call asks all seven
 * providers for a value, including the Gson instance, and passes them to the presenter constructor
 * in its parameter order. It then runs the members injector on the new object before returning it.
 * Providers are stored once and queried again on every call, so each call builds a new presenter.
 * create() is a static wrapper around the constructor.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  /**
   * Applied to each new presenter after construction to fill injected members the constructor does
   * not take.
   */
  private final MembersInjector<CustomerPresenter> customerPresenterMembersInjector;

  private final Provider<CustomerContract.Model> modelProvider;

  private final Provider<CustomerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the Gson that CustomerPresenter passes to DataUtils when saving, reading and
   * searching customers.
   */
  private final Provider<Gson> mGsonProvider;

  public CustomerPresenter_Factory(
      MembersInjector<CustomerPresenter> customerPresenterMembersInjector,
      Provider<CustomerContract.Model> modelProvider,
      Provider<CustomerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Checked only when JVM assertions are enabled; with them off, a null provider is stored and
    // fails at the first get().
    assert customerPresenterMembersInjector != null;
    this.customerPresenterMembersInjector = customerPresenterMembersInjector;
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
  public CustomerPresenter get() {
    // The argument order must match the CustomerPresenter constructor, with Gson last. Injection
    // runs after the constructor body, on the finished object.
    return MembersInjectors.injectMembers(
        customerPresenterMembersInjector,
        new CustomerPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Holds no state; each call returns a new factory over the given providers.
   */
  public static Factory<CustomerPresenter> create(
      MembersInjector<CustomerPresenter> customerPresenterMembersInjector,
      Provider<CustomerContract.Model> modelProvider,
      Provider<CustomerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new CustomerPresenter_Factory(
        customerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
