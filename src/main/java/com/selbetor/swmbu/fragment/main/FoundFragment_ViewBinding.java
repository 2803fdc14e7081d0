/*
 * Binds the views of FoundFragment's inflated layout into the fragment's fields and later clears
 * them. The constructor finds each view by resource id inside the given root view, and unbind()
 * nulls the same fields again. Construction has to come first, and unbind() may run only once per
 * binding. No click listeners are attached, so unbinding only has to drop view references.
 */
package com.selbetor.swmbu.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ScrollGridView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.youth.banner.Banner;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", ScrollGridView.class);
    target.mList1 = Utils.findRequiredViewAsType(source, R.id.mList1, "field 'mList1'", ScrollListView.class);
    target.mList2 = Utils.findRequiredViewAsType(source, R.id.mList2, "field 'mList2'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // Reading and clearing this.target before anything else makes a second unbind() throw instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.topRl = null;
    target.mBanner = null;
    target.mGridView = null;
    target.mList1 = null;
    target.mList2 = null;
  }
}
