/*
 * Connects BloodPressureActivity's annotated fields to views in its layout and sends clicks on
 * dataLl, timeTv and saveBt to onViewClicked. The one-argument constructor looks the views up in
 * the activity window's decor view, so it has to run after setContentView; the two-argument form
 * searches any root it is given. Each required lookup fails if the id is missing or the view has
 * the wrong type. unbind undoes the work and may run only once.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view2131296501;

  private View view2131297232;

  private View view2131297093;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    View view;
    target.ssTv = Utils.findRequiredViewAsType(source, R.id.ssTv, "field 'ssTv'", TextView.class);
    target.szTv = Utils.findRequiredViewAsType(source, R.id.szTv, "field 'szTv'", TextView.class);
    target.xlTv = Utils.findRequiredViewAsType(source, R.id.xlTv, "field 'xlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dataLl, "field 'dataLl' and method 'onViewClicked'");
    target.dataLl = Utils.castView(view, R.id.dataLl, "field 'dataLl'", LinearLayout.class);
    view2131296501 = view;
    // The debouncing listener forwards a click to onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBt, "field 'saveBt' and method 'onViewClicked'");
    target.saveBt = Utils.castView(view, R.id.saveBt, "field 'saveBt'", Button.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssTv = null;
    target.szTv = null;
    target.xlTv = null;
    target.dataLl = null;
    target.timeTv = null;
    target.saveBt = null;

    // Removing the listeners drops their references to target, so the activity can be released.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
