/*
 * Creates BuildInfoPresenter objects for Dagger from one provider per constructor argument plus a
 * members injector. Each get() call pulls a value from every provider, builds the presenter with
 * those values, then runs member injection on the new object before returning it. The providers
 * are stored once and never replaced, so one factory can serve any number of get() calls. The
 * static create method is the entry point generated components use instead of the constructor.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuildInfoPresenter_Factory implements Factory<BuildInfoPresenter> {
  /**
   * Runs after construction to fill any injectable fields or methods on the presenter, so it only
   * ever sees a fully built object.
   */
  private final MembersInjector<BuildInfoPresenter> buildInfoPresenterMembersInjector;

  private final Provider<BuildInfoContract.Model> modelProvider;

  private final Provider<BuildInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BuildInfoPresenter_Factory(
      MembersInjector<BuildInfoPresenter> buildInfoPresenterMembersInjector,
      Provider<BuildInfoContract.Model> modelProvider,
      Provider<BuildInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and surfaces as a NullPointerException inside get().
    assert buildInfoPresenterMembersInjector != null;
    this.buildInfoPresenterMembersInjector = buildInfoPresenterMembersInjector;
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
  public BuildInfoPresenter get() {
    // Arguments are read in the order of the presenter constructor's parameters (model, view,
    // error handler, application, image loader, app manager). injectMembers returns the same
    // instance it was given once its members are injected.
    return MembersInjectors.injectMembers(
        buildInfoPresenterMembersInjector,
        new BuildInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<BuildInfoPresenter> create(
      MembersInjector<BuildInfoPresenter> buildInfoPresenterMembersInjector,
      Provider<BuildInfoContract.Model> modelProvider,
      Provider<BuildInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BuildInfoPresenter_Factory(
        buildInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
