/*
 * Builds MainPresenter instances for dependency injection from one Provider per constructor
 * argument plus a members injector. Each get call reads a value from every provider, constructs
 * the presenter, runs the members injector on it, and returns it. create is a static shortcut to
 * the constructor.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.MainContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // These asserts only run when assertions are enabled at runtime; without them, a null provider
    // would only surface as a NullPointerException once get is called.
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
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
  public MainPresenter get() {
    // Providers are read in the MainPresenter constructor's parameter order: model, view, handler,
    // application, image loader, app manager, Gson. Members injection happens after construction,
    // so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), mGsonProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing else.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, mGsonProvider);
  }
}
