/*
 * Splash screen that gets permissions first and then moves on by route name. initData has the
 * presenter request permissions through the RxPermissions instance this activity creates and
 * returns from getRxPerissions. When permission succeeds, the presenter's timeTask runs.
 * launchMain, part of the view contract, opens the guide or the main screen and finishes the
 * splash. mPresenter stays null until the inject call in setupActivityComponent, so that method
 * has to run before initData.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerSplashComponent;
import com.valvatia.louyi.di.module.SplashModule;
import com.valvatia.louyi.mvp.contract.SplashContract;
import com.valvatia.louyi.mvp.presenter.SplashPresenter;
import com.github.mzule.activityrouter.router.Routers;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 启动页：申请权限，计时结束后首次进入引导页，否则进入主页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Built before injection from this activity, so it already exists when the presenter asks
        // for it through getRxPerissions.
        this.mRxPermissions = new RxPermissions(this);
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getRxPerissions();
    }

    @Override
    public void onRequestPermissionSuccess() {
        // The countdown starts only after the permission request succeeds.
        mPresenter.timeTask();
    }

    @Override
    public RxPermissions getRxPerissions() {
        return mRxPermissions;
    }

    @Override
    public void launchMain() {
        // 引导页看完前 guide 没有存成 false，仍进入引导页
        if (DataHelper.getBooleanSF(this, Constant.GUIDE_KEY)) {
            // The GUIDE_KEY flag is read from shared preferences through DataHelper. When it is
            // true, the WelcomeGuide route opens; otherwise the Main route does.
            Routers.open(this, CommentUtils.UriParas("WelcomeGuide"));
        } else {
            Routers.open(this, CommentUtils.UriParas("Main"));
        }
        // Finishing the splash takes it off the back stack, so Back from the next screen does not
        // return here.
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the intent through UiUtils rather than this activity's own startActivity.
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
