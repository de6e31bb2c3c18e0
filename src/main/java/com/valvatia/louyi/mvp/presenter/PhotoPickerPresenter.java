/*
 * Handles the photo picker screen's permission step: through PermissionUtil and the caller's
 * RxPermissions, it asks for storage and camera access, and on success tells the view to fetch a
 * photo.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoPickerPresenter extends BasePresenter<PhotoPickerContract.Model, PhotoPickerContract.View> {
    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    /**
     * Of the injected dependencies, the shown methods use only the error handler, which is passed
     * to the permission request.
     */
    @Inject
    public PhotoPickerPresenter(PhotoPickerContract.Model model, PhotoPickerContract.View rootView,
                                RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The RxPermissions instance is supplied by the caller, since it is created from the hosting
     * Activity or Fragment.
     */
    public void checkPermition(RxPermissions rxPermissions) {
        // When permission is granted, the view opens the picker. When it is refused, nothing is
        // asked again until the user picks a photo once more.
        PermissionUtil.readStorageAndCAMERA(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.getPhoto();
            }

            @Override
            public void onRequestPermissionfail() {
            }
        }, rxPermissions, mErrorHandler);
    }

    @Override
    public void onDestroy() {
        // References are cleared after base cleanup, so checkPermition must not be called after
        // onDestroy, when the error handler it passes on is null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
