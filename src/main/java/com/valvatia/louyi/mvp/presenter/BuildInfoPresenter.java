/*
 * Loads the details of one building, and separately its distance from coordinates held in static
 * WEApplication fields, and pushes each result to the view. Both requests run on io, deliver on
 * the main thread, and are bound to the view's lifecycle. Only the details request shows a loading
 * indicator and a no-data message. The two calls share no state, so they can be made in any order.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildDistanceInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BuildInfoPresenter extends BasePresenter<BuildInfoContract.Model, BuildInfoContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber so request failures reach the shared handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public BuildInfoPresenter(BuildInfoContract.Model model, BuildInfoContract.View rootView,
                              RxErrorHandler handler, Application application, ImageLoader imageLoader,
                              AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // Gives the view the injected image loader during construction, before any request result
        // arrives.
        mRootView.setImageLoder(mImageLoader);
    }

    /**
     * buildId is sent as a decimal string; for example, 42 becomes "42".
     */
    public void getBuildInfo(int buildId) {
        Map<String, String> params = new HashMap<>();
        params.put("buildId", "" + buildId);
        mModel.getBuildInfo(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BuildAllInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<BuildAllInfoEntity> result) {
                        // Only the presence of data decides the branch here; the result code is
                        // not read.
                        if (result.getData() != null) {
                            mRootView.updateView(result.getData());
                            mRootView.showNodate(false);
                        } else {
                            mRootView.showNodate(true);
                            mRootView.showNodateMessage(mApplication.getString(R.string.get_buildinfo_failed));
                        }
                    }
                });
    }

    public void getBuildDistanceInfo(int buildId) {
        Map<String, String> params = new HashMap<>();
        // Coordinates are read from the static fields at call time, not at subscription, and sent
        // as strings together with buildId.
        params.put("lon", "" + WEApplication.lon);
        params.put("lat", "" + WEApplication.lat);
        params.put("buildId", "" + buildId);
        // No loading indicator is shown for this request, and there is no doAfterTerminate.
        mModel.getBuildDistanceInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BuildDistanceInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<BuildDistanceInfoEntity> result) {
                        // Both code 0 and non-null data are required. Any other result, and any
                        // error after the shared handler, leaves the shown distance unchanged with
                        // no message.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.updateDistance(result.getData());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // After the base teardown, the injected references are dropped so the destroyed activity's
        // scope is no longer held through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
