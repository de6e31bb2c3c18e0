/*
 * Builds SigningInfoPresenter instances for Dagger. It holds one Provider per constructor argument
 * plus a MembersInjector. Each call to get pulls fresh values from every provider, builds the
 * presenter with them and then runs member injection on it. create is a static shortcut to the
 * constructor.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SigningInfoPresenter_Factory implements Factory<SigningInfoPresenter> {

    /**
     * Applied to each new presenter after construction, so any field or method injection runs only
     * once the constructor arguments are set.
     */
    private final MembersInjector<SigningInfoPresenter> signingInfoPresenterMembersInjector;
    private final Provider<SigningInfoContract.Model> modelProvider;
    private final Provider<SigningInfoContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Supplies the Gson that the presenter's constructor passes on to the view.
     */
    private final Provider<Gson> mGsonProvider;

    public SigningInfoPresenter_Factory(
            MembersInjector<SigningInfoPresenter> signingInfoPresenterMembersInjector,
            Provider<SigningInfoContract.Model> modelProvider,
            Provider<SigningInfoContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Gson> mGsonProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled;
        // otherwise the fields are simply assigned.
        assert signingInfoPresenterMembersInjector != null;
        this.signingInfoPresenterMembersInjector = signingInfoPresenterMembersInjector;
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
    public SigningInfoPresenter get() {
        // Providers are read in the presenter constructor's parameter order, so a new provider
        // must be added here in the same position. Whether each call returns a new object depends
        // on each provider's own scope.
        return MembersInjectors.injectMembers(
                signingInfoPresenterMembersInjector,
                new SigningInfoPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get(),
                        mGsonProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns the factory typed
     * as the Factory interface.
     */
    public static Factory<SigningInfoPresenter> create(
            MembersInjector<SigningInfoPresenter> signingInfoPresenterMembersInjector,
            Provider<SigningInfoContract.Model> modelProvider,
            Provider<SigningInfoContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Gson> mGsonProvider) {
        return new SigningInfoPresenter_Factory(
                signingInfoPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                mGsonProvider);
    }
}
