/*
 * Looks up the list and the refresh layout by id in an inflated layout and stores them in the
 * fragment's fields. unbind nulls them again and throws IllegalStateException on a second call,
 * because target is cleared before the fields.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetor.swmbu.R;

public class BloodSugarFormFragment_ViewBinding implements Unbinder {
  private BloodSugarFormFragment target;

  @UiThread
  public BloodSugarFormFragment_ViewBinding(BloodSugarFormFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
    target.mBodySRL = Utils.findRequiredViewAsType(source, R.id.mBodySRL, "field 'mBodySRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mBodySRL = null;
  }
}
