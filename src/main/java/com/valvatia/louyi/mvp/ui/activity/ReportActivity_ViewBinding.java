/*
 * Binds ReportActivity's thirteen view fields by id under a root view and clears them again in
 * unbind. The one-argument constructor takes the activity window's decor view as the root. Several
 * fields named bt_ are requested as TextView; the lookup accepts any view that is an instance of
 * the requested class.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given type,
    // naming the field in the error message.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.bt_input = Utils.findRequiredViewAsType(source, R.id.bt_input, "field 'bt_input'", TextView.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.tx_mobile = Utils.findRequiredViewAsType(source, R.id.tx_mobile, "field 'tx_mobile'", TextView.class);
    target.radio_purpose = Utils.findRequiredViewAsType(source, R.id.radio_purpose, "field 'radio_purpose'", RadioGroup.class);
    target.rb_strong = Utils.findRequiredViewAsType(source, R.id.rb_strong, "field 'rb_strong'", RadioButton.class);
    target.rb_nomal = Utils.findRequiredViewAsType(source, R.id.rb_nomal, "field 'rb_nomal'", RadioButton.class);
    target.rb_weak = Utils.findRequiredViewAsType(source, R.id.rb_weak, "field 'rb_weak'", RadioButton.class);
    target.bt_add = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'bt_add'", TextView.class);
    target.rl_add_purpose_loft = Utils.findRequiredViewAsType(source, R.id.rl_add_purpose_loft, "field 'rl_add_purpose_loft'", RelativeLayout.class);
    target.ll_purpose_loft = Utils.findRequiredViewAsType(source, R.id.ll_purpose_loft, "field 'll_purpose_loft'", LinearLayout.class);
    target.bt_report = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'bt_report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later unbind throw
    // IllegalStateException.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view references are dropped; the activity must not touch these fields after
    // unbind.
    target.edit_name = null;
    target.tx_name = null;
    target.bt_input = null;
    target.edit_mobile = null;
    target.tx_mobile = null;
    target.radio_purpose = null;
    target.rb_strong = null;
    target.rb_nomal = null;
    target.rb_weak = null;
    target.bt_add = null;
    target.rl_add_purpose_loft = null;
    target.ll_purpose_loft = null;
    target.bt_report = null;
  }
}
