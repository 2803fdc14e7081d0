/*
 * Connects InspectionScheduleActivity's mList field to the ListView with id mList, and clears it
 * again on unbind.
 */
package com.selbetor.swmbu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class InspectionScheduleActivity_ViewBinding implements Unbinder {
  private InspectionScheduleActivity target;

  @UiThread
  public InspectionScheduleActivity_ViewBinding(InspectionScheduleActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionScheduleActivity_ViewBinding(InspectionScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ListView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionScheduleActivity target = this.target;
    // Unbinding works only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
