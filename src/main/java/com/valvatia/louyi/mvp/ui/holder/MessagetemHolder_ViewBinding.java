/*
 * Looks up the three text views of a MessagetemHolder row by id and assigns them to its fields,
 * leaving a field null when its id is missing; unbind nulls them again.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatia.louyi.R;

public class MessagetemHolder_ViewBinding implements Unbinder {
  private MessagetemHolder target;

  @UiThread
  public MessagetemHolder_ViewBinding(MessagetemHolder target, View source) {
    this.target = target;

    target.tx_title = Utils.findOptionalViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_time = Utils.findOptionalViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.tx_content = Utils.findOptionalViewAsType(source, R.id.tx_content, "field 'tx_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagetemHolder target = this.target;
    // Only the first unbind succeeds; a repeat call throws IllegalStateException because target
    // was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_title = null;
    target.tx_time = null;
    target.tx_content = null;
  }
}
