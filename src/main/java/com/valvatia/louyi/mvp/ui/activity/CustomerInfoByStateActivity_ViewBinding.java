/*
 * Connects the customer-by-state screen's list, and its pull-to-refresh layout if the layout has
 * one, to the activity's fields, and clears both on unbind.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

/**
 * Binds the @BindView fields of CustomerInfoByStateActivity to their views, and clears them on unbind.
 */
public class CustomerInfoByStateActivity_ViewBinding implements Unbinder {
  private CustomerInfoByStateActivity target;

  @UiThread
  public CustomerInfoByStateActivity_ViewBinding(CustomerInfoByStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoByStateActivity_ViewBinding(CustomerInfoByStateActivity target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no swipeRefreshLayout id, the field is set to null
    // instead of throwing, so any code that uses mSwipeRefreshLayout has to allow for null.
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Unlike the refresh layout, the RecyclerView is required, and a missing state_list id fails
    // the whole bind.
    target.state_list = Utils.findRequiredViewAsType(source, R.id.state_list, "field 'state_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoByStateActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.state_list = null;
  }
}
