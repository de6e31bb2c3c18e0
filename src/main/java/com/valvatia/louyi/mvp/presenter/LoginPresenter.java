/*
 * Handles sign-in. login sends the mobile number and the password, passed through EncryptUtil.MD5,
 * through the contract model on an IO thread, and shows and hides the view's loading state around
 * the request. On success it stores the returned user in UserInfoManager and remembers the mobile
 * number. Each login subscription is also collected in a CompositeDisposable created on first use,
 * so removeSubscribe or onDestroy can dispose requests that are still running.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.support.annotation.Nullable;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.LoginContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Returns null once onDestroy has run.
     */
    public AppManager getAppManager() {
        return mAppManager;
    }

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created by the first login call; removeSubscribe clears it, and onDestroy clears it and sets
     * it to null.
     */
    private CompositeDisposable compositeDisposable;
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     *
     * @param mobile userName
     * @param password  userPwd
     */

    public void login(@Nullable String mobile, @Nullable String password) {
        // Creating it here also covers a login made after onDestroy has set it to null.
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", EncryptUtil.MD5(password));
        // The request runs on IO. The second subscribeOn moves doOnSubscribe to the main thread so
        // that showLoading can touch the view. doAfterTerminate hides loading after either success
        // or error.
        mModel.login(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<UserInfo> userInfoBaseResult) {
                        // Success needs all three conditions: a non-null result, code 0 and
                        // non-null data. Anything else, such as code 1 with data present, reports
                        // the generic failure message.
                        if (userInfoBaseResult != null && userInfoBaseResult.getCode() == 0 && userInfoBaseResult.getData() != null) {
                            UserInfoManager.getInstance().setUserInfo(userInfoBaseResult.getData());
                            // 记住最后登录的手机号
                            DataUtils.setLasterUserName(mobile);
                            mRootView.loginSuccess();
                            mRootView.showMessage(mApplication.getString(R.string.login_success));
                        } else {
                            // R.string.failed is used as a format pattern, with the login label as
                            // its argument.
                            mRootView.showMessage(String.format(mApplication.getString(R.string.failed), mApplication.getString(R.string.login)));
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registering the disposable here lets removeSubscribe dispose this
                        // request; super.onSubscribe runs first so the base subscriber keeps its
                        // own handling.
                        compositeDisposable.add(d);
                    }
                });
    }


    /**
     * 解除订阅
     */
    public void removeSubscribe() {
        // clear disposes every tracked request but leaves the container usable for later logins.
        if (null != compositeDisposable) compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // === 解除订阅 ===
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }
}
