/*
 * Dagger factory that builds SelectLoftPresenter. get() asks each of seven providers for a value,
 * in the order of the presenter's constructor parameters, with the Gson instance last. It creates
 * the presenter and then passes it through the members injector before returning it. Because the
 * presenter's constructor gives the Gson instance to the view, the view provider's value must be
 * able to take it at that point. create is a static entry point that builds the same factory as
 * the constructor, and each get() makes a new presenter.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectLoftPresenter_Factory implements Factory<SelectLoftPresenter> {
  /**
   * Applied in get() after the constructor, so it acts on a presenter that has already handed its
   * Gson instance to the view.
   */
  private final MembersInjector<SelectLoftPresenter> selectLoftPresenterMembersInjector;

  private final Provider<SelectLoftContract.Model> modelProvider;

  private final Provider<SelectLoftContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the Gson instance that the presenter passes straight on to its view.
   */
  private final Provider<Gson> mGsonProvider;

  /**
   * The asserts only check for null when assertions are enabled; otherwise a null provider is
   * stored and fails at the first get().
   */
  public SelectLoftPresenter_Factory(
      MembersInjector<SelectLoftPresenter> selectLoftPresenterMembersInjector,
      Provider<SelectLoftContract.Model> modelProvider,
      Provider<SelectLoftContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    assert selectLoftPresenterMembersInjector != null;
    this.selectLoftPresenterMembersInjector = selectLoftPresenterMembersInjector;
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
  public SelectLoftPresenter get() {
    // The providers are queried fresh on each call, so every presenter gets whatever instances
    // those providers return at that moment.
    return MembersInjectors.injectMembers(
        selectLoftPresenterMembersInjector,
        new SelectLoftPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<SelectLoftPresenter> create(
      MembersInjector<SelectLoftPresenter> selectLoftPresenterMembersInjector,
      Provider<SelectLoftContract.Model> modelProvider,
      Provider<SelectLoftContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new SelectLoftPresenter_Factory(
        selectLoftPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
