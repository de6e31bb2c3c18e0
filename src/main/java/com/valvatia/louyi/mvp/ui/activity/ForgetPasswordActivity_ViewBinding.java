/*
 * Connects the ten views of the reset-password form: the phone, code, password and repeat-password
 * inputs, the get-code and confirm buttons, and for each password field an eye image and the
 * layout that wraps it. The lookups run in order and every one is required. If any id is missing
 * or has the wrong widget type, the constructor throws, and fields assigned before that point stay
 * set.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the @BindView fields of ForgetPasswordActivity to their views, and clears them on unbind.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The one-argument form searches the whole window, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // bt_get_vcode and bt_confim must be Button widgets and the four inputs EditText widgets,
    // because each lookup checks the type.
    target.bt_get_vcode = Utils.findRequiredViewAsType(source, R.id.bt_get_vcode, "field 'bt_get_vcode'", Button.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_vcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'edit_vcode'", EditText.class);
    target.bt_confim = Utils.findRequiredViewAsType(source, R.id.bt_confim, "field 'bt_confim'", Button.class);
    target.edit_password_repeat = Utils.findRequiredViewAsType(source, R.id.edit_password_repeat, "field 'edit_password_repeat'", EditText.class);
    target.image_view_password = Utils.findRequiredViewAsType(source, R.id.image_view_password, "field 'image_view_password'", ImageView.class);
    target.image_view_password_repeat = Utils.findRequiredViewAsType(source, R.id.image_view_password_repeat, "field 'image_view_password_repeat'", ImageView.class);
    // The two rl_ containers are typed as AutoRelativeLayout, so the layout must use that class
    // for these ids, not a plain RelativeLayout.
    target.rl_view_password = Utils.findRequiredViewAsType(source, R.id.rl_view_password, "field 'rl_view_password'", AutoRelativeLayout.class);
    target.rl_view_password_repeat = Utils.findRequiredViewAsType(source, R.id.rl_view_password_repeat, "field 'rl_view_password_repeat'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the ten fields that the constructor set, in the same order.
    target.bt_get_vcode = null;
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_vcode = null;
    target.bt_confim = null;
    target.edit_password_repeat = null;
    target.image_view_password = null;
    target.image_view_password_repeat = null;
    target.rl_view_password = null;
    target.rl_view_password_repeat = null;
  }
}
