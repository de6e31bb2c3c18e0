/*
 * Looks up the adviser row's views by id, stores them in the holder's fields, and clears those
 * fields again on unbind; each lookup is optional, so a view missing from the layout leaves its
 * field null.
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

public class AdviserHolder_ViewBinding implements Unbinder {
  private AdviserHolder target;

  @UiThread
  public AdviserHolder_ViewBinding(AdviserHolder target, View source) {
    // Kept so unbind can find the fields to clear and can tell whether it already ran.
    this.target = target;

    target.rl_item = Utils.findOptionalViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.checkbox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tx_name = Utils.findOptionalViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_mobile = Utils.findOptionalViewAsType(source, R.id.tx_mobile, "field 'tx_mobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviserHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.rl_item = null;
    target.checkbox = null;
    target.tx_name = null;
    target.tx_mobile = null;
  }
}
