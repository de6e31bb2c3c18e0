/*
 * Builds LoftPresenter instances for Dagger. It keeps one Provider per constructor argument plus a
 * MembersInjector. get() asks every provider for a value, passes the values to the LoftPresenter
 * constructor in parameter order, then runs the members injector on the new object before
 * returning it. Each get() call produces a new presenter; whether one is reused across calls is
 * decided by whoever holds this factory.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.LoftContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoftPresenter_Factory implements Factory<LoftPresenter> {
  /**
   * Applied to each newly built presenter to fill its injectable fields and methods before it is
   * handed out.
   */
  private final MembersInjector<LoftPresenter> loftPresenterMembersInjector;

  private final Provider<LoftContract.Model> modelProvider;

  private final Provider<LoftContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  public LoftPresenter_Factory(
      MembersInjector<LoftPresenter> loftPresenterMembersInjector,
      Provider<LoftContract.Model> modelProvider,
      Provider<LoftContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> gsonProvider) {
    // These null checks only run when the JVM has assertions enabled; without them a null argument
    // is stored as is and only surfaces when get() calls it.
    assert loftPresenterMembersInjector != null;
    this.loftPresenterMembersInjector = loftPresenterMembersInjector;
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
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoftPresenter get() {
    // The provider values must follow the LoftPresenter constructor's parameter order, with Gson
    // last; every get() pulls fresh values from all seven providers.
    return MembersInjectors.injectMembers(
        loftPresenterMembersInjector,
        new LoftPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            gsonProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these arguments in the
   * same order.
   */
  public static Factory<LoftPresenter> create(
      MembersInjector<LoftPresenter> loftPresenterMembersInjector,
      Provider<LoftContract.Model> modelProvider,
      Provider<LoftContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> gsonProvider) {
    return new LoftPresenter_Factory(
        loftPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        gsonProvider);
  }
}
