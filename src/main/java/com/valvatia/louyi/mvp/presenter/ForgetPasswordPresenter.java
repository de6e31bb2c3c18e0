/*
 * Drives the forgot-password screen through its view and model. getResetVcode asks the model to
 * send a reset code and starts a 60-second countdown that disables the resend button.
 * updateUserPwd sends the phone number, the code and the password passed through EncryptUtil.MD5.
 * On success it stores the returned user, remembers the number and closes the screen. Both
 * requests run on an io thread and deliver results on the main thread. Failures go through the
 * shared RxErrorHandler. The injected fields are set once in the constructor and cleared in
 * onDestroy.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.support.annotation.Nullable;
import android.util.Log;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so one instance serves one screen. mModel and mRootView come from BasePresenter
 * through the super call.
 */
@ActivityScope
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> {

    /**
     * Every ErrorHandleSubscriber here receives this handler, so request failures reach the
     * app-wide error handling before any local override runs.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger calls this through ForgetPasswordPresenter_Factory, with the arguments in this order.
     */
    @Inject
    public ForgetPasswordPresenter(ForgetPasswordContract.Model model, ForgetPasswordContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    //获取重置的验证码
    public void getResetVcode(@android.support.annotation.Nullable String mobile) {
        // A null mobile is still stored under "mobile", because HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The subscribeOn(io) nearest the source decides where the request runs. The later
        // subscribeOn(mainThread) only moves the subscribe step below it, so doOnSubscribe, and
        // with it startTask, runs on the main thread before the request goes out.
        mModel.sendResetCode(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示loading时间
                    startTask();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResult<Object>>bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                            @Override
                            public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                                // Code 0 means success, and any other code shows the failure text.
                                // The countdown started in doOnSubscribe keeps running in both
                                // cases. Transport errors go to the default ErrorHandleSubscriber
                                // handling.
                                if (objectBaseResult.getCode() == 0) {
                                    mRootView.showMessage(mApplication.getResources().getString(R.string.getVcode_success));
                                } else {
                                    mRootView.showMessage(mApplication.getResources().getString(R.string.getVcode_failed));
                                }
                            }
                        }
                );
    }

    //找回密码操作
    public void updateUserPwd(@android.support.annotation.Nullable final String mobile, @android.support.annotation.Nullable String vcode, @android.support.annotation.Nullable String pwd) {
        // The password goes through EncryptUtil.MD5 before it enters the map, so only that result
        // reaches the model. The mobile and vcode values go in unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", vcode);
        params.put("pwd", EncryptUtil.MD5(pwd));
        // Uses the same scheduler layout as getResetVcode. doOnSubscribe shows loading on the main
        // thread, and loading is cleared in onError or onComplete.
        mModel.updateUserPwd(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示loading时间
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResult<UserInfo>>bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseResult<UserInfo>>(mErrorHandler) {
                            @Override
                            public void onNext(@NonNull BaseResult<UserInfo> userInfoBaseResult) {
                                // A null result is skipped without a message. Loading is then
                                // cleared only by onComplete.
                                if (userInfoBaseResult != null) {
                                    // Success needs both code 0 and non-null data. A code of 0
                                    // with no user still takes the failure branch.
                                    if (userInfoBaseResult.getCode() == 0 && userInfoBaseResult.getData() != null) {
                                        // The user is stored and the mobile saved as the last user
                                        // name before the view is notified and closed by
                                        // killMyself.
                                        UserInfoManager.getInstance().setUserInfo(userInfoBaseResult.getData());
                                        DataUtils.setLasterUserName(mobile);
                                        mRootView.sendMessage();
                                        mRootView.showMessage(mApplication.getResources().getString(R.string.find_password_success));
                                        mRootView.killMyself();
                                    } else {
                                        mRootView.showMessage(mApplication.getResources().getString(R.string.find_password_failed));
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // super.onError passes the error to mErrorHandler first. The
                                // failure text is shown in addition to whatever that handler does.
                                super.onError(e);
                                mRootView.hideLoading();
                                mRootView.showMessage(mApplication.getResources().getString(R.string.find_password_failed));
                            }

                            @Override
                            public void onComplete() {
                                // onComplete runs after onNext, so on success hideLoading is
                                // called after killMyself.
                                super.onComplete();
                                mRootView.hideLoading();
                            }
                        }
                );
    }

    /**
     * Counts down from 60 to 0, once per second. interval emits 0, 1, 2 and so on, take(61) keeps
     * 0 through 60, and the map turns each value into 60 - aLong. refreshTime therefore sees 60,
     * 59, …, 0; for example, tick 15 shows 45. The button is enabled again only in onComplete,
     * after 0 has been shown.
     */
    private void startTask() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//产生0-60 的事件
                .take(61)//这里限制次数为61次
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(disposable -> mRootView.setButtonClicable(false))
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.e(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Log.e(TAG, "aLong" + aLong);
                        mRootView.refreshTime(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends the sequence without onComplete, so
                        // setButtonClicable(true) is not reached on this path.
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete");
                        mRootView.setButtonClicable(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // BasePresenter's own teardown runs first. The injected references are then dropped, so
        // the destroyed presenter no longer holds the Application, handler, loader or manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
