/*
 * Fills WriteConsultMessageActivity's two ButterKnife fields with the edit box and the next button
 * found by id, and clears them again on unbind.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class WriteConsultMessageActivity_ViewBinding implements Unbinder {
  private WriteConsultMessageActivity target;

  @UiThread
  public WriteConsultMessageActivity_ViewBinding(WriteConsultMessageActivity target) {
    // With no explicit root, the activity's decor view is the tree searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteConsultMessageActivity_ViewBinding(WriteConsultMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.write_consult_message_et = Utils.findRequiredViewAsType(source, R.id.write_consult_message_et, "field 'write_consult_message_et'", EditText.class);
    target.write_consult_message_next_bt = Utils.findRequiredViewAsType(source, R.id.write_consult_message_next_bt, "field 'write_consult_message_next_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteConsultMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.write_consult_message_et = null;
    target.write_consult_message_next_bt = null;
  }
}
