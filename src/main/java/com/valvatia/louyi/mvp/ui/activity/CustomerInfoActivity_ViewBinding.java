/*
 * Looks up eight views of a CustomerInfoActivity by resource id and assigns them to its fields,
 * then sets those fields back to null on unbind. The binding holds its target from construction
 * until unbind, and it can be unbound only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  private CustomerInfoActivity target;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class.
    // The quoted field name goes into that error.
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.im_msg = Utils.findRequiredViewAsType(source, R.id.im_msg, "field 'im_msg'", ImageView.class);
    target.im_tel = Utils.findRequiredViewAsType(source, R.id.im_tel, "field 'im_tel'", ImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_tel = Utils.findRequiredViewAsType(source, R.id.tx_tel, "field 'tx_tel'", TextView.class);
    target.loft_list = Utils.findRequiredViewAsType(source, R.id.loft_list, "field 'loft_list'", RecyclerView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views once it is unbound.
    target.im_back = null;
    target.rl_back = null;
    target.im_msg = null;
    target.im_tel = null;
    target.tx_name = null;
    target.tx_tel = null;
    target.loft_list = null;
    target.ll_recommend = null;
  }
}
