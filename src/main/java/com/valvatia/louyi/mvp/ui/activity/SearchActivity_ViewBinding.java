/*
 * Butter Knife binding for SearchActivity. The constructor looks up six views by id under the
 * source view and stores them in the activity's fields. unbind sets those fields back to null and
 * can run only once. The one-argument constructor searches the window's decor view, so the
 * activity's content view has to be set before it is created.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

/**
 * Binds the @BindView fields of SearchActivity to their views, and clears them on unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The field is bt_clear but the id it binds is iv_search_clear, so renaming one does not
    // rename the other.
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'bt_clear'", ImageView.class);
    target.confim = Utils.findRequiredViewAsType(source, R.id.confim, "field 'confim'", TextView.class);
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.bt_clear = null;
    target.confim = null;
    target.im_back = null;
    target.rl_back = null;
    target.searchResult = null;
  }
}
