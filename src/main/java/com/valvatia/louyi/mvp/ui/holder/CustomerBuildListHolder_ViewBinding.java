/*
 * Looks up the customer-build row's views by id, stores them in the holder's fields, and clears
 * them again on unbind; the lookups are optional, so a view absent from the layout leaves its
 * field null rather than failing the binding.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyachi.stepview.HorizontalStepView;
import com.valvatia.louyi.R;

public class CustomerBuildListHolder_ViewBinding implements Unbinder {
  private CustomerBuildListHolder target;

  @UiThread
  public CustomerBuildListHolder_ViewBinding(CustomerBuildListHolder target, View source) {
    // Kept so unbind can find the fields to clear and can tell whether it already ran.
    this.target = target;

    target.tx_build_name = Utils.findOptionalViewAsType(source, R.id.tx_build_name, "field 'tx_build_name'", TextView.class);
    target.aintention_im = Utils.findOptionalViewAsType(source, R.id.aintention_im, "field 'aintention_im'", ImageView.class);
    target.tx_name = Utils.findOptionalViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_tel = Utils.findOptionalViewAsType(source, R.id.tx_tel, "field 'tx_tel'", TextView.class);
    target.tx_state = Utils.findOptionalViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    // The step indicator is looked up by its own class, HorizontalStepView, rather than as a plain
    // view.
    target.step_view = Utils.findOptionalViewAsType(source, R.id.step_view, "field 'step_view'", HorizontalStepView.class);
    target.tx_desc = Utils.findOptionalViewAsType(source, R.id.tx_desc, "field 'tx_desc'", TextView.class);
    target.tx_createTime = Utils.findOptionalViewAsType(source, R.id.tx_createTime, "field 'tx_createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBuildListHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call meets the null check above.
    this.target = null;

    // Every field set in the constructor is cleared, dropping the holder's references to the
    // views.
    target.tx_build_name = null;
    target.aintention_im = null;
    target.tx_name = null;
    target.tx_tel = null;
    target.tx_state = null;
    target.step_view = null;
    target.tx_desc = null;
    target.tx_createTime = null;
  }
}
