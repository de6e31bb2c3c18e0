/*
 * Runs the splash screen: it asks for the app's main permissions through PermissionUtil, using the
 * view's permission requester and the shared error handler. When the request succeeds, the view
 * chooses what happens next. When it fails, a three-tick countdown starts, and when the countdown
 * completes the view launches the main screen.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.SplashContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import rx.Subscription;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    private static final String TAG = "SplashPresenter";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Subscription subscription;

    @Inject
    public SplashPresenter(SplashContract.Model model
            ,SplashContract.View rootView
            ,RxErrorHandler handler
            ,Application application
            ,ImageLoader imageLoader
            ,AppManager appManager){
        super(model, rootView);
        this.mErrorHandler=handler;
        this.mApplication=application;
        this.mImageLoader=imageLoader;
        this.mAppManager=appManager;
    }

    /**
     * The view supplies the permission requester and mErrorHandler receives any error from the
     * request. timeTask is started only from the failure callback, never from the success one.
     */
    public void getRxPerissions(){
        // When permission is refused the countdown runs all the same: the screens that need a
        // permission ask for it again or do without it.
        PermissionUtil.readMainPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onRequestPermissionSuccess();
            }

            @Override
            public void onRequestPermissionfail() {
                timeTask();

            }
        },mRootView.getRxPerissions(),mErrorHandler);
    }
    /**
     * 计时任务
     */
    public void timeTask(){
        // 定时任务，计数 3 次后跳转
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(3)//设置总共发送的次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        // interval emits 0, 1, 2 at about 0 s, 1 s and 2 s, and take(3) stops
                        // after the third. This maps them to 2, 1, 0, so each value is the number
                        // of ticks still to come.
                        return (2 - aLong);
                    }
                })
                .compose(RxUtils.<Long>bindToLifecycle(mRootView))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        Log.e(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // The values are only logged; the view gets no per-tick update.
                        Log.e(TAG, "aLong" + aLong);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // An error is only logged, and launchMain is not called on this path.
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete");
                        // Called once, right after the third tick, about two seconds after
                        // subscribing.
                        mRootView.launchMain();
                    }
                });
    }

    /**
     * Clears the injected references once the base class has been torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler=null;
        this.mAppManager=null;
        this.mImageLoader=null;
        this.mApplication=null;
    }
}
