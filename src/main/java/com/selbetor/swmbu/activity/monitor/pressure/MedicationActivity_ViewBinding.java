/*
 * Binds MedicationActivity's one ListView field by id and clears that field again on unbind().
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class MedicationActivity_ViewBinding implements Unbinder {
  private MedicationActivity target;

  @UiThread
  public MedicationActivity_ViewBinding(MedicationActivity target) {
    // The decor-view root works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationActivity_ViewBinding(MedicationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id mList or if that view is not a ListView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationActivity target = this.target;
    // The first unbind() nulls target, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
