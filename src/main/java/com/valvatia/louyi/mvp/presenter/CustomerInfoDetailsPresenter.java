/*
 * Loads one customer's details and moves the customer to a given state for the details view. Each
 * request builds a string parameter map, calls the model, shows a loading indicator while it runs
 * and hands the result to the view on the main thread. Failures go to the injected RxErrorHandler
 * instead of onNext. onDestroy releases the injected references.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoDetilEntity;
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

/**
 * ================================================
 * 详情 Presenter
 *
 */
@ActivityScope
public class CustomerInfoDetailsPresenter extends BasePresenter<CustomerInfoDetailsContract.Model, CustomerInfoDetailsContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, which routes request errors to it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public CustomerInfoDetailsPresenter(CustomerInfoDetailsContract.Model model, CustomerInfoDetailsContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);

        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The id is sent as its decimal text, so 1024 becomes "1024". A response with null data leaves
     * the view unchanged.
     */
    public void getCustomerInfo(long customerId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId + "");

        // The first subscribeOn puts the model call on the io thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe above it run showLoading on the main
        // thread.
        mModel.getCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<CustomerInfoDetilEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<CustomerInfoDetilEntity> customerInfoDetilEntityBaseResult) {
                        if (customerInfoDetilEntityBaseResult.getData() != null) {
                            mRootView.updateView(customerInfoDetilEntityBaseResult.getData());
                        }
                    }
                });
    }

    /**
     * Sends the id and the target state as text, so state 3 becomes "3". A null customerId becomes
     * the text "null".
     */
    public void nextStep(String customerId, int state) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId + "");
        params.put("state", state + "");

        mModel.nextStep(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Only a code of 0 counts as success; any other code, such as 1, reports
                        // false. A failed request never reaches onNext, so the view gets no
                        // nextStep call and the error goes to mErrorHandler.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.nextStep(true);
                        } else {
                            mRootView.nextStep(false);
                        }
                    }
                });
    }

    /**
     * Runs the base cleanup first, then clears the injected references this presenter holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
