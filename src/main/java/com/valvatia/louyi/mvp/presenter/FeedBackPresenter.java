/*
 * Presenter for the feedback screen. feedBack sends the content through the model, shows the
 * loader on subscribe, hides it when the request ends, and closes the screen through killMyself
 * when the result code is 0. A non-zero code and a transport error both show the same formatted
 * failure message.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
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
 * 意见反馈
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 提交反馈内容，成功后关闭页面
     */
    public void feedBack(String content) {
        // The content is sent as given; this method does not check for empty or null text.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        mModel.feedBack(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Only code 0 closes the screen; for any other code the screen stays open
                        // and shows the message.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.killMyself();
                        } else {
                            // The failed string is a format pattern filled with the feedback
                            // label, so both parts of the message come from resources.
                            mRootView.showMessage(String.format(mApplication.getString(R.string.failed), mApplication.getString(R.string.feedback)));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError runs first so the RxErrorHandler still processes the
                        // error; the failure message is shown in addition to anything it reports.
                        super.onError(e);
                        mRootView.showMessage(String.format(mApplication.getString(R.string.failed), mApplication.getString(R.string.feedback)));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base teardown the helper references are cleared, so any use of them after this
        // point throws NullPointerException.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
