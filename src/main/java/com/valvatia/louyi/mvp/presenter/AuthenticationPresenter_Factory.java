/*
 * Builds AuthenticationPresenter instances for Dagger. Each get() takes one value from every
 * provider, passes them to the presenter constructor in its parameter order, and then runs the
 * members injector over the new object. The providers are stored once at construction. This class
 * caches nothing, so every get() returns a new presenter.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  /**
   * Applied to each presenter after construction, covering any field or method injection the
   * presenter declares.
   */
  private final MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector;
  private final Provider<AuthenticationContract.Model> modelProvider;
  private final Provider<AuthenticationContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AuthenticationPresenter_Factory(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector,
      Provider<AuthenticationContract.Model> modelProvider,
      Provider<AuthenticationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert authenticationPresenterMembersInjector != null;
    this.authenticationPresenterMembersInjector = authenticationPresenterMembersInjector;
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
  public AuthenticationPresenter get() {
    // injectMembers returns the same instance it was given, after injecting it, so get() yields
    // the presenter built just above.
    return MembersInjectors.injectMembers(
        authenticationPresenterMembersInjector,
        new AuthenticationPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, taking the same arguments in the same
   * order.
   */
  public static Factory<AuthenticationPresenter> create(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector,
      Provider<AuthenticationContract.Model> modelProvider,
      Provider<AuthenticationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AuthenticationPresenter_Factory(
        authenticationPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
