/*
 * Lets the user change their password through three fields: the old password, the new one and a
 * repeat of the new one. The fields are checked locally, and then the trimmed old and new
 * passwords go to mPresenter.modifyUserPwd. The save handler is wired in initData, while setEvent
 * only registers the back listener. Validation errors show as Toasts, whereas the network error
 * and presenter messages go through showMessage as a snackbar.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.ToobarEventListener;
import com.valvatia.louyi.common.base.ToolBarBaseActivity;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.di.component.DaggerModifyPasswordComponent;
import com.valvatia.louyi.di.module.ModifyPasswordModule;
import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;
import com.valvatia.louyi.mvp.presenter.ModifyPasswordPresenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.hss01248.dialog.StyledDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.concurrent.TimeUnit;

/**
 * Reachable under the route name "ModifyPassword"; no Intent extras are read.
 */
@Router("ModifyPassword")
public class ModifyPasswordActivity extends ToolBarBaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View, ToobarEventListener.OnBackBtnClickListener {

    @BindView(R.id.edit_old_password)
    EditText edit_old_password;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.edit_new_password_repeat)
    EditText edit_new_password_repeat;
    @BindView(R.id.bt_save)
    Button bt_save;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerModifyPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .modifyPasswordModule(new ModifyPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_password_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clicks within one second of an accepted click are dropped, so a double tap sends one
        // request. mPresenter is read only when a click arrives.
        RxView.clicks(bt_save)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (checkParams()) {
                        if (CommentUtils.isNetworkAccessiable(getApplicationContext())) {
                            // Only the old and new passwords are sent; the repeat field serves
                            // just the local comparison.
                            mPresenter.modifyUserPwd(edit_old_password.getText().toString().trim(),
                                    edit_new_password.getText().toString().trim());
                        } else {
                            showMessage(getString(R.string.net_work_error));
                        }
                    }
                });
    }

    @Override
    public void showLoading() {
        StyledDialog.buildLoading(this, getString(R.string.setting)).show();
    }

    @Override
    public void hideLoading() {
        StyledDialog.dismissLoading();
    }

    /**
     * Stops at the first failure and shows one Toast for it. It checks in this order: old, new and
     * repeat each non-blank, then all three accepted by CommentUtils.checkPassword, then repeat
     * equal to new. For example, if all three are non-blank and pass checkPassword, a new "x1"
     * with a repeat "x2" yields password_not_repeat and false.
     */
    private boolean checkParams() {
        boolean result = true;
        if (TextUtils.isEmpty(edit_old_password.getText().toString().trim())) {
            result = false;
            Toast.makeText(this, getString(R.string.edit_old_password), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_new_password.getText().toString().trim())) {
            result = false;
            Toast.makeText(this, getString(R.string.edit_new_password), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_new_password_repeat.getText().toString().trim())) {
            result = false;
            Toast.makeText(this, getString(R.string.edit_new_password_repeat), Toast.LENGTH_SHORT).show();
        } else if (CommentUtils.checkPassword(edit_old_password.getText().toString().trim()) && CommentUtils.checkPassword(edit_new_password.getText().toString().trim())
                && CommentUtils.checkPassword(edit_new_password_repeat.getText().toString().trim())) {
            // Both sides are trimmed before the comparison, so trailing spaces never cause a
            // mismatch; the comparison stays case-sensitive.
            if (!edit_new_password_repeat.getText().toString().trim().equals(edit_new_password.getText().toString().trim())) {
                result = false;
                Toast.makeText(this, getString(R.string.password_not_repeat), Toast.LENGTH_SHORT).show();
            }
        } else {
            result = false;
            Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show();

        }
        return result;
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
        setMiddleTitleText(getString(R.string.modify_password));
    }

    @Override
    protected void setEvent() {
        setOnBackBtnClickListener(this);
    }

    @Override
    public void onBackButtonClick() {
        // Closes the screen without saving anything.
        finish();
    }
}
