/*
 * Binds the alphabetical customer row's header, letter, info block, name and mobile views to the
 * holder's fields with ButterKnife lookups, and releases them on unbind. Each binding serves one
 * holder, and a second unbind call throws because the target is already cleared.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class CustomerItemHolder_ViewBinding implements Unbinder {
  private CustomerItemHolder target;

  @UiThread
  public CustomerItemHolder_ViewBinding(CustomerItemHolder target, View source) {
    this.target = target;

    // Each field becomes null if the row layout has no view with that id, rather than the lookup
    // failing.
    target.rl_letter = Utils.findOptionalViewAsType(source, R.id.rl_letter, "field 'rl_letter'", RelativeLayout.class);
    target.tv_letter = Utils.findOptionalViewAsType(source, R.id.tv_letter, "field 'tv_letter'", TextView.class);
    target.ll_info = Utils.findOptionalViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findOptionalViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable while this.target is set to null, so the fields
    // can still be cleared below.
    CustomerItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_letter = null;
    target.tv_letter = null;
    target.ll_info = null;
    target.tv_name = null;
    target.tv_tel = null;
  }
}
