/*
 * Binds SelectLoftActivity's seven view fields to views found by id, and releases them. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup throws if the id is missing or the view has the wrong type,
 * and the message names the field. unbind nulls every field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class SelectLoftActivity_ViewBinding implements Unbinder {
  private SelectLoftActivity target;

  @UiThread
  public SelectLoftActivity_ViewBinding(SelectLoftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoftActivity_ViewBinding(SelectLoftActivity target, View source) {
    this.target = target;

    // Lookups run in order, so a failure leaves the fields already assigned still set.
    target.im_location = Utils.findRequiredViewAsType(source, R.id.im_location, "field 'im_location'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.tx_all = Utils.findRequiredViewAsType(source, R.id.tx_all, "field 'tx_all'", TextView.class);
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.im_select = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'im_select'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loft_list = Utils.findRequiredViewAsType(source, R.id.loft_list, "field 'loft_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind is detected.
    this.target = null;

    target.im_location = null;
    target.cityName = null;
    target.tx_all = null;
    target.rl_area = null;
    target.im_select = null;
    target.mSwipeRefreshLayout = null;
    target.loft_list = null;
  }
}
