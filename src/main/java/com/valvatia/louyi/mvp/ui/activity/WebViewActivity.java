/*
 * Web page screen opened through the "WebView" route. initData loads the URL from the "loadUrl"
 * intent extra into the layout's WebView. The toolbar shows a back icon whose click finishes the
 * page. setupActivityComponent does nothing, so no Dagger injection takes place.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.jess.arms.di.component.AppComponent;

/**
 * 网页：打开路由参数 loadUrl 指向的页面（如注册协议）
 */
@Router("WebView")
public class WebViewActivity extends ToolBarBaseActivity implements ToobarEventListener.OnBackBtnClickListener {
    private WebView web_view;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        web_view = (WebView) findViewById(R.id.web_view);
        // Setting a WebViewClient makes this WebView load links itself instead of handing them to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("loadUrl"));
    }

    @Override
    protected void setIconOrText() {
        isShowBackIcon(true);
    }

    @Override
    protected void setEvent() {
        // Registers this activity as the back-icon listener, which routes the click to
        // onBackButtonClick.
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        finish();
    }
}
