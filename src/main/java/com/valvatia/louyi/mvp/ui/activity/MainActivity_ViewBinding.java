/*
 * Assigns the main screen's navigation radio group and its three MenuBar entries, all as required
 * views, and nulls all four on unbind.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.MenuBar;

/**
 * Binds the @BindView fields of MainActivity to their views, and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rgNavigation, "field 'rgNavigation'", RadioGroup.class);
    // menu1 to menu3 must be MenuBar widgets in the layout, because the lookup checks the type as
    // well as the id.
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", MenuBar.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", MenuBar.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", MenuBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgNavigation = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
  }
}
