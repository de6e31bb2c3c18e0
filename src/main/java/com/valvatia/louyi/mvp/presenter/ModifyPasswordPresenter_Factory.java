/*
 * Builds ModifyPasswordPresenter instances for Dagger. The constructor stores one members injector
 * and six providers. Each get() then pulls a value from every provider, passes the values to the
 * presenter's constructor in a fixed order, and runs member injection on the new object before
 * returning it. create() is a static shortcut to the same constructor. Nothing is cached here, so
 * whether the model, view or other arguments are shared between presenters depends on how each
 * provider is scoped.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  /**
   * Applies field and method injection to each presenter after it is constructed, so injected
   * members are not yet set while the presenter's constructor runs.
   */
  private final MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;

  private final Provider<ModifyPasswordContract.Model> modelProvider;

  private final Provider<ModifyPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<ModifyPasswordContract.Model> modelProvider,
      Provider<ModifyPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException only when get() calls it.
    assert modifyPasswordPresenterMembersInjector != null;
    this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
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
  public ModifyPasswordPresenter get() {
    // Argument order must match ModifyPasswordPresenter's constructor: model, view, error handler,
    // application, image loader, app manager.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterMembersInjector,
        new ModifyPasswordPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory over exactly these providers, with the same null checks as the
   * constructor.
   */
  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
      Provider<ModifyPasswordContract.Model> modelProvider,
      Provider<ModifyPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyPasswordPresenter_Factory(
        modifyPasswordPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
