/*
 * Builds a CustomerInfoByStatePresenter for Dagger. The constructor stores one Provider for each
 * presenter constructor argument, plus a MembersInjector. get() takes a value from each provider,
 * constructs a presenter, runs member injection on it and returns it. create() is a static
 * shortcut to the constructor. Nothing is cached, so each get() call yields a new presenter and
 * calls every provider once.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerInfoByStatePresenter_Factory
        implements Factory<CustomerInfoByStatePresenter> {
    /**
     * Applied to each new presenter after its constructor has run, so any injected fields or
     * methods the presenter declares are filled in at that point.
     */
    private final MembersInjector<CustomerInfoByStatePresenter>
            customerInfoByStatePresenterMembersInjector;

    private final Provider<CustomerInfoByStateContract.Model> modelProvider;

    private final Provider<CustomerInfoByStateContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Supplies the Gson argument, which goes last into the presenter constructor.
     */
    private final Provider<Gson> mGsonProvider;

    public CustomerInfoByStatePresenter_Factory(
            MembersInjector<CustomerInfoByStatePresenter>
                    customerInfoByStatePresenterMembersInjector,
            Provider<CustomerInfoByStateContract.Model> modelProvider,
            Provider<CustomerInfoByStateContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Gson> mGsonProvider) {
        // These checks only run when the JVM has assertions enabled. Without that, a null argument
        // is stored as is and only surfaces as a NullPointerException at the first get().
        assert customerInfoByStatePresenterMembersInjector != null;
        this.customerInfoByStatePresenterMembersInjector =
                customerInfoByStatePresenterMembersInjector;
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
    public CustomerInfoByStatePresenter get() {
        // Providers are read left to right, model first and Gson last, and their values go into
        // the constructor by position, so this order must match the constructor's parameter order.
        // injectMembers then returns the same instance after member injection.
        return MembersInjectors.injectMembers(
                customerInfoByStatePresenterMembersInjector,
                new CustomerInfoByStatePresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get(),
                        mGsonProvider.get()));
    }

    /**
     * Same as calling the constructor, with the arguments in the same order.
     */
    public static Factory<CustomerInfoByStatePresenter> create(
            MembersInjector<CustomerInfoByStatePresenter>
                    customerInfoByStatePresenterMembersInjector,
            Provider<CustomerInfoByStateContract.Model> modelProvider,
            Provider<CustomerInfoByStateContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Gson> mGsonProvider) {
        return new CustomerInfoByStatePresenter_Factory(
                customerInfoByStatePresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                mGsonProvider);
    }
}
