/*
 * Connects MineFragment's fifteen view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in source and assigns the cast view to the
 * matching field. unbind clears the stored fragment first, then sets every one of those fields
 * back to null, so each binding can be unbound only once.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a sign of a
   * second call.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted field name appears in that error.
    target.rl_mine_info = Utils.findRequiredViewAsType(source, R.id.rl_mine_info, "field 'rl_mine_info'", AutoRelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.rl_person_count = Utils.findRequiredViewAsType(source, R.id.rl_person_count, "field 'rl_person_count'", AutoRelativeLayout.class);
    target.rl_bill_state_1 = Utils.findRequiredViewAsType(source, R.id.rl_bill_state_1, "field 'rl_bill_state_1'", AutoRelativeLayout.class);
    target.rl_bill_state_2 = Utils.findRequiredViewAsType(source, R.id.rl_bill_state_2, "field 'rl_bill_state_2'", AutoRelativeLayout.class);
    target.rl_bill_state_3 = Utils.findRequiredViewAsType(source, R.id.rl_bill_state_3, "field 'rl_bill_state_3'", AutoRelativeLayout.class);
    target.rl_bill_state_4 = Utils.findRequiredViewAsType(source, R.id.rl_bill_state_4, "field 'rl_bill_state_4'", AutoRelativeLayout.class);
    target.rl_bill_state_5 = Utils.findRequiredViewAsType(source, R.id.rl_bill_state_5, "field 'rl_bill_state_5'", AutoRelativeLayout.class);
    target.ll_customer_report = Utils.findRequiredViewAsType(source, R.id.ll_customer_report, "field 'll_customer_report'", AutoLinearLayout.class);
    target.ll_mine_message = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'll_mine_message'", AutoLinearLayout.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", AutoLinearLayout.class);
    target.ll_about_us = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'll_about_us'", AutoLinearLayout.class);
    target.im_new_msg = Utils.findRequiredViewAsType(source, R.id.im_new_msg, "field 'im_new_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, because the line below already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // collected once the layout is gone; the fragment must not use these fields afterwards.
    target.rl_mine_info = null;
    target.headImg = null;
    target.nickName = null;
    target.mobile = null;
    target.rl_person_count = null;
    target.rl_bill_state_1 = null;
    target.rl_bill_state_2 = null;
    target.rl_bill_state_3 = null;
    target.rl_bill_state_4 = null;
    target.rl_bill_state_5 = null;
    target.ll_customer_report = null;
    target.ll_mine_message = null;
    target.ll_feedback = null;
    target.ll_about_us = null;
    target.im_new_msg = null;
  }
}
