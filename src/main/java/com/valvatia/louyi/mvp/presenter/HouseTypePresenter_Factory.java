/*
 * Produces HouseTypePresenter objects for Dagger. A members injector and six providers are stored
 * at construction. Each get() call pulls one value from every provider, constructs the presenter
 * with them, and runs member injection on it before handing it back. No presenter is cached here,
 * so repeated get() calls return separate objects.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.HouseTypeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseTypePresenter_Factory implements Factory<HouseTypePresenter> {
  /**
   * Runs on every presenter built by get(), once its constructor has completed.
   */
  private final MembersInjector<HouseTypePresenter> houseTypePresenterMembersInjector;

  private final Provider<HouseTypeContract.Model> modelProvider;

  private final Provider<HouseTypeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HouseTypePresenter_Factory(
      MembersInjector<HouseTypePresenter> houseTypePresenterMembersInjector,
      Provider<HouseTypeContract.Model> modelProvider,
      Provider<HouseTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null argument is
    // kept and only shows up as a NullPointerException inside get().
    assert houseTypePresenterMembersInjector != null;
    this.houseTypePresenterMembersInjector = houseTypePresenterMembersInjector;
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
   * The providers are read afresh on each call. Whether two presenters share a dependency depends
   * only on what each provider returns.
   */
  @Override
  public HouseTypePresenter get() {
    // The arguments follow the HouseTypePresenter constructor order: model, view, error handler,
    // application, image loader, app manager. injectMembers returns the presenter it was given,
    // now injected.
    return MembersInjectors.injectMembers(
        houseTypePresenterMembersInjector,
        new HouseTypePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * A static shortcut that only calls the constructor. Callers see just the Factory interface.
   */
  public static Factory<HouseTypePresenter> create(
      MembersInjector<HouseTypePresenter> houseTypePresenterMembersInjector,
      Provider<HouseTypeContract.Model> modelProvider,
      Provider<HouseTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HouseTypePresenter_Factory(
        houseTypePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
