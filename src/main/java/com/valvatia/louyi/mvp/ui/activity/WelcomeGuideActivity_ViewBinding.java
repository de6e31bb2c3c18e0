/*
 * ButterKnife binding that looks up the guidePages and viewGroup views in a source view and
 * assigns them to the guide activity's fields, checking each against its expected type. unbind
 * clears both fields and drops the target.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.ViewPagerFixed;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    // Without an explicit source view, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
    this.target = target;

    target.guidpages = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'guidpages'", ViewPagerFixed.class);
    target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewgroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidpages = null;
    target.viewgroup = null;
  }
}
