/*
 * Binds the views of one row layout to a SelectLoftHolder and later releases them. The constructor
 * looks up six views by id inside the given source view and stores them in the holder's fields.
 * unbind then nulls those fields and its own target reference, so the holder stops holding the
 * views.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class SelectLoftHolder_ViewBinding implements Unbinder {
  private SelectLoftHolder target;

  @UiThread
  public SelectLoftHolder_ViewBinding(SelectLoftHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without this id leaves the field null instead of
    // failing.
    target.rl_item = Utils.findOptionalViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.checkbox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_average = Utils.findOptionalViewAsType(source, R.id.tv_average, "field 'tv_average'", TextView.class);
    target.tv_commison = Utils.findOptionalViewAsType(source, R.id.tv_commison, "field 'tv_commison'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoftHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.checkbox = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_average = null;
    target.tv_commison = null;
  }
}
