/*
 * Assigns the fourteen views of the personal info screen: the circular avatar image, seven
 * RelativeLayout rows (head, mobile, authe, modify password, name, email, nickname), five
 * TextViews (name, mobile, email, nickname, authe) and the logout button. Every lookup is required
 * and type-checked. unbind() nulls all fourteen fields and may run only once.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields of PersonalInfoActivity to their views, and clears them on unbind.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // img_head must be a CircleImageView in the layout; a plain ImageView with this id fails the
    // type check.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    // The seven rl_ rows are typed as RelativeLayout, so the layout must use that class, or a
    // subclass of it, for each of these ids.
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    target.rl_authe = Utils.findRequiredViewAsType(source, R.id.rl_authe, "field 'rl_authe'", RelativeLayout.class);
    target.rl_modify_password = Utils.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rl_modify_password'", RelativeLayout.class);
    target.bt_login_out = Utils.findRequiredViewAsType(source, R.id.bt_login_out, "field 'bt_login_out'", Button.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_mobile = Utils.findRequiredViewAsType(source, R.id.tx_mobile, "field 'tx_mobile'", TextView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.tx_email = Utils.findRequiredViewAsType(source, R.id.tx_email, "field 'tx_email'", TextView.class);
    target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    target.tx_nickName = Utils.findRequiredViewAsType(source, R.id.tx_nickName, "field 'tx_nickName'", TextView.class);
    target.rl_nickName = Utils.findRequiredViewAsType(source, R.id.rl_nickName, "field 'rl_nickName'", RelativeLayout.class);
    target.tx_authe = Utils.findRequiredViewAsType(source, R.id.tx_authe, "field 'tx_authe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Throws on a repeated unbind() because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fourteen fields the constructor set, so the activity keeps no references to
    // these views after unbind.
    target.img_head = null;
    target.rl_head = null;
    target.rl_mobile = null;
    target.rl_authe = null;
    target.rl_modify_password = null;
    target.bt_login_out = null;
    target.tx_name = null;
    target.tx_mobile = null;
    target.rl_name = null;
    target.tx_email = null;
    target.rl_email = null;
    target.tx_nickName = null;
    target.rl_nickName = null;
    target.tx_authe = null;
  }
}
