/*
 * Presenter for the building selling-point screen. It stores the four injected helpers and defines
 * no requests of its own; onDestroy runs the base teardown and then drops those references.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 楼盘卖点
 */
@ActivityScope
public class BuildSellPointPresenter extends BasePresenter<BuildSellPointContract.Model, BuildSellPointContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Built by dependency injection; the model and view go to BasePresenter, which exposes them to
     * subclasses as mModel and mRootView.
     */
    @Inject
    public BuildSellPointPresenter(BuildSellPointContract.Model model, BuildSellPointContract.View rootView, RxErrorHandler handler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then each helper reference is cleared, so any use of these
        // fields after onDestroy throws NullPointerException.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
