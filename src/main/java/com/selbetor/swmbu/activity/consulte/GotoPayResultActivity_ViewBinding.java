/*
 * Binds GotoPayResultActivity's two buttons, status icon and three text views to the views in its
 * window, and unbind() clears them. The one-argument constructor searches the decor view, so it
 * needs the content view already set. Each lookup throws IllegalStateException naming the field
 * when the id is missing or the view has another type.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class GotoPayResultActivity_ViewBinding implements Unbinder {
  private GotoPayResultActivity target;

  @UiThread
  public GotoPayResultActivity_ViewBinding(GotoPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoPayResultActivity_ViewBinding(GotoPayResultActivity target, View source) {
    // target stays set until unbind(), which uses its null state to reject a repeated call.
    this.target = target;

    target.leftBt = Utils.findRequiredViewAsType(source, R.id.leftBt, "field 'leftBt'", Button.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    target.payStatusIv = Utils.findRequiredViewAsType(source, R.id.payStatusIv, "field 'payStatusIv'", ImageView.class);
    target.goto_pay_success_pice_tv = Utils.findRequiredViewAsType(source, R.id.goto_pay_success_pice_tv, "field 'goto_pay_success_pice_tv'", TextView.class);
    target.goto_pay_success_status_tv = Utils.findRequiredViewAsType(source, R.id.goto_pay_success_status_tv, "field 'goto_pay_success_status_tv'", TextView.class);
    target.goto_pay_success_tips_tv = Utils.findRequiredViewAsType(source, R.id.goto_pay_success_tips_tv, "field 'goto_pay_success_tips_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target locally and rejects a repeated unbind. It then nulls target before clearing
    // each field set in the constructor, so no view stays referenced through this binding.
    GotoPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBt = null;
    target.rightBt = null;
    target.payStatusIv = null;
    target.goto_pay_success_pice_tv = null;
    target.goto_pay_success_status_tv = null;
    target.goto_pay_success_tips_tv = null;
  }
}
