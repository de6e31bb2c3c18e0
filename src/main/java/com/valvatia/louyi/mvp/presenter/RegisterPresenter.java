/*
 * Presenter for registration. getVCode requests a verification code and starts a countdown on the
 * send button. register sends the mobile, code, hashed password and type; on success it stores the
 * returned user, remembers the mobile as the last user name and tells the view. The countdown
 * starts from doOnSubscribe, so it begins as soon as the code request is subscribed, before the
 * server answers and whatever the answer is.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.RegisterContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 注册：获取验证码（60 秒倒计时）和手机号注册
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    //获取注册验证码
    public void getVCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // No loader is shown for this request; the disabled, counting button is the only feedback,
        // and it keeps counting even if the request fails.
        mModel.registerCode(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> startTask())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResult<Object>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Both outcomes only show a message; neither one stops or resets the
                        // countdown.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.showMessage(mApplication.getString(R.string.getVcode_success));
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.getVcode_failed));
                        }
                    }
                });
    }

    //注册，type 0 个人 1 机构
    public void register(int type, String mobile, String vcode, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", vcode);
        // Only the result of EncryptUtil.MD5 goes into the map, never the raw password.
        params.put("pwd", EncryptUtil.MD5(pwd));
        // The type int is sent as text, so 1 becomes "1".
        params.put("type", type + "");
        mModel.mobileRegister(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.<BaseResult<UserInfo>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<UserInfo> userInfoBaseResult) {
                        // Success needs both code 0 and non-null data; code 0 with null data
                        // counts as a failure, and nothing is stored.
                        if (userInfoBaseResult.getCode() == 0 && userInfoBaseResult.getData() != null) {
                            // The user is stored and the last user name saved before
                            // registerSuccess is called, so both are already done by the time the
                            // view reacts.
                            UserInfoManager.getInstance().setUserInfo(userInfoBaseResult.getData());
                            DataUtils.setLasterUserName(mobile);
                            mRootView.registerSuccess();
                        } else {
                            mRootView.showMessage(String.format(mApplication.getString(R.string.failed), mApplication.getString(R.string.register)));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError lets the RxErrorHandler handle the error first; the
                        // register-failed message is shown as well.
                        super.onError(e);
                        mRootView.showMessage(String.format(mApplication.getString(R.string.failed), mApplication.getString(R.string.register)));
                    }
                });
    }

    //倒计时 60 秒，结束后按钮恢复可点
    private void startTask() {
        // interval emits 0, 1, 2, ... once a second, starting at once; take(61) keeps 61 ticks and
        // map turns them into 60, 59, ..., 0. The view sees 60 first and 0 about 60 seconds later,
        // and then doOnComplete enables the button again.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> mRootView.setButtonClicable(false))
                .compose(RxUtils.<Long>bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> mRootView.setButtonClicable(true))
                .subscribe(aLong -> mRootView.refreshTime(aLong));
    }

    @Override
    public void onDestroy() {
        // The helper references are cleared after the base teardown, so any countdown callback
        // that still used them afterwards would find null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
