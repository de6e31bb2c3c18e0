/*
 * Builds a CustomerInfoDetailsPresenter for Dagger from six providers and a MembersInjector. The
 * constructor stores them. Each get() takes one value from every provider, constructs a new
 * presenter with those values and runs member injection on it before returning it. create() is a
 * static shortcut to the constructor, and no instance is kept between calls.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerInfoDetailsPresenter_Factory
        implements Factory<CustomerInfoDetailsPresenter> {
    /**
     * Applied to every presenter that get() builds, after the constructor has run.
     */
    private final MembersInjector<CustomerInfoDetailsPresenter>
            customerInfoDetailsPresenterMembersInjector;

    private final Provider<CustomerInfoDetailsContract.Model> modelProvider;

    private final Provider<CustomerInfoDetailsContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Last provider; its value becomes the presenter's appManager argument.
     */
    private final Provider<AppManager> appManagerProvider;

    public CustomerInfoDetailsPresenter_Factory(
            MembersInjector<CustomerInfoDetailsPresenter>
                    customerInfoDetailsPresenterMembersInjector,
            Provider<CustomerInfoDetailsContract.Model> modelProvider,
            Provider<CustomerInfoDetailsContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // The assertions only run when the JVM has assertions enabled. Otherwise a null provider
        // is kept and fails with a NullPointerException on the first get().
        assert customerInfoDetailsPresenterMembersInjector != null;
        this.customerInfoDetailsPresenterMembersInjector =
                customerInfoDetailsPresenterMembersInjector;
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
    public CustomerInfoDetailsPresenter get() {
        // Provider values are passed by position, so their order here must follow the presenter
        // constructor's parameters: model, view, error handler, application, image loader, app
        // manager. A scoped provider may return a shared value, but the presenter itself is new on
        // each call.
        return MembersInjectors.injectMembers(
                customerInfoDetailsPresenterMembersInjector,
                new CustomerInfoDetailsPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Equivalent to the constructor, with the same argument order.
     */
    public static Factory<CustomerInfoDetailsPresenter> create(
            MembersInjector<CustomerInfoDetailsPresenter>
                    customerInfoDetailsPresenterMembersInjector,
            Provider<CustomerInfoDetailsContract.Model> modelProvider,
            Provider<CustomerInfoDetailsContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CustomerInfoDetailsPresenter_Factory(
                customerInfoDetailsPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
