/*
 * Binds a fragment's views from an inflated layout. The constructor looks up one TextView and
 * three line charts by id, assigns them to the fragment's fields, and routes debounced clicks on
 * the TextView to the fragment's onViewClicked. unbind reverses this. The constructor runs on the
 * UI thread after inflation, and unbind may be called only once.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.XyLineChart;
import com.selbetor.swmbu.R;

public class BloodSugarCurveFragment_ViewBinding implements Unbinder {
  private BloodSugarCurveFragment target;

  /**
   * Kept separately from the fragment field so that unbind can still detach the click listener
   * after it has nulled target.fromTypeTv.
   */
  private View fromTypeTvView;

  @UiThread
  public BloodSugarCurveFragment_ViewBinding(final BloodSugarCurveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id, so a missing
    // view fails at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.fromTypeTv, "field 'fromTypeTv' and method 'onViewClicked'");
    target.fromTypeTv = Utils.castView(view, R.id.fromTypeTv, "field 'fromTypeTv'", TextView.class);
    fromTypeTvView = view;
    // A debounced listener drops a second tap that arrives in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBeforeMealOrHighPressureChart = Utils.findRequiredViewAsType(source, R.id.mBeforeMealOrHighPressureChart, "field 'mBeforeMealOrHighPressureChart'", XyLineChart.class);
    target.mAfterMealOrLowPressureChart = Utils.findRequiredViewAsType(source, R.id.mAfterMealOrLowPressureChart, "field 'mAfterMealOrLowPressureChart'", XyLineChart.class);
    target.mBeforeDawnOrPulseRateChart = Utils.findRequiredViewAsType(source, R.id.mBeforeDawnOrPulseRateChart, "field 'mBeforeDawnOrPulseRateChart'", XyLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarCurveFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTypeTv = null;
    target.mBeforeMealOrHighPressureChart = null;
    target.mAfterMealOrLowPressureChart = null;
    target.mBeforeDawnOrPulseRateChart = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view can
    // no longer call into it after unbinding.
    fromTypeTvView.setOnClickListener(null);
    fromTypeTvView = null;
  }
}
