/*
 * Builds CityPickerPresenter instances for Dagger. It differs from the other presenter factories
 * only by an eighth dependency, a Gson provider. That provider's value goes to the presenter
 * constructor, which passes it to the view. Each get() call reads every provider in the
 * constructor's parameter order, builds the presenter, then runs member injection on it. create()
 * wraps the constructor with the same arguments.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
  /**
   * Injects any members of the presenter after it has been constructed in get().
   */
  private final MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector;

  private final Provider<CityPickerContract.Model> modelProvider;

  private final Provider<CityPickerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the Gson passed as the last constructor argument; the presenter hands it to the view
   * rather than storing it.
   */
  private final Provider<Gson> mGsonProvider;

  public CityPickerPresenter_Factory(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<CityPickerContract.Model> modelProvider,
      Provider<CityPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Assertions apply only when enabled in the JVM; otherwise a null provider is kept and fails
    // on first use in get().
    assert cityPickerPresenterMembersInjector != null;
    this.cityPickerPresenterMembersInjector = cityPickerPresenterMembersInjector;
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
  public CityPickerPresenter get() {
    // The constructor runs before member injection, so code in the presenter's constructor, such
    // as the call that hands Gson to the view, cannot rely on injected members.
    return MembersInjectors.injectMembers(
        cityPickerPresenterMembersInjector,
        new CityPickerPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Forwards all eight arguments unchanged; their order must match the constructor's parameter
   * list.
   */
  public static Factory<CityPickerPresenter> create(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<CityPickerContract.Model> modelProvider,
      Provider<CityPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new CityPickerPresenter_Factory(
        cityPickerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
