/*
 * Binds GotoPayActivity's two price labels, the two payment-choice images and the cancel and pay
 * buttons to views in the activity's window, and unbind() nulls them again. The one-argument form
 * searches the window's decor view, so construction must follow setContentView. Each required
 * lookup throws if its id is missing or the view has another type.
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

public class GotoPayActivity_ViewBinding implements Unbinder {
  private GotoPayActivity target;

  @UiThread
  public GotoPayActivity_ViewBinding(GotoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoPayActivity_ViewBinding(GotoPayActivity target, View source) {
    // target is held only until unbind() clears it.
    this.target = target;

    target.goto_pay_pice_tv = Utils.findRequiredViewAsType(source, R.id.goto_pay_pice_tv, "field 'goto_pay_pice_tv'", TextView.class);
    target.goto_need_pay_tv = Utils.findRequiredViewAsType(source, R.id.goto_need_pay_tv, "field 'goto_need_pay_tv'", TextView.class);
    target.wxPayIv = Utils.findRequiredViewAsType(source, R.id.wxPayIv, "field 'wxPayIv'", ImageView.class);
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.aliPayIv, "field 'aliPayIv'", ImageView.class);
    target.cancel_pay_bt = Utils.findRequiredViewAsType(source, R.id.cancel_pay_bt, "field 'cancel_pay_bt'", Button.class);
    target.pay_now_bt = Utils.findRequiredViewAsType(source, R.id.pay_now_bt, "field 'pay_now_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GotoPayActivity target = this.target;
    // A second unbind() throws, because the first already cleared target, and the fields are then
    // nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goto_pay_pice_tv = null;
    target.goto_need_pay_tv = null;
    target.wxPayIv = null;
    target.aliPayIv = null;
    target.cancel_pay_bt = null;
    target.pay_now_bt = null;
  }
}
