/*
 * Presenter for the city-picker screen. It takes the model and view through the base presenter and
 * keeps the error handler, application, image loader and app manager. The Gson instance is not
 * kept; it is passed straight to the view during construction. onDestroy releases the kept
 * references after the base teardown.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 城市选择的 Presenter
 * <p>
 * ================================================
 */
@ActivityScope
public class CityPickerPresenter extends BasePresenter<CityPickerContract.Model, CityPickerContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public CityPickerPresenter(CityPickerContract.Model model, CityPickerContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager, Gson mGson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // Must come after super(model, rootView), because mRootView is only set by the base
        // constructor.
        mRootView.setGson(mGson);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are nulled after the base teardown, so any code that runs on this presenter
        // after onDestroy sees null for them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
