/*
 * Connects the holder's view fields to views in a row layout through ButterKnife and later clears
 * them. The constructor looks up each id under the source view and casts it to the field's type.
 * unbind drops the holder reference and sets every field back to null, and it can succeed only
 * once per binding.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class CustomerByStateItemHolder_ViewBinding implements Unbinder {
  private CustomerByStateItemHolder target;

  @UiThread
  public CustomerByStateItemHolder_ViewBinding(CustomerByStateItemHolder target, View source) {
    this.target = target;

    // Optional lookups set the field to null instead of throwing when the layout lacks that id,
    // which matches the @Nullable fields on the holder.
    target.tx_name = Utils.findOptionalViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.im_aintention = Utils.findOptionalViewAsType(source, R.id.im_aintention, "field 'im_aintention'", ImageView.class);
    target.tx_build_name = Utils.findOptionalViewAsType(source, R.id.tx_build_name, "field 'tx_build_name'", TextView.class);
    target.tx_invalidate = Utils.findOptionalViewAsType(source, R.id.tx_invalidate, "field 'tx_invalidate'", TextView.class);
    target.tx_time = Utils.findOptionalViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.tx_state = Utils.findOptionalViewAsType(source, R.id.tx_state, "field 'tx_state'", TextView.class);
    target.im_tel = Utils.findOptionalViewAsType(source, R.id.im_tel, "field 'im_tel'", ImageView.class);
    target.im_msg = Utils.findOptionalViewAsType(source, R.id.im_msg, "field 'im_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // IllegalStateException.
    CustomerByStateItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_name = null;
    target.im_aintention = null;
    target.tx_build_name = null;
    target.tx_invalidate = null;
    target.tx_time = null;
    target.tx_state = null;
    target.im_tel = null;
    target.im_msg = null;
  }
}
