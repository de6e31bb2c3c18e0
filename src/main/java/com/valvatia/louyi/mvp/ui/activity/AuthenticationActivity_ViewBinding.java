/*
 * Looks up 18 views of AuthenticationActivity's layout by id and assigns each one to the matching
 * activity field, then clears every one of those fields again in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument form takes any root view.
 * Construction must happen after the layout is set, and unbind may run only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and is set to null by unbind so that a second unbind can be
   * detected.
   */
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the whole window's decor view as the search root, so the content layout must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the root or the view is not of
    // the given class, and the quoted field name is used in that message. None of these views is
    // optional.
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.edit_id_card = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edit_id_card'", EditText.class);
    target.tx_id_card = Utils.findRequiredViewAsType(source, R.id.tx_id_card, "field 'tx_id_card'", TextView.class);
    target.rl_store_number = Utils.findRequiredViewAsType(source, R.id.rl_store_number, "field 'rl_store_number'", RelativeLayout.class);
    target.edit_store_number = Utils.findRequiredViewAsType(source, R.id.edit_store_number, "field 'edit_store_number'", EditText.class);
    target.tx_store_number = Utils.findRequiredViewAsType(source, R.id.tx_store_number, "field 'tx_store_number'", TextView.class);
    target.rl_store_number2 = Utils.findRequiredViewAsType(source, R.id.rl_store_number2, "field 'rl_store_number2'", RelativeLayout.class);
    target.edit_store_number2 = Utils.findRequiredViewAsType(source, R.id.edit_store_number2, "field 'edit_store_number2'", EditText.class);
    target.tx_store_number2 = Utils.findRequiredViewAsType(source, R.id.tx_store_number2, "field 'tx_store_number2'", TextView.class);
    // The three RelativeLayouts and the three ImageViews bound below are separate fields, so both
    // the container and the image for the card front, the card back and the company must exist in
    // the layout.
    target.rl_card_front = Utils.findRequiredViewAsType(source, R.id.rl_card_front, "field 'rl_card_front'", RelativeLayout.class);
    target.rl_card_back = Utils.findRequiredViewAsType(source, R.id.rl_card_back, "field 'rl_card_back'", RelativeLayout.class);
    target.rl_company = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.im_id_card_front = Utils.findRequiredViewAsType(source, R.id.im_id_card_front, "field 'im_id_card_front'", ImageView.class);
    target.im_id_card_back = Utils.findRequiredViewAsType(source, R.id.im_id_card_back, "field 'im_id_card_back'", ImageView.class);
    target.im_company = Utils.findRequiredViewAsType(source, R.id.im_company, "field 'im_company'", ImageView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tx_mobile = Utils.findRequiredViewAsType(source, R.id.tx_mobile, "field 'tx_mobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is cleared first, so any later call
    // sees null and throws instead of nulling the fields twice.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so code that runs after unbind
    // and touches these views throws a NullPointerException.
    target.id_card = null;
    target.edit_id_card = null;
    target.tx_id_card = null;
    target.rl_store_number = null;
    target.edit_store_number = null;
    target.tx_store_number = null;
    target.rl_store_number2 = null;
    target.edit_store_number2 = null;
    target.tx_store_number2 = null;
    target.rl_card_front = null;
    target.rl_card_back = null;
    target.rl_company = null;
    target.im_id_card_front = null;
    target.im_id_card_back = null;
    target.im_company = null;
    target.bt_save = null;
    target.ll_info = null;
    target.tx_mobile = null;
  }
}
