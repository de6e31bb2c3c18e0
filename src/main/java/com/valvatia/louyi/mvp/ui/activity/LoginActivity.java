/*
 * Runs the login screen: it prefills the last user name, checks that phone and password are not
 * empty, and passes both to the presenter only when the network is reachable. Each button click is
 * a throttled stream. The presenter drives the loading dialog and calls loginSuccess, which posts
 * a message tagged "intoMain" for the main screen and then finishes this activity. Dismissing the
 * loading dialog also makes the presenter drop its subscriptions. A message tagged "LoginAtivity"
 * can close the screen from elsewhere.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerLoginComponent;
import com.valvatia.louyi.di.module.LoginModule;
import com.valvatia.louyi.mvp.contract.LoginContract;
import com.valvatia.louyi.mvp.presenter.LoginPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Router("Login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_password)
    TextView forget_password;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, so the injected mPresenter can call back
        // into it.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the phone field with the user name that DataUtils last stored.
        edit_phone.setText(DataUtils.getLasterUserName());
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens the register route once; this screen is then finished after routing.
        RxView.clicks(register)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Routers.open(LoginActivity.this, CommentUtils.UriParas("Register"));
                    killMyself();
                });
        RxView.clicks(bt_login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The empty-field check runs first and shows its own toast; the network check
                    // comes second, so an empty field never reaches the network test.
                    if (checkLogingParams()) {
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                            mPresenter.login(edit_phone.getText().toString(), edit_password.getText().toString());
                        } else {
                            showMessage(getString(R.string.net_work_error));
                        }
                    }
                });
        RxView.clicks(forget_password)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Routers.open(LoginActivity.this, CommentUtils.UriParas("ForgetPassword"));
                });
    }

    /**
     * The phone is checked before the password, so at most one toast shows: with both fields
     * empty, only the phone message appears. A field holding only spaces counts as filled, because
     * TextUtils.isEmpty tests length only.
     */
    private boolean checkLogingParams() {
        boolean flag = true;
        if (TextUtils.isEmpty(edit_phone.getText())) {
            flag = false;
            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_password.getText())) {
            flag = false;
            Toast.makeText(this, getString(R.string.password_not_null), Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    @Override
    public void showLoading() {
        StyledDialog.buildLoading(this, getString(R.string.logining))
                .show()
                .setOnDismissListener(dialog -> {
                    StyledDialog.dismissLoading();
                    mPresenter.removeSubscribe();
                });
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is built.
        Preconditions.checkNotNull(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The task moves to the background only when the app manager reports this screen as the
        // current activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPresenter.getAppManager().getCurrentActivity() instanceof LoginActivity) {
            moveTaskToBack(true);
        }
        // The back key is reported as handled in every case, so super never finishes this activity
        // on back; other keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSuccess() {
        // The message is posted before finish so the main screen can react while this screen
        // closes.
        sendMessage();
        killMyself();
    }

    /**
     * 发消息到首页界面
     */
    private void sendMessage() {
        Message message = new Message();
        message.what = Constant.LOGIN_SUCCESS_CODE;
        // The "intoMain" tag matches the subscriber in MainActivity, which selects the customers
        // tab on this code.
        EventBus.getDefault().post(message, "intoMain");
    }

    /**
     * 接收关闭本界面的消息
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "LoginAtivity")
    private void onRecevice(Message msg) {
        // Only the finish code is acted on; every other code is ignored.
        switch (msg.what) {
            case Constant.LOGIN_FIISH_CODE:
                killMyself();
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Both input fields are listed for the base activity's soft-keyboard handling.
        return new int[]{R.id.edit_phone, R.id.edit_password};
    }
}
