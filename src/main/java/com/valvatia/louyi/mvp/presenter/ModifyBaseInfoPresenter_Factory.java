/*
 * Dagger factory for ModifyBaseInfoPresenter. It keeps a MembersInjector and six Providers, one
 * for each constructor argument. Every get() call builds a new presenter from freshly fetched
 * provider values and then injects its fields. Instances are not cached, so two get() calls give
 * two distinct presenters.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyBaseInfoPresenter_Factory implements Factory<ModifyBaseInfoPresenter> {
  /**
   * Run on each new presenter after its constructor returns.
   */
  private final MembersInjector<ModifyBaseInfoPresenter> modifyBaseInfoPresenterMembersInjector;

  private final Provider<ModifyBaseInfoContract.Model> modelProvider;

  private final Provider<ModifyBaseInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyBaseInfoPresenter_Factory(
      MembersInjector<ModifyBaseInfoPresenter> modifyBaseInfoPresenterMembersInjector,
      Provider<ModifyBaseInfoContract.Model> modelProvider,
      Provider<ModifyBaseInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when assertions are enabled at runtime; with them off, a null is kept and fails
    // later inside get().
    assert modifyBaseInfoPresenterMembersInjector != null;
    this.modifyBaseInfoPresenterMembersInjector = modifyBaseInfoPresenterMembersInjector;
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
  public ModifyBaseInfoPresenter get() {
    // Arguments are fetched in constructor order: model, root view, error handler, application,
    // image loader, app manager. Each provider is called once per get(), and the injected instance
    // itself is returned.
    return MembersInjectors.injectMembers(
        modifyBaseInfoPresenterMembersInjector,
        new ModifyBaseInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory method that mirrors the constructor and exposes the result only through the
   * Factory interface.
   */
  public static Factory<ModifyBaseInfoPresenter> create(
      MembersInjector<ModifyBaseInfoPresenter> modifyBaseInfoPresenterMembersInjector,
      Provider<ModifyBaseInfoContract.Model> modelProvider,
      Provider<ModifyBaseInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyBaseInfoPresenter_Factory(
        modifyBaseInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
