/*
 * Fills the view fields of a HomeFragment from its inflated layout and wires five image views so
 * that each click goes to the fragment's onViewClicked. The constructor looks up each id in
 * source, checks its type and stores it in the target field. The five clickable views are also
 * kept here, because unbind clears the target's fields first and still has to reach these views to
 * detach their listeners. unbind may run only once for each binding.
 */
package com.selbetor.swmbu.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ExpandableTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the click listener after
   * it has nulled those fields.
   */
  private View yzqIvView;
  private View xtIvView;
  private View ywqIvView;
  private View xyIvView;
  private View tdIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails here at bind time rather than later inside the fragment.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.weekTv, "field 'weekTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    // The lookup and the cast are split so the same found view can fill the typed field and also
    // receive the listener; castView fails with the given description if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.yzqIv, "field 'yzqIv' and method 'onViewClicked'");
    target.yzqIv = Utils.castView(view, R.id.yzqIv, "field 'yzqIv'", ImageView.class);
    yzqIvView = view;
    // The debouncing listener drops a click on any debounced view that arrives before its reset
    // runs on the main thread. It then forwards the clicked view, so onViewClicked can tell the
    // five images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtIv, "field 'xtIv' and method 'onViewClicked'");
    target.xtIv = Utils.castView(view, R.id.xtIv, "field 'xtIv'", ImageView.class);
    xtIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywqIv, "field 'ywqIv' and method 'onViewClicked'");
    target.ywqIv = Utils.castView(view, R.id.ywqIv, "field 'ywqIv'", ImageView.class);
    ywqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xyIv, "field 'xyIv' and method 'onViewClicked'");
    target.xyIv = Utils.castView(view, R.id.xyIv, "field 'xyIv'", ImageView.class);
    xyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tdIv, "field 'tdIv' and method 'onViewClicked'");
    target.tdIv = Utils.castView(view, R.id.tdIv, "field 'tdIv'", ImageView.class);
    tdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayChangeTheBabyTv = Utils.findRequiredViewAsType(source, R.id.todayChangeTheBabyTv, "field 'todayChangeTheBabyTv'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call always ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mBanner = null;
    target.weightTv = null;
    target.weekTv = null;
    target.heightTv = null;
    target.yzqIv = null;
    target.xtIv = null;
    target.ywqIv = null;
    target.xyIv = null;
    target.tdIv = null;
    target.todayChangeTheBabyTv = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer hold it after unbind.
    yzqIvView.setOnClickListener(null);
    yzqIvView = null;
    xtIvView.setOnClickListener(null);
    xtIvView = null;
    ywqIvView.setOnClickListener(null);
    ywqIvView = null;
    xyIvView.setOnClickListener(null);
    xyIvView = null;
    tdIvView.setOnClickListener(null);
    tdIvView = null;
  }
}
