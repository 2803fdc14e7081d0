/*
 * Connects SetMealListActivity's two bound view fields to views found in a layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. unbind nulls both
 * fields so the activity no longer refers to those views.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class SetMealListActivity_ViewBinding implements Unbinder {
  private SetMealListActivity target;

  @UiThread
  public SetMealListActivity_ViewBinding(SetMealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMealListActivity_ViewBinding(SetMealListActivity target, View source) {
    this.target = target;

    target.commit_consulting_bt = Utils.findRequiredViewAsType(source, R.id.commit_consulting_bt, "field 'commit_consulting_bt'", Button.class);
    target.blood_sugar_data_rv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_data_rv, "field 'blood_sugar_data_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealListActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit_consulting_bt = null;
    target.blood_sugar_data_rv = null;
  }
}
