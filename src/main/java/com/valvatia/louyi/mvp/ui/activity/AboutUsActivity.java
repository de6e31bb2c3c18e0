/*
 * Shows an about screen with the app version taken from WEApplication.APP_VERSION and a contact
 * number that, when tapped, opens a two-button confirmation alert and then the dialer. The toolbar
 * base activity supplies the hooks: initView names the layout, initData fills the BindView fields,
 * setIconOrText sets up the toolbar, and setEvent sends back-icon taps to onBackButtonClick, which
 * closes the activity.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * Registers this screen with activityrouter under the route name "About", so it can be opened by
 * that name.
 */
@Router("About")
public class AboutUsActivity extends ToolBarBaseActivity implements ToobarEventListener.OnBackBtnClickListener {


    @BindView(R.id.app_version)
    TextView app_version;
    @BindView(R.id.tx_mobile)
    TextView tx_mobile;

    /**
     * Left empty because this screen has no presenter or component to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain the app_version and tx_mobile ids, or the BindView fields cannot
        // be bound before initData reads them.
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        app_version.setText("当前版本V" + WEApplication.APP_VERSION);
        // throttleFirst lets one tap through and drops the rest for one second, so a tap at 0.0s
        // and another at 0.4s open a single dialog, while a tap at 1.2s opens a new one.
        RxView.clicks(tx_mobile).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showTelDialog("0123-45678900"));
    }

    private void showTelDialog(String tel) {
        // Buttons map in order: the first label from setBtnText (cancel) fires onFirst, and the
        // second (confirm) fires onSecond.
        StyledDialog.buildIosAlert(AboutUsActivity.this, getString(R.string.call_phone), tel, new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialog.dismissLoading();
            }

            @Override
            public void onSecond() {
                // Confirm opens the dialer with the number; dialing needs no permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        }).setBtnText(getString(R.string.cancel), getString(R.string.confim))
                .setTitleSize(14).setMsgSize(16)
                .setBtnColor(R.color.menu_normal, R.color.menu_checked, R.color.menu_normal).show();
    }

    @Override
    protected void setIconOrText() {
        isShowBackIcon(true);
        setMiddleTitleText(getString(R.string.about_us));
    }

    @Override
    protected void setEvent() {
        // Without this registration the toolbar back icon would not reach onBackButtonClick.
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        finish();
    }
}
