/*
 * Binds the RecyclerView, empty view and SwipeRefreshLayout fields of MyConsultActivity to the
 * views with matching ids, and unbind sets all three back to null.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class MyConsultActivity_ViewBinding implements Unbinder {
  private MyConsultActivity target;

  @UiThread
  public MyConsultActivity_ViewBinding(MyConsultActivity target) {
    // Searches the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultActivity_ViewBinding(MyConsultActivity target, View source) {
    this.target = target;

    target.consult_message_rv = Utils.findRequiredViewAsType(source, R.id.consult_message_rv, "field 'consult_message_rv'", RecyclerView.class);
    // The field is named emptyView, but the view is looked up under the id mBody_emptyView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.mBody_emptyView, "field 'emptyView'", LinearLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consult_message_rv = null;
    target.emptyView = null;
    target.swipe_refresh_layout = null;
  }
}
