/*
 * Binds the three views of the progress-editing screen into the activity's fields and clears them
 * again. The one-argument constructor searches under the window's decor view, so the activity's
 * content must already be set; the two-argument one searches any given root. Each lookup throws if
 * its id is missing or has the wrong type. After unbind the target is null, so a second unbind
 * throws.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.ui.widget.MyGridView;

public class EdiatProgressActivity_ViewBinding implements Unbinder {
  private EdiatProgressActivity target;

  @UiThread
  public EdiatProgressActivity_ViewBinding(EdiatProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdiatProgressActivity_ViewBinding(EdiatProgressActivity target, View source) {
    this.target = target;

    target.edit_progress = Utils.findRequiredViewAsType(source, R.id.edit_progress, "field 'edit_progress'", EditText.class);
    target.tx_progress = Utils.findRequiredViewAsType(source, R.id.tx_progress, "field 'tx_progress'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_progress, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdiatProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_progress = null;
    target.tx_progress = null;
    target.gridView = null;
  }
}
