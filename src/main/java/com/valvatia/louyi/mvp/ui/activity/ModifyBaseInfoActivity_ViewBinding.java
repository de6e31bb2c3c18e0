/*
 * Looks up the three views of ModifyBaseInfoActivity by id and assigns them to its fields, then
 * clears those fields again in unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root view.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class ModifyBaseInfoActivity_ViewBinding implements Unbinder {
  private ModifyBaseInfoActivity target;

  @UiThread
  public ModifyBaseInfoActivity_ViewBinding(ModifyBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBaseInfoActivity_ViewBinding(ModifyBaseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.new_base_info = Utils.findRequiredViewAsType(source, R.id.new_base_info, "field 'new_base_info'", TextView.class);
    target.edit_new_base_info = Utils.findRequiredViewAsType(source, R.id.edit_new_base_info, "field 'edit_new_base_info'", TextView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBaseInfoActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_base_info = null;
    target.edit_new_base_info = null;
    target.bt_save = null;
  }
}
