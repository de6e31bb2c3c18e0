/*
 * Builds a new UserMessagePresenter on each get() call by pulling one value from each of the six
 * constructor providers, then running the members injector on the fresh instance before returning
 * it. The constructor only stores the seven dependencies and checks them with asserts. The static
 * create method is a shorthand for that constructor. Whether dependencies are shared or recreated
 * between calls depends entirely on what each provider returns.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserMessagePresenter_Factory implements Factory<UserMessagePresenter> {
  /**
   * Applied to each presenter after construction to fill any injected fields or methods that the
   * constructor does not take.
   */
  private final MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector;

  private final Provider<UserMessageContract.Model> modelProvider;

  private final Provider<UserMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserMessagePresenter_Factory(
      MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector,
      Provider<UserMessageContract.Model> modelProvider,
      Provider<UserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert userMessagePresenterMembersInjector != null;
    this.userMessagePresenterMembersInjector = userMessagePresenterMembersInjector;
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
  public UserMessagePresenter get() {
    // Provider values are read in constructor order: model, view, error handler, application,
    // image loader, app manager. The result of the members injector is returned.
    return MembersInjectors.injectMembers(
        userMessagePresenterMembersInjector,
        new UserMessagePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and passes them through unchanged.
   */
  public static Factory<UserMessagePresenter> create(
      MembersInjector<UserMessagePresenter> userMessagePresenterMembersInjector,
      Provider<UserMessageContract.Model> modelProvider,
      Provider<UserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserMessagePresenter_Factory(
        userMessagePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
