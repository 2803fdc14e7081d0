/*
 * Finds the activity's FragmentTabHost under android.R.id.tabhost in the window's decor view and
 * stores it in mTabHost. unbind clears that field and the held activity, and rejects a second
 * call.
 */
package com.selbetor.swmbu.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the tab host (android.R.id.tabhost).
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // A required lookup: it throws if the view is missing or is not a FragmentTabHost.
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing without
    // effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
  }
}
