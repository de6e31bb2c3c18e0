/*
 * Builds PersonalInfoPresenter instances for Dagger. It holds a members injector and seven
 * providers. Each get() takes a value from every provider, calls the presenter constructor with
 * them, then injects members into the result. create() builds the same factory statically. The
 * factory keeps no instance of its own, so repeated get() calls construct separate presenters; any
 * sharing comes from the providers' own scoping.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  /**
   * Runs on each new presenter after its constructor, so members it injects are not available
   * during construction, when the presenter already calls into the view.
   */
  private final MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector;

  private final Provider<PersonalInfoContract.Model> modelProvider;

  private final Provider<PersonalInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the Gson that the presenter hands on to its view.
   */
  private final Provider<Gson> mGsonProvider;

  public PersonalInfoPresenter_Factory(
      MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
      Provider<PersonalInfoContract.Model> modelProvider,
      Provider<PersonalInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Null checks only take effect with assertions enabled; without them a null provider surfaces
    // as a NullPointerException in get().
    assert personalInfoPresenterMembersInjector != null;
    this.personalInfoPresenterMembersInjector = personalInfoPresenterMembersInjector;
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
  public PersonalInfoPresenter get() {
    // The presenter constructor calls the view's setters, so rootViewProvider must yield a ready
    // view here; argument order matches the constructor, with Gson last.
    return MembersInjectors.injectMembers(
        personalInfoPresenterMembersInjector,
        new PersonalInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get(),
            mGsonProvider.get()));
  }

  /**
   * Equivalent to the constructor, with the same eight arguments in the same order.
   */
  public static Factory<PersonalInfoPresenter> create(
      MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
      Provider<PersonalInfoContract.Model> modelProvider,
      Provider<PersonalInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new PersonalInfoPresenter_Factory(
        personalInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mGsonProvider);
  }
}
