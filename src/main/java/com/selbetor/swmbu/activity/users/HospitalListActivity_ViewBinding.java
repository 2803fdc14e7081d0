/*
 * Binds HospitalListActivity's mList to the ListView with that id, searching the window's decor
 * view when given only the activity, and nulls the field on unbind. A missing view or one of the
 * wrong type throws during binding, and a second unbind throws.
 */
package com.selbetor.swmbu.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
