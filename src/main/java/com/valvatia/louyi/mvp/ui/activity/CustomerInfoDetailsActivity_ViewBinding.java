/*
 * Binds the views of the customer details screen to fields on CustomerInfoDetailsActivity through
 * ButterKnife's Unbinder contract. The constructor looks up every view by id under a source view
 * and assigns it to the matching activity field, and unbind sets the same fields back to null. The
 * binding must be built before the activity touches these fields, and unbind can run only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyachi.stepview.VerticalStepView;
import com.valvatia.louyi.R;

/**
 * <p>description：客户信息详情 </p>
 */
public class CustomerInfoDetailsActivity_ViewBinding implements Unbinder {
  private CustomerInfoDetailsActivity target;

  @UiThread
  public CustomerInfoDetailsActivity_ViewBinding(CustomerInfoDetailsActivity target) {
    // With no source view given, the lookup root is the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoDetailsActivity_ViewBinding(CustomerInfoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so each of these fields is non-null once construction finishes.
    target.verticalStepView = Utils.findRequiredViewAsType(source, R.id.verticalStep, "field 'verticalStepView'", VerticalStepView.class);
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.im_strong = Utils.findRequiredViewAsType(source, R.id.im_strong, "field 'im_strong'", ImageView.class);
    target.im_msg = Utils.findRequiredViewAsType(source, R.id.im_msg, "field 'im_msg'", ImageView.class);
    target.im_tel = Utils.findRequiredViewAsType(source, R.id.im_tel, "field 'im_tel'", ImageView.class);
    target.im_tel_small = Utils.findRequiredViewAsType(source, R.id.im_tel_small, "field 'im_tel_small'", ImageView.class);
    target.im_edit = Utils.findRequiredViewAsType(source, R.id.im_edit, "field 'im_edit'", ImageView.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.tx_top_name = Utils.findRequiredViewAsType(source, R.id.tx_top_name, "field 'tx_top_name'", TextView.class);
    target.tx_top_tel = Utils.findRequiredViewAsType(source, R.id.tx_top_tel, "field 'tx_top_tel'", TextView.class);
    target.tx_step_edit = Utils.findRequiredViewAsType(source, R.id.tx_step_edit, "field 'tx_step_edit'", TextView.class);
    target.ll_next_step = Utils.findRequiredViewAsType(source, R.id.ll_next_step, "field 'll_next_step'", LinearLayout.class);
    target.tx_next_step_name = Utils.findRequiredViewAsType(source, R.id.tx_next_step_name, "field 'tx_next_step_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means that if a later line throws, the binding still
    // counts as cleared.
    this.target = null;

    target.verticalStepView = null;
    target.im_back = null;
    target.rl_back = null;
    target.im_strong = null;
    target.im_msg = null;
    target.im_tel = null;
    target.im_tel_small = null;
    target.im_edit = null;
    target.rl_edit = null;
    target.tx_top_name = null;
    target.tx_top_tel = null;
    target.tx_step_edit = null;
    target.ll_next_step = null;
    target.tx_next_step_name = null;
  }
}
