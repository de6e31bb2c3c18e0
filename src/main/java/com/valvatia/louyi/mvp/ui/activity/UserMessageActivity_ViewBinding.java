/*
 * Butter Knife binding for UserMessageActivity. It finds the swipe-refresh layout and the message
 * list by id under the source view, assigns them to the activity, and nulls both fields on unbind.
 * The one-argument constructor uses the window's decor view, so the content view must already be
 * set. A missing id or a wrong view type throws IllegalStateException.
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
 * Binds the @BindView fields of UserMessageActivity to their views, and clears them on unbind.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    this.target = target;

    // The field mSwipeRefreshLayout binds the id swipeRefreshLayout; the field and the id are
    // named differently.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // Makes a second unbind fail instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.message_list = null;
  }
}
