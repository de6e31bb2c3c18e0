/*
 * Assigns each of a LoftItemHolder's eight view fields the view with the matching id inside the
 * row, and unbind sets them all back to null. Each lookup uses findOptionalViewAsType, so a
 * missing id leaves its field null instead of throwing, which matches the @Nullable fields.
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

public class LoftItemHolder_ViewBinding implements Unbinder {
  private LoftItemHolder target;

  @UiThread
  public LoftItemHolder_ViewBinding(LoftItemHolder target, View source) {
    this.target = target;

    target.im_buliding = Utils.findOptionalViewAsType(source, R.id.im_buliding, "field 'im_buliding'", ImageView.class);
    target.tx_name = Utils.findOptionalViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.im_is_hot = Utils.findOptionalViewAsType(source, R.id.im_is_hot, "field 'im_is_hot'", ImageView.class);
    target.im_is_Bamboo = Utils.findOptionalViewAsType(source, R.id.im_is_Bamboo, "field 'im_is_Bamboo'", ImageView.class);
    target.tx_commission = Utils.findOptionalViewAsType(source, R.id.tx_commission, "field 'tx_commission'", TextView.class);
    target.tx_distance = Utils.findOptionalViewAsType(source, R.id.tx_distance, "field 'tx_distance'", TextView.class);
    target.tx_average = Utils.findOptionalViewAsType(source, R.id.tx_average, "field 'tx_average'", TextView.class);
    target.tx_addr = Utils.findOptionalViewAsType(source, R.id.tx_addr, "field 'tx_addr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoftItemHolder target = this.target;
    // Only the first unbind succeeds; a repeat call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so binding data to it again would throw
    // NullPointerException.
    target.im_buliding = null;
    target.tx_name = null;
    target.im_is_hot = null;
    target.im_is_Bamboo = null;
    target.tx_commission = null;
    target.tx_distance = null;
    target.tx_average = null;
    target.tx_addr = null;
  }
}
