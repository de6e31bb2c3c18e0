/*
 * Binds RegisterActivity's view fields. The constructor looks up each view by id under a root view
 * and assigns it to the matching field, and unbind sets every field back to null. The one-argument
 * constructor uses the activity window's decor view as that root, so the activity's layout must
 * already be set. Each instance serves one target and can be unbound only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class; the quoted field text is the description used in that error.
    target.radio_role = Utils.findRequiredViewAsType(source, R.id.radio_role, "field 'radio_role'", RadioGroup.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.rb_agency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rb_agency'", RadioButton.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.bt_get_vcode = Utils.findRequiredViewAsType(source, R.id.bt_get_vcode, "field 'bt_get_vcode'", Button.class);
    target.edit_vcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'edit_vcode'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.rl_view_password = Utils.findRequiredViewAsType(source, R.id.rl_view_password, "field 'rl_view_password'", AutoRelativeLayout.class);
    target.image_view_password = Utils.findRequiredViewAsType(source, R.id.image_view_password, "field 'image_view_password'", ImageView.class);
    target.register_agreement = Utils.findRequiredViewAsType(source, R.id.register_agreement, "field 'register_agreement'", TextView.class);
    target.bt_register = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", Button.class);
    target.register_tishi = Utils.findRequiredViewAsType(source, R.id.register_tishi, "field 'register_tishi'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second call hits the
    // IllegalStateException instead of clearing again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all twelve bound views; the activity must not use these
    // fields after unbind.
    target.radio_role = null;
    target.rb_personal = null;
    target.rb_agency = null;
    target.edit_phone = null;
    target.bt_get_vcode = null;
    target.edit_vcode = null;
    target.edit_password = null;
    target.rl_view_password = null;
    target.image_view_password = null;
    target.register_agreement = null;
    target.bt_register = null;
    target.register_tishi = null;
  }
}
