/*
 * Butter Knife binding for LoftFragment. The constructor finds the banner and the drop-down menu
 * by id under the given view and stores them on the fragment. unbind sets both fields back to
 * null, and a second call throws. Only the constructor that takes the source view exists, so the
 * caller passes the fragment's inflated view.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.DropDownMenu;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields of LoftFragment to their views, and clears them on unbind.
 */
public class LoftFragment_ViewBinding implements Unbinder {
  private LoftFragment target;

  @UiThread
  public LoftFragment_ViewBinding(LoftFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field mDropDownMenu binds the id dropDownMenu and must be this app's DropDownMenu type,
    // or binding throws.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mDropDownMenu = null;
  }
}
