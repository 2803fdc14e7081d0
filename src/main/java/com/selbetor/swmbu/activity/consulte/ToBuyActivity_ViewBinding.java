/*
 * Connects ToBuyActivity's single button field to its view in a layout and clears it on unbind,
 * using the decor view when no root is given.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class ToBuyActivity_ViewBinding implements Unbinder {
  private ToBuyActivity target;

  @UiThread
  public ToBuyActivity_ViewBinding(ToBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToBuyActivity_ViewBinding(ToBuyActivity target, View source) {
    this.target = target;

    target.to_buy_bt = Utils.findRequiredViewAsType(source, R.id.to_buy_bt, "field 'to_buy_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBuyActivity target = this.target;
    // Clearing twice is refused with an exception, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.to_buy_bt = null;
  }
}
