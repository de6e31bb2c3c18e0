/*
 * Shows a building's selling points, which arrive as an HTML string in the intent extra
 * "sellPoint", in a single TextView. setupActivityComponent wires the presenter through the Dagger
 * component, and initView supplies the layout. initData reads the extra and turns it into styled
 * text on a background thread, fetching images through ResouroceImageGetter. If that conversion
 * fails, the same HTML is shown without images. The toolbar back button goes through killMyself,
 * which only calls finish().
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.di.component.DaggerBuildSellPointComponent;
import com.valvatia.louyi.di.module.BuildSellPointModule;
import com.valvatia.louyi.mvp.contract.BuildSellPointContract;
import com.valvatia.louyi.mvp.presenter.BuildSellPointPresenter;
import com.valvatia.louyi.mvp.ui.widget.ResouroceImageGetter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 楼盘卖点：显示楼盘详情传来的 HTML（extra "sellPoint"），图片在后台线程加载
 */
public class BuildSellPointActivity extends ToolBarBaseActivity<BuildSellPointPresenter> implements BuildSellPointContract.View, ToobarEventListener.OnBackBtnClickListener {
    /**
     * Found in initData. It is only written by the subscriber, which runs on the main thread.
     */
    private TextView tx_html;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBuildSellPointComponent
                .builder()
                .appComponent(appComponent)
                .buildSellPointModule(new BuildSellPointModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_build_sell_point_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tx_html = (TextView) findViewById(R.id.tx_html);
        // The extra is read once. html is effectively final, so the error callback can reuse it
        // for the fallback rendering.
        String html = getIntent().getStringExtra("sellPoint");
        // A null or empty extra returns here, which leaves the view blank and starts no background
        // work. Otherwise parsing runs on an io thread and setText runs on the main thread. Any
        // error during parsing falls back to Html.fromHtml with no image getter.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        // ResouroceImageGetter 在调用线程上下载图片，所以解析放在 io 线程
        Observable.just(html)
                .map(s -> Html.fromHtml(s, new ResouroceImageGetter(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(spanned -> tx_html.setText(spanned), throwable -> tx_html.setText(Html.fromHtml(html)));
    }

    @Override
    protected void setIconOrText() {
        // Turns on the toolbar back icon; setEvent then sends its clicks to onBackButtonClick.
        isShowBackIcon(true);
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    /**
     * Left empty, so no loading indicator ever shows on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before reaching the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here; otherwise the start is handed to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
