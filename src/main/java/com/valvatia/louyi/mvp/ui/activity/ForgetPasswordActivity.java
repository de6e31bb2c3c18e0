/*
 * Runs the password-reset screen: the user enters a phone number, asks for a verification code,
 * types a new password twice and submits. The injected presenter makes the requests, and this
 * activity first checks the input and the network. The presenter reaches back through the contract
 * methods: refreshTime and setButtonClicable update the code button, and sendMessage posts two
 * EventBus events. Two flags record the mode of each password box and flip on every tap of its eye
 * area. The back icon and the left toolbar text both open the login route and close this screen.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerForgetPasswordComponent;
import com.valvatia.louyi.di.module.ForgetPasswordModule;
import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.presenter.ForgetPasswordPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

@Router("ForgetPassword")
public class ForgetPasswordActivity extends ToolBarBaseActivity<ForgetPasswordPresenter>
        implements ForgetPasswordContract.View, ToobarEventListener.OnBackBtnClickListener
        , ToobarEventListener.OnLeftTextClickListener {

    @BindView(R.id.bt_get_vcode)
    Button bt_get_vcode;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_vcode)
    EditText edit_vcode;

    @BindView(R.id.bt_confim)
    Button bt_confim;

    @BindView(R.id.edit_password_repeat)
    EditText edit_password_repeat;

    /**
     * Starts false. showPassword reads it before flipping it, so the first tap takes the else
     * branch and masks the text with the view_password icon.
     */
    private boolean isShow = false;
    /**
     * Same role for the repeat box, read and flipped by showPasswordRepeat.
     */
    private boolean isRepeatShow = false;

    @BindView(R.id.image_view_password)
    ImageView image_view_password;

    @BindView(R.id.image_view_password_repeat)
    ImageView image_view_password_repeat;


    @BindView(R.id.rl_view_password)
    AutoRelativeLayout rl_view_password;
    @BindView(R.id.rl_view_password_repeat)
    AutoRelativeLayout rl_view_password_repeat;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))  //当前ForgetPasswordActivity的Module类(提供ForgetPasswordActivity本省的实体)
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    @Override
    public void showLoading() {
        // The dismiss listener also calls dismissLoading, so a dialog closed some other way goes
        // through the same call as hideLoading.
        StyledDialog.buildLoading(this, getString(R.string.finding)).show()
                .setOnDismissListener(dialog -> StyledDialog.dismissLoading());

    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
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
    protected void setIconOrText() {
        isShowBackIcon(true);
        isShowLeftText(true);
 setLeftTextColor(getResources().getColor(R.color.menu_checked));
        setLeftText(getString(R.string.login));
        setMiddleTitleText(getString(R.string.find_password));

    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        setOnLeftTextClickListener(this);
        // Code request: only the first tap in each second counts, then checkPhone must pass and
        // the network must be reachable before the presenter is asked for a code for the trimmed
        // number.
        RxView.clicks(bt_get_vcode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (checkPhone()) {
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                            mPresenter.getResetVcode(edit_phone.getText().toString().trim());
                        } else {
                            showMessage(getString(R.string.net_work_error));
                        }
                    }
                });
        // The surrounding eye areas take the taps; the toggle methods swap the icon backgrounds
        // themselves.
        rl_view_password.setOnClickListener(view -> showPassword());
        rl_view_password_repeat.setOnClickListener(view -> showPasswordRepeat());
        // Submit goes through confim with the same one-second throttle, so a quick double tap
        // makes one request.
        RxView.clicks(bt_confim)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> confim());

    }

    /**
     * The current flag picks the branch: when isShow is true the text is shown plain with the
     * not_view_password icon, otherwise it is masked with view_password. The flag flips last, so
     * the next tap takes the other branch.
     */
    private void showPassword() {
        if (isShow) {
            image_view_password.setBackground(getResources().getDrawable(R.mipmap.not_view_password));
            edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            image_view_password.setBackground(getResources().getDrawable(R.mipmap.view_password));
        }
        isShow = !isShow;
    }

    /**
     * Same toggle as showPassword, applied to the repeat box and its own flag.
     */
    private void showPasswordRepeat() {
        if (isRepeatShow) {
            image_view_password_repeat.setBackground(getResources().getDrawable(R.mipmap.not_view_password));
            edit_password_repeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            image_view_password_repeat.setBackground(getResources().getDrawable(R.mipmap.view_password));
            edit_password_repeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        isRepeatShow = !isRepeatShow;
    }

    @Override
    public void onBackButtonClick() {
        // Opens the login route first, then finishes this screen.
        Routers.open(this, CommentUtils.UriParas("Login"));
        killMyself();
    }

    /**
     * Sends the phone, code and password, each trimmed, only after checkParams passes and the
     * network is reachable. Otherwise it shows a message and sends nothing.
     */
    private void confim() {
        if (checkParams()) {
            if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                mPresenter.updateUserPwd(edit_phone.getText().toString().trim(),
                        edit_vcode.getText().toString().trim(),
                        edit_password.getText().toString().trim());
            } else {
                showMessage(getString(R.string.net_work_error));
            }
        }
    }

    /**
     * One test covers both an empty field and a number that isMobileNO2Contact rejects, and both
     * cases show the same phone_not_null toast. The empty test reads the untrimmed text, so a
     * field of only spaces passes it and is left to the number check.
     */
    private boolean checkPhone() {
        boolean result = true;
        if (TextUtils.isEmpty(edit_phone.getText()) ||
                !CommentUtils.isMobileNO2Contact(edit_phone.getText().toString().trim())) {
            result = false;
            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Checks run in order and stop at the first failure, with one toast each: empty phone, invalid
     * phone, empty code, either password empty, mismatch, then checkPassword on both. For example,
     * "abc123" and "abc124" fail at the mismatch step, so checkPassword is never reached.
     */
    private boolean checkParams() {
        boolean result = true;
        if (TextUtils.isEmpty(edit_phone.getText())) {
            result = false;
            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        } else if (!CommentUtils.isMobileNO2Contact(edit_phone.getText().toString().trim())) {
            result = false;
            Toast.makeText(this, getString(R.string.phone_is_ok), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_vcode.getText())) {
            result = false;
            Toast.makeText(this, getString(R.string.vcode_not_null), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_password.getText()) ||
                TextUtils.isEmpty(edit_password_repeat.getText())) {
            result = false;
            Toast.makeText(this, getString(R.string.password_not_null), Toast.LENGTH_SHORT).show();
        } else if (!edit_password.getText().toString().equals(edit_password_repeat.getText().toString())) {
            result = false;
            Toast.makeText(this, getString(R.string.password_not_repeat), Toast.LENGTH_SHORT).show();
        } else if (!CommentUtils.checkPassword(edit_password.getText().toString()) || !CommentUtils.checkPassword(edit_password_repeat.getText().toString())) {
            result = false;
            Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    @Override
    public void refreshTime(long time) {
        // A nonzero time fills the time string template on the code button, for example 45 gives
        // the template with 45. Zero restores the get-again label.
        if (time != 0) {
            bt_get_vcode.setText(String.format(getString(R.string.time), time));
        } else {
            bt_get_vcode.setText(getString(R.string.get_vcode_repeat));

        }
    }

    @Override
    public void sendMessage() {
        sendToLogin();
        sendToMain();
    }

    private void sendToMain() {
        // Each post builds a new Message, so the two events never share one object.
        Message message = new Message();
        message.what = Constant.LOGIN_SUCCESS_CODE;
        EventBus.getDefault().post(message, "intoMain");
    }

    private void sendToLogin() {
        Message message = new Message();
        message.what = Constant.LOGIN_FIISH_CODE;
        EventBus.getDefault().post(message, "LoginAtivity");
    }

    @Override
    public void setButtonClicable(boolean clicable) {
        // Affects only the code button; the submit button stays clickable either way.
        bt_get_vcode.setClickable(clicable);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.edit_phone, R.id.edit_password, R.id.edit_vcode, R.id.edit_password_repeat};
    }

    @Override
    public void onLeftTextClick() {
        Routers.open(this, CommentUtils.UriParas("Login"));
        killMyself();
    }
}
