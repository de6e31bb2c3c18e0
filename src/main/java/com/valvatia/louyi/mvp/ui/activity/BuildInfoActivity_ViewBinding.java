/*
 * Looks up 32 views of BuildInfoActivity's layout by id and assigns each one to the activity field
 * of the same name, then clears all of them in unbind. The one-argument constructor searches from
 * the window's decor view, and the two-argument form accepts any root. The fields include a
 * Banner, several ImageViews and LinearLayouts, plain TextViews, and a block of AutofitTextView
 * fields, so the layout must use those exact view classes for each id.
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

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.AutofitTextView;
import com.youth.banner.Banner;

public class BuildInfoActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the activity that is bound, and is cleared by unbind so that a repeated unbind can
   * be detected.
   */
  private BuildInfoActivity target;

  @UiThread
  public BuildInfoActivity_ViewBinding(BuildInfoActivity target) {
    // Depends on the content layout already being set, because every lookup below starts from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildInfoActivity_ViewBinding(BuildInfoActivity target, View source) {
    // Keeping the target lets unbind reach the same activity later, and is needed because the
    // fields are set directly on it.
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, so layout changes must
    // keep every id and view type listed here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.im_is_hot = Utils.findRequiredViewAsType(source, R.id.im_is_hot, "field 'im_is_hot'", ImageView.class);
    target.im_is_Bamboo = Utils.findRequiredViewAsType(source, R.id.im_is_Bamboo, "field 'im_is_Bamboo'", ImageView.class);
    target.tx_average = Utils.findRequiredViewAsType(source, R.id.tx_average, "field 'tx_average'", TextView.class);
    target.tx_addr = Utils.findRequiredViewAsType(source, R.id.tx_addr, "field 'tx_addr'", TextView.class);
    target.ll_commison = Utils.findRequiredViewAsType(source, R.id.ll_commison, "field 'll_commison'", LinearLayout.class);
    target.tx_rules = Utils.findRequiredViewAsType(source, R.id.tx_rules, "field 'tx_rules'", TextView.class);
    target.rl_houseType = Utils.findRequiredViewAsType(source, R.id.rl_houseType, "field 'rl_houseType'", RelativeLayout.class);
    target.rl_sellingPoint = Utils.findRequiredViewAsType(source, R.id.rl_sellingPoint, "field 'rl_sellingPoint'", RelativeLayout.class);
    target.tx_houseType = Utils.findRequiredViewAsType(source, R.id.tx_houseType, "field 'tx_houseType'", TextView.class);
    target.tx_sellingPoint = Utils.findRequiredViewAsType(source, R.id.tx_sellingPoint, "field 'tx_sellingPoint'", TextView.class);
    // Fourteen fields, from tx_area through property, are typed as AutofitTextView, so a plain
    // TextView in the layout for any of these ids fails the type check.
    target.tx_area = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'tx_area'", AutofitTextView.class);
    target.tx_developers = Utils.findRequiredViewAsType(source, R.id.tx_developers, "field 'tx_developers'", AutofitTextView.class);
    target.tx_openTime = Utils.findRequiredViewAsType(source, R.id.tx_openTime, "field 'tx_openTime'", AutofitTextView.class);
    target.tx_handTime = Utils.findRequiredViewAsType(source, R.id.tx_handTime, "field 'tx_handTime'", AutofitTextView.class);
    target.tx_decorate = Utils.findRequiredViewAsType(source, R.id.tx_decorate, "field 'tx_decorate'", AutofitTextView.class);
    target.tx_acreage = Utils.findRequiredViewAsType(source, R.id.tx_acreage, "field 'tx_acreage'", AutofitTextView.class);
    target.t_households = Utils.findRequiredViewAsType(source, R.id.t_households, "field 't_households'", AutofitTextView.class);
    target.tx_carport = Utils.findRequiredViewAsType(source, R.id.tx_carport, "field 'tx_carport'", AutofitTextView.class);
    target.tx_carportPercent = Utils.findRequiredViewAsType(source, R.id.tx_carportPercent, "field 'tx_carportPercent'", AutofitTextView.class);
    target.tx_greenRate = Utils.findRequiredViewAsType(source, R.id.tx_greenRate, "field 'tx_greenRate'", AutofitTextView.class);
    target.tx_term = Utils.findRequiredViewAsType(source, R.id.tx_term, "field 'tx_term'", AutofitTextView.class);
    target.acreageRate = Utils.findRequiredViewAsType(source, R.id.acreageRate, "field 'acreageRate'", AutofitTextView.class);
    target.tx_bank = Utils.findRequiredViewAsType(source, R.id.tx_bank, "field 'tx_bank'", AutofitTextView.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", AutofitTextView.class);
    // tx_propertyMoney goes back to a plain TextView, unlike the AutofitTextView block just above
    // it.
    target.tx_propertyMoney = Utils.findRequiredViewAsType(source, R.id.tx_propertyMoney, "field 'tx_propertyMoney'", TextView.class);
    // These LinearLayouts and the RelativeLayout are bound as containers, which allows the
    // activity to use their ids as whole tappable or hideable areas.
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_tel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'll_tel'", LinearLayout.class);
    target.ll_baobei = Utils.findRequiredViewAsType(source, R.id.ll_baobei, "field 'll_baobei'", LinearLayout.class);
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.ll_build_info = Utils.findRequiredViewAsType(source, R.id.ll_build_info, "field 'll_build_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second call finds null and throws
    // IllegalStateException.
    BuildInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any later use of these views by the
    // activity throws a NullPointerException.
    target.banner = null;
    target.tx_name = null;
    target.im_is_hot = null;
    target.im_is_Bamboo = null;
    target.tx_average = null;
    target.tx_addr = null;
    target.ll_commison = null;
    target.tx_rules = null;
    target.rl_houseType = null;
    target.rl_sellingPoint = null;
    target.tx_houseType = null;
    target.tx_sellingPoint = null;
    target.tx_area = null;
    target.tx_developers = null;
    target.tx_openTime = null;
    target.tx_handTime = null;
    target.tx_decorate = null;
    target.tx_acreage = null;
    target.t_households = null;
    target.tx_carport = null;
    target.tx_carportPercent = null;
    target.tx_greenRate = null;
    target.tx_term = null;
    target.acreageRate = null;
    target.tx_bank = null;
    target.property = null;
    target.tx_propertyMoney = null;
    target.ll_share = null;
    target.ll_tel = null;
    target.ll_baobei = null;
    target.rl_location = null;
    target.ll_build_info = null;
  }
}
