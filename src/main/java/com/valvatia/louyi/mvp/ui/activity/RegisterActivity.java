/*
 * Registration screen. The user picks a role, enters a phone number, requests a verification code,
 * then sets a password and submits. Button clicks are throttled and then checked locally before
 * anything reaches the injected presenter: phone format, a non-empty code, the password rule and
 * network reachability. refreshTime, setButtonClicable and registerSuccess are the contract
 * callbacks through which results come back. The selected role is kept in type and password
 * visibility in isShow, and the listeners installed in setEvent read both. On success the screen
 * posts two EventBus messages, opens the Main route and finishes; the back icon and the left text
 * both return to Login.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerRegisterComponent;
import com.valvatia.louyi.di.module.RegisterModule;
import com.valvatia.louyi.mvp.contract.RegisterContract;
import com.valvatia.louyi.mvp.presenter.RegisterPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * Implements the register view contract and two toolbar listener interfaces; setEvent registers
 * this activity for both, so the toolbar's back icon and left text call onBackButtonClick and
 * onLeftTextClick here.
 */
@Router("Register")
public class RegisterActivity extends ToolBarBaseActivity<RegisterPresenter>
        implements RegisterContract.View,
        ToobarEventListener.OnBackBtnClickListener,ToobarEventListener.OnLeftTextClickListener{
    @BindView(R.id.radio_role)
    RadioGroup radio_role;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.rb_agency)
    RadioButton rb_agency;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.bt_get_vcode)
    Button bt_get_vcode;
    @BindView(R.id.edit_vcode)
    EditText edit_vcode;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.rl_view_password)
    AutoRelativeLayout rl_view_password;
    @BindView(R.id.image_view_password)
    ImageView image_view_password;
    @BindView(R.id.register_agreement)
    TextView register_agreement;
    @BindView(R.id.bt_register)
    Button bt_register;
    @BindView(R.id.register_tishi)
    AutoLinearLayout register_tishi;

    /**
     * Decides which branch showPassword takes next; it starts false and is flipped after every
     * tap.
     */
    private boolean isShow = false;
    /**
     * Role code sent with register: 0 when rb_personal is checked, 1 when rb_agency is; the int
     * default 0 holds until the radio listener fires.
     */
    private int type ;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a RegisterModule wrapping
        // this view, then injects this activity; the click handlers call mPresenter, so it has to
        // be set before any click reaches them.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout returned here holds every view that RegisterActivity_ViewBinding looks up by
        // id.
        return R.layout.activity_register_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void showLoading() {
        // The dismiss listener calls StyledDialog.dismissLoading, the same call hideLoading makes,
        // so closing the dialog by any route ends in that one call.
        StyledDialog.buildLoading(this,getString(R.string.registering)).show()
               .setOnDismissListener(dialog -> StyledDialog.dismissLoading());
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws before any toast is built if message is null; @NonNull alone is only an
        // annotation and enforces nothing at run time.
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
    protected void setIconOrText() {
        isShowBackIcon(true);
        setLeftText(getString(R.string.login));
        setLeftTextColor(getResources().getColor(R.color.menu_checked));
        isShowLeftText(true);
        setMiddleTitleText(getString(R.string.register));
        // Checking rb_personal selects the personal role in the UI; type is 0 in that case whether
        // or not the radio listener is attached yet.
        rb_personal.setChecked(true);
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        setOnLeftTextClickListener(this);

        // Maps the checked radio id to type; any other id leaves type unchanged.
        radio_role.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_personal:
                        type = 0;
                        break;
                    case R.id.rb_agency:
                        type = 1;
                        break;
                }
            }
        });

        // throttleFirst passes the first click and drops any others within one second, so taps at
        // 0 ms and 600 ms request only one code.
        RxView.clicks(bt_get_vcode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // checkPhone shows its own toast on failure, so nothing more is shown here.
                    if (checkPhone()) {
                        // Without a reachable network the request is skipped and the user sees the
                        // net_work_error message instead.
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                            // The trimmed number is sent, the text checkPhone validates.
                            mPresenter.getVCode(edit_phone.getText().toString().trim());
                        }else {
                            showMessage(getString(R.string.net_work_error));
                        }
                    }
                });

         rl_view_password.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 showPassword();
             }
         });

        RxView.clicks(bt_register)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // checkParams stops at the first failing field and toasts for it; only when
                    // every check passes is the network tested and the presenter called.
                    if (checkParams()) {
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())){
                            // All three values are trimmed, the same form checkParams validated;
                            // type carries the selected role.
                            mPresenter.register(type, edit_phone.getText().toString().trim(),
                                    edit_vcode.getText().toString().trim(),
                                    edit_password.getText().toString().trim());
                        } else {
                            showMessage(getString(R.string.net_work_error));
                        }

                    }
                });

        // Opens the registration agreement page
        RxView.clicks(register_tishi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Routers.open(this,CommentUtils.UriParas("WebView?loadUrl=http://app.example/web/agreement.html&type=1"));
                });

    }

    private void showPassword() {
        // With isShow true the field shows plain text and the not_view_password icon; otherwise it
        // is masked and shows view_password. The flag then flips, so the first tap (isShow false)
        // masks the field and the second shows it.
        if(isShow) {
            image_view_password.setBackground(getResources().getDrawable(R.mipmap.not_view_password));
            edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            image_view_password.setBackground(getResources().getDrawable(R.mipmap.view_password));
        }
        isShow = !isShow;

    }

    /**
     * Returns false and toasts on the first failure. Emptiness is tested on the untrimmed text, so
     * a field holding only spaces is not treated as empty here and reaches isMobileNO2Contact as
     * an empty trimmed string.
     */
    private boolean checkPhone() {
        boolean flag = true;

        if (TextUtils.isEmpty(edit_phone.getText()) ) {
            flag = false;
            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        } else if(!CommentUtils.isMobileNO2Contact(edit_phone.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.phone_is_ok), Toast.LENGTH_SHORT).show();
        }

        return flag;
    }

    /**
     * Checks run in a fixed order: phone empty, phone format, code empty, password empty, password
     * rule. Each branch toasts its own message and the else-if chain stops at the first failure;
     * for example, a valid phone with a blank code yields only vcode_not_null.
     */
    private boolean checkParams() {
        boolean flag = true;

        if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.phone_not_null), Toast.LENGTH_SHORT).show();
        }else if (!CommentUtils.isMobileNO2Contact(edit_phone.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.phone_is_ok), Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(edit_vcode.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.vcode_not_null), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_password.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.password_not_null), Toast.LENGTH_SHORT).show();
        } else if(!CommentUtils.checkPassword(edit_password.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show();
        }

        return flag;
    }

    @Override
    public void onBackButtonClick() {
        // Opens the Login route and then finishes this screen; onLeftTextClick does the same.
        Routers.open(this,CommentUtils.UriParas("Login"));
        killMyself();
    }

    @Override
    public void refreshTime(long time) {
        // A non-zero time is inserted into the time format string, so 45 shows the countdown text
        // with 45; zero switches the button to the request-again text.
        if (time != 0){
            bt_get_vcode.setText(String.format(getString(R.string.time),time));
        } else {
            bt_get_vcode .setText(getString(R.string.get_vcode_repeat));
        }
    }

    @Override
    public void setButtonClicable(boolean clicable) {

        // Only clickability changes; the button text stays under the control of refreshTime.
        bt_get_vcode.setClickable(clicable);
    }

    @Override
    public void registerSuccess() {
        // Both events are posted and Main is opened before finish, while this activity still
        // exists.
        sendMessage();
        killMyself();
    }

    private void sendMessage() {
        sendToLogin();
        sendToMain();
        // The Main route is opened only after both events have been posted.
        Routers.open(this,CommentUtils.UriParas("Main"));
    }

    // Tells the login screen to close
    private void sendToLogin() {
        // Delivered to EventBus subscribers registered under the tag string "LoginAtivity",
        // spelled exactly as here; what carries LOGIN_FIISH_CODE.
        Message message = new Message();
        message.what = Constant.LOGIN_FIISH_CODE;
        EventBus.getDefault().post(message, "LoginAtivity");
    }

    // Tells the main screen that the user has entered
    private void sendToMain() {
        // Posted under the tag "intoMain" with REGISTER_SUCCESS_CODE in what; a receiver has to
        // subscribe with the same tag string.
        Message message = new Message();
        message.what = Constant.REGISTER_SUCCESS_CODE;
        EventBus.getDefault().post(message, "intoMain");
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the three input fields, returned to the base activity through this override.
        return new int[]{R.id.edit_phone, R.id.edit_password,R.id.edit_vcode};
    }


    @Override
    public void onLeftTextClick() {
        // Same effect as the back icon: opens the Login route, then finishes.
        Routers.open(this,CommentUtils.UriParas("Login"));
        killMyself();
    }
}
