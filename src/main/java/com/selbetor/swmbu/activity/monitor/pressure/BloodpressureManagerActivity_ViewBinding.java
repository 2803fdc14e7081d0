/*
 * Binds the views of the blood-pressure screen's layout into the fields of
 * BloodpressureManagerActivity by looking each one up by id under one root view. Eight of those
 * views also get a click listener that forwards to the activity's single onViewClicked method, and
 * each of them is kept in its own field here. unbind() uses those fields to detach the listeners
 * after it has nulled every bound field. Construction and unbind() are marked for the UI thread,
 * and unbind() may run only once, because the cleared target field marks the binding as released.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.XyBgLineChart;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ScrollListView;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;
import com.selbetor.swmbu.widget.qmui.textview.QMUISpanTouchFixTextView;

public class BloodpressureManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it turns null in unbind(), which is how a second unbind() is
   * detected.
   */
  private BloodpressureManagerActivity target;

  /**
   * This and the next seven fields keep each clickable view (conditionNameTv, startDateTv,
   * startDate1Tv, toDetectBt, theHistoricalRecordBt, zhixunBt, shousuoCl, shuzhangCl, in that
   * order) so unbind() can remove its listener.
   */
  private View view2131296470;

  private View view2131297173;

  private View view2131297172;

  private View view2131297245;

  private View view2131297229;

  private View view2131297406;

  private View view2131297142;

  private View view2131297150;

  @UiThread
  public BloodpressureManagerActivity_ViewBinding(BloodpressureManagerActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired* call throws if the id is missing under source or the view is of
   * another class; the quoted text only names the field and method in that error message.
   */
  @UiThread
  public BloodpressureManagerActivity_ViewBinding(final BloodpressureManagerActivity target,
                                                  View source) {
    this.target = target;

    // Reused holder for the views that are both stored in a field and given a click listener.
    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.chineseNameAndWeekDayTv = Utils.findRequiredViewAsType(source, R.id.chineseNameAndWeekDayTv, "field 'chineseNameAndWeekDayTv'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field, saved for
    // unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.conditionNameTv, "field 'conditionNameTv' and method 'onViewClicked'");
    target.conditionNameTv = Utils.castView(view, R.id.conditionNameTv, "field 'conditionNameTv'", TextView.class);
    view2131296470 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // All eight listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startDateTv, "field 'startDateTv' and method 'onViewClicked'");
    target.startDateTv = Utils.castView(view, R.id.startDateTv, "field 'startDateTv'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.qalifiedNumTv = Utils.findRequiredViewAsType(source, R.id.qalifiedNumTv, "field 'qalifiedNumTv'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.unQualifiedNumTv = Utils.findRequiredViewAsType(source, R.id.unQualifiedNumTv, "field 'unQualifiedNumTv'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // The cast fails at bind time unless the layout's view with this id really is the chart class.
    target.xyChart = Utils.findRequiredViewAsType(source, R.id.xyChart, "field 'xyChart'", XyBgLineChart.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startDate1Tv, "field 'startDate1Tv' and method 'onViewClicked'");
    target.startDate1Tv = Utils.castView(view, R.id.startDate1Tv, "field 'startDate1Tv'", TextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like xyChart, this must be the QMUITabSegment class from the app's own widget package.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.imageUrlIv = Utils.findRequiredViewAsType(source, R.id.imageUrlIv, "field 'imageUrlIv'", ImageView.class);
    target.imageUrlRl = Utils.findRequiredViewAsType(source, R.id.imageUrlRl, "field 'imageUrlRl'", RelativeLayout.class);
    target.abbreviationTv = Utils.findRequiredViewAsType(source, R.id.abbreviationTv, "field 'abbreviationTv'", TextView.class);
    target.abbreviationStateTv = Utils.findRequiredViewAsType(source, R.id.abbreviationStateTv, "field 'abbreviationStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toDetectBt, "field 'toDetectBt' and method 'onViewClicked'");
    target.toDetectBt = Utils.castView(view, R.id.toDetectBt, "field 'toDetectBt'", Button.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theHistoricalRecordBt, "field 'theHistoricalRecordBt' and method 'onViewClicked'");
    target.theHistoricalRecordBt = Utils.castView(view, R.id.theHistoricalRecordBt, "field 'theHistoricalRecordBt'", Button.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    // Must be the app's ScrollListView class, or the bind throws.
    target.mKyList = Utils.findRequiredViewAsType(source, R.id.mKyList, "field 'mKyList'", ScrollListView.class);
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    // Must be a QMUISpanTouchFixTextView, not a plain TextView.
    target.tieshiTv = Utils.findRequiredViewAsType(source, R.id.tieshiTv, "field 'tieshiTv'", QMUISpanTouchFixTextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    view = Utils.findRequiredView(source, R.id.zhixunBt, "field 'zhixunBt' and method 'onViewClicked'");
    target.zhixunBt = Utils.castView(view, R.id.zhixunBt, "field 'zhixunBt'", Button.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v8 = Utils.findRequiredView(source, R.id.v8, "field 'v8'");
    target.shousuoTv = Utils.findRequiredViewAsType(source, R.id.shousuoTv, "field 'shousuoTv'", TextView.class);
    target.shousuoV = Utils.findRequiredView(source, R.id.shousuoV, "field 'shousuoV'");
    view = Utils.findRequiredView(source, R.id.shousuoCl, "field 'shousuoCl' and method 'onViewClicked'");
    // A whole ConstraintLayout is the click target here, not only its text and line views.
    target.shousuoCl = Utils.castView(view, R.id.shousuoCl, "field 'shousuoCl'", ConstraintLayout.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.suzhangTv = Utils.findRequiredViewAsType(source, R.id.suzhangTv, "field 'suzhangTv'", TextView.class);
    target.suzhangV = Utils.findRequiredView(source, R.id.suzhangV, "field 'suzhangV'");
    view = Utils.findRequiredView(source, R.id.shuzhangCl, "field 'shuzhangCl' and method 'onViewClicked'");
    // Same pattern as shousuoCl, for the second clickable ConstraintLayout.
    target.shuzhangCl = Utils.castView(view, R.id.shuzhangCl, "field 'shuzhangCl'", ConstraintLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abbreviation1Tv = Utils.findRequiredViewAsType(source, R.id.abbreviation1Tv, "field 'abbreviation1Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared first and the fields below still
    // reached.
    BloodpressureManagerActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the views of its old layout.
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.topRl = null;
    target.v1 = null;
    target.chineseNameAndWeekDayTv = null;
    target.conditionNameTv = null;
    target.v2 = null;
    target.tv1 = null;
    target.startDateTv = null;
    target.tv2 = null;
    target.qalifiedNumTv = null;
    target.tv3 = null;
    target.unQualifiedNumTv = null;
    target.tv4 = null;
    target.xyChart = null;
    target.ll1 = null;
    target.v3 = null;
    target.tv5 = null;
    target.startDate1Tv = null;
    target.mTabSegment = null;
    target.v4 = null;
    target.imageUrlIv = null;
    target.imageUrlRl = null;
    target.abbreviationTv = null;
    target.abbreviationStateTv = null;
    target.toDetectBt = null;
    target.theHistoricalRecordBt = null;
    target.v5 = null;
    target.tv6 = null;
    target.mKyList = null;
    target.v6 = null;
    target.tieshiTv = null;
    target.ll2 = null;
    target.v7 = null;
    target.zhixunBt = null;
    target.v8 = null;
    target.shousuoTv = null;
    target.shousuoV = null;
    target.shousuoCl = null;
    target.suzhangTv = null;
    target.suzhangV = null;
    target.shuzhangCl = null;
    target.abbreviation1Tv = null;

    // The anonymous listeners capture target, so detaching them cuts the link from the views back
    // to the activity; each saved view is then released too.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
