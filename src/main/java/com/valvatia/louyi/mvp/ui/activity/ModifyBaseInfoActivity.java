/*
 * Lets the user edit one profile field, picked by an integer "type" read from the launching
 * Intent, and submits the new value through the presenter. initData reads "type" and the current
 * "info" text, and setIconOrText uses type to choose the title, label and hint. setEvent wires the
 * save button so that a click passes checkParams and then a network check before
 * mPresenter.modifyBaseInfo receives the type and the trimmed text. All three read the type field,
 * so initData has to run before them. sendMessage, part of the view contract, posts a success
 * message on the EventBus tag "modifyBaseInfo" for any subscriber listening on that tag.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.di.component.DaggerModifyBaseInfoComponent;
import com.valvatia.louyi.di.module.ModifyBaseInfoModule;
import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.presenter.ModifyBaseInfoPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * Reachable under the route name "ModifyBaseInfo". Callers must pass "type" as a decimal string
 * that matches one of the Constant.MODIFY_TYPE_* values, and "info" as a string extra.
 */
@Router("ModifyBaseInfo")
public class ModifyBaseInfoActivity extends ToolBarBaseActivity<ModifyBaseInfoPresenter> implements ModifyBaseInfoContract.View, ToobarEventListener.OnBackBtnClickListener {

    /**
     * Label naming the field being changed; its text is set per type in setIconOrText.
     */
    @BindView(R.id.new_base_info)
    TextView new_base_info;
    /**
     * Holds the editable value: it is prefilled with info, and its trimmed text is both validated
     * and sent.
     */
    @BindView(R.id.edit_new_base_info)
    TextView edit_new_base_info;
    @BindView(R.id.bt_save)
    Button bt_save;

    /**
     * Selector parsed from the Intent; it drives the title, label, hint and validation rules, and
     * is passed unchanged to the presenter.
     */
    private int type;
    /**
     * The field's current value, used only to prefill the input.
     */
    private String info;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view so that mPresenter gets injected;
        // the save handler relies on mPresenter at click time.
        DaggerModifyBaseInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .modifyBaseInfoModule(new ModifyBaseInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_baseinfo_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra arrives as a string, so it is parsed, e.g. "3" becomes 3. Integer.valueOf
        // throws NumberFormatException if the extra is absent or not a decimal number.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
        info = getIntent().getStringExtra("info");
        // Prefills the current value so the user edits it instead of retyping it; a null info
        // leaves the field empty.
        edit_new_base_info.setText(info);
    }

    @Override
    public void showLoading() {
        // Blocking loading dialog with the "setting" text; hideLoading dismisses it.
        StyledDialog.buildLoading(this, getString(R.string.setting)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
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
        // Maps type to the title, label and hint. A type matching no case leaves the layout's own
        // texts in place.
        switch (type) {
            case Constant.MODIFY_TYPE_EMAIL:
                setMiddleTitleText(getString(R.string.modify_email));
                new_base_info.setText(getString(R.string.md_email));
                edit_new_base_info.setHint(getString(R.string.edit_email));
                break;
            case Constant.MODIFY_TYPE_NAME:
                setMiddleTitleText(getString(R.string.modify_name));
                new_base_info.setText(getString(R.string.md_name));
                edit_new_base_info.setHint(getString(R.string.edit_name));
                break;
            case Constant.MODIFY_TYPE_NICKNAME:
                setMiddleTitleText(getString(R.string.modify_nickname));
                new_base_info.setText(getString(R.string.md_nickName));
                edit_new_base_info.setHint(getString(R.string.edit_nickname));
                break;
            case Constant.MODIFY_TYPE_WEIXIN:
                setMiddleTitleText(getString(R.string.modify_weixin));
                new_base_info.setText(getString(R.string.md_weixin));
                edit_new_base_info.setHint(getString(R.string.edit_weixin));
                break;
            case Constant.MODIFY_TYPE_PHONE:
                setMiddleTitleText(getString(R.string.modify_phone));
                new_base_info.setText(getString(R.string.phone));
                edit_new_base_info.setHint(getString(R.string.edit_phone));
                break;
        }
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
        // throttleFirst passes the first click and drops the rest within the next second: taps at
        // 0 ms and 400 ms send one request, while a further tap at 1200 ms sends another.
        RxView.clicks(bt_save)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Local validation runs first and shows its own message; only valid input is
                    // then checked for connectivity and sent.
                    if (checkParams()) {
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                            mPresenter.modifyBaseInfo(type, edit_new_base_info.getText().toString().trim());
                        } else {
                            showMessage(getString(R.string.net_work_error));
                        }
                    }
                });
    }

    /**
     * Returns false and shows one snackbar for the first rule that fails. Every listed type
     * rejects text that is blank after trimming, and email and phone also check the format through
     * CommentUtils. For example, "   " entered as a name trims to "", fails isEmpty and shows the
     * edit_name hint. An unmatched type returns true with no checks.
     */
    private boolean checkParams() {
        boolean result = true;
        switch (type) {
            case Constant.MODIFY_TYPE_EMAIL://email
                if (TextUtils.isEmpty(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_email));
                } else if (!CommentUtils.checkEmail(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_true_email));
                }
                break;
            case Constant.MODIFY_TYPE_NAME://name
                if (TextUtils.isEmpty(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_name));
                }
                break;
            case Constant.MODIFY_TYPE_NICKNAME://nickname
                if (TextUtils.isEmpty(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_nickname));
                }
                break;
            case Constant.MODIFY_TYPE_WEIXIN://weixin
                if (TextUtils.isEmpty(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_weixin));
                }
                break;
            case Constant.MODIFY_TYPE_PHONE://phone
                if (TextUtils.isEmpty(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_phone));
                } else if (!CommentUtils.isMobileNO2Contact(edit_new_base_info.getText().toString().trim())) {
                    result = false;
                    showMessage(getString(R.string.edit_true_phone));
                }
                break;
        }
        return result;
    }

    @Override
    public void onBackButtonClick() {
        killMyself();
    }

    @Override
    public void sendMessage() {
        // The message carries only what = MODIFTY_SUCCESS_CODE and no payload; only subscribers
        // registered for the "modifyBaseInfo" tag receive it.
        Message message = new Message();
        message.what = Constant.MODIFTY_SUCCESS_CODE;
        EventBus.getDefault().post(message, "modifyBaseInfo");
    }
}
