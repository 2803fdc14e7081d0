/*
 * Binds EditTextActivity's mEditText field to the ClearEditText with that id and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * have run first. A missing view, or one of another type, makes the lookup throw.
 */
package com.selbetor.swmbu.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ClearEditText;

public class EditTextActivity_ViewBinding implements Unbinder {
  private EditTextActivity target;

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
  }
}
