/*
 * Binds the record fragment's empty-state view, list and refresh layout by id from an inflated
 * layout, and unbind clears them. After unbind, the fragment's fillData sees a null mEmptyView and
 * drops late responses.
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
import com.selbetor.swmbu.widget.qmui.EmptyView;

public class BloodSugarRecordFragment_ViewBinding implements Unbinder {
  private BloodSugarRecordFragment target;

  @UiThread
  public BloodSugarRecordFragment_ViewBinding(BloodSugarRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // class.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
    target.mBodySRL = Utils.findRequiredViewAsType(source, R.id.mBodySRL, "field 'mBodySRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarRecordFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mList = null;
    target.mBodySRL = null;
  }
}
