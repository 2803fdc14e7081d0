/*
 * Finds the views of a blood-sugar manager screen by resource id and stores each one in a field of
 * the BloodsugarManagerActivity. It also routes clicks on ten of those views to the activity's
 * single onViewClicked method. The binding constructor must run after the activity's layout is in
 * place, because every lookup is required and fails loudly when an id is absent or its view has
 * the wrong class. Each clickable view is also kept in a private field here. That lets unbind,
 * called once when the screen is torn down, null the activity's fields and then detach every
 * listener it attached.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.XyLineChart;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.JustifyTextView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;
import com.selbetor.swmbu.widget.qmui.textview.QMUISpanTouchFixTextView;

/**
 * Implements Butter Knife's Unbinder, so the owner can release everything this binding set with
 * one unbind call.
 */
public class BloodsugarManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses the null state to reject a
     * second call.
     */
    private BloodsugarManagerActivity target;

    /**
     * Copies of the ten clicked views, kept apart from the activity's own fields because unbind
     * nulls those fields first and still needs these views to remove their listeners.
     */
    private View view7f0a01b4;
    private View view7f0a0508;
    private View view7f0a04a6;
    private View view7f0a03cf;
    private View view7f0a0347;
    private View view7f0a0509;
    private View view7f0a015f;
    private View view7f0a0237;
    private View view7f0a023e;
    private View view7f0a0361;

    @UiThread
    public BloodsugarManagerActivity_ViewBinding(BloodsugarManagerActivity target) {
        // Searches the whole window's decor view, so the content view must already be set;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BloodsugarManagerActivity_ViewBinding(BloodsugarManagerActivity target, View source) {
        // Stored before any lookup, so the listeners and unbind refer to the same activity.
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is not under
        // source, so a layout change that drops a view fails here rather than later through a null
        // field.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.chineseNameAndWeekDayTv = Utils.findRequiredViewAsType(source, R.id.chineseNameAndWeekDayTv, "field 'chineseNameAndWeekDayTv'", TextView.class);
        // Found once as a plain View and then cast below, so the same instance goes into the
        // activity field, the private copy and the listener registration.
        view = Utils.findRequiredView(source, R.id.conditionNameTv, "field 'conditionNameTv' and method 'onViewClicked'");
        // castView throws IllegalStateException naming the field when the view is not a TextView,
        // instead of surfacing a bare ClassCastException.
        target.conditionNameTv = Utils.castView(view, R.id.conditionNameTv, "field 'conditionNameTv'", TextView.class);
        view7f0a0508 = view;
        // The debouncing listener ignores further clicks until a re-enable it posts to the view's
        // message queue has run, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same method, so the activity must tell the clicked
                // view apart by v, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startDateTv, "field 'startDateTv' and method 'onViewClicked'");
        target.startDateTv = Utils.castView(view, R.id.startDateTv, "field 'startDateTv'", TextView.class);
        view7f0a04a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sqTv, "field 'sqTv' and method 'onViewClicked'");
        target.sqTv = Utils.castView(view, R.id.sqTv, "field 'sqTv'", TextView.class);
        view7f0a03cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chTv, "field 'chTv' and method 'onViewClicked'");
        target.chTv = Utils.castView(view, R.id.chTv, "field 'chTv'", TextView.class);
        view7f0a0347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lcTv, "field 'lcTv' and method 'onViewClicked'");
        target.lcTv = Utils.castView(view, R.id.lcTv, "field 'lcTv'", TextView.class);
        view7f0a0509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and stored only; they need no private copy,
        // since unbind just nulls them.
        target.periodLl = Utils.findRequiredViewAsType(source, R.id.periodLl, "field 'periodLl'", LinearLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.qalifiedNumTv = Utils.findRequiredViewAsType(source, R.id.qalifiedNumTv, "field 'qalifiedNumTv'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.unQualifiedNumTv = Utils.findRequiredViewAsType(source, R.id.unQualifiedNumTv, "field 'unQualifiedNumTv'", TextView.class);
        // The typed lookup checks the class too, so a layout that swaps this chart for another
        // view type throws here.
        target.xtChart = Utils.findRequiredViewAsType(source, R.id.xtChart, "field 'xtChart'", XyLineChart.class);
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        // This second date view has its own listener, and onViewClicked receives it as a different
        // view from startDateTv.
        view = Utils.findRequiredView(source, R.id.startDate1Tv, "field 'startDate1Tv' and method 'onViewClicked'");
        target.startDate1Tv = Utils.castView(view, R.id.startDate1Tv, "field 'startDate1Tv'", TextView.class);
        view7f0a0237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
        target.imageUrlIv = Utils.findRequiredViewAsType(source, R.id.imageUrlIv, "field 'imageUrlIv'", ImageView.class);
        target.abbreviationTv = Utils.findRequiredViewAsType(source, R.id.abbreviationTv, "field 'abbreviationTv'", TextView.class);
        target.abbreviation1Tv = Utils.findRequiredViewAsType(source, R.id.abbreviation1Tv, "field 'abbreviation1Tv'", TextView.class);
        target.abbreviationStateTv = Utils.findRequiredViewAsType(source, R.id.abbreviationStateTv, "field 'abbreviationStateTv'", TextView.class);
        // Buttons go through the same find, cast, cache and listen steps as the text views above,
        // only cast to Button.
        view = Utils.findRequiredView(source, R.id.toDetectBt, "field 'toDetectBt' and method 'onViewClicked'");
        target.toDetectBt = Utils.castView(view, R.id.toDetectBt, "field 'toDetectBt'", Button.class);
        view7f0a01b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.theHistoricalRecordBt, "field 'theHistoricalRecordBt' and method 'onViewClicked'");
        target.theHistoricalRecordBt = Utils.castView(view, R.id.theHistoricalRecordBt, "field 'theHistoricalRecordBt'", Button.class);
        view7f0a0361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.ktmbTv = Utils.findRequiredViewAsType(source, R.id.ktmbTv, "field 'ktmbTv'", TextView.class);
        target.jcfaTv = Utils.findRequiredViewAsType(source, R.id.jcfaTv, "field 'jcfaTv'", TextView.class);
        target.yyfaTv = Utils.findRequiredViewAsType(source, R.id.yyfaTv, "field 'yyfaTv'", TextView.class);
        target.ktLl = Utils.findRequiredViewAsType(source, R.id.ktLl, "field 'ktLl'", LinearLayout.class);
        target.ktmbMsgTv = Utils.findRequiredViewAsType(source, R.id.ktmbMsgTv, "field 'ktmbMsgTv'", TextView.class);
        // ScrollListView is a widget from this project's widget package; only its type is checked
        // here, and no adapter or data is set.
        target.mKtList = Utils.findRequiredViewAsType(source, R.id.mKtList, "field 'mKtList'", ScrollListView.class);
        view = Utils.findRequiredView(source, R.id.ktBt, "field 'ktBt' and method 'onViewClicked'");
        target.ktBt = Utils.castView(view, R.id.ktBt, "field 'ktBt'", Button.class);
        view7f0a015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ftv1 = Utils.findRequiredViewAsType(source, R.id.ftv1, "field 'ftv1'", TextView.class);
        target.ftv2 = Utils.findRequiredViewAsType(source, R.id.ftv2, "field 'ftv2'", TextView.class);
        // ftv3 and ftv5 are bound as JustifyTextView while their neighbours are plain TextView, so
        // the layout must declare these two with that class or the typed lookup throws.
        target.ftv3 = Utils.findRequiredViewAsType(source, R.id.ftv3, "field 'ftv3'", JustifyTextView.class);
        target.ftv4 = Utils.findRequiredViewAsType(source, R.id.ftv4, "field 'ftv4'", TextView.class);
        target.ftv5 = Utils.findRequiredViewAsType(source, R.id.ftv5, "field 'ftv5'", JustifyTextView.class);
        target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
        target.tieshiTv = Utils.findRequiredViewAsType(source, R.id.tieshiTv, "field 'tieshiTv'", QMUISpanTouchFixTextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
        // Last clickable view; the constructor finishes with ten listeners in place, matching the
        // ten cached fields that unbind clears.
        view = Utils.findRequiredView(source, R.id.zhixunBt, "field 'zhixunBt' and method 'onViewClicked'");
        target.zhixunBt = Utils.castView(view, R.id.zhixunBt, "field 'zhixunBt'", Button.class);
        view7f0a023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Because of CallSuper, a subclass overriding unbind must call this one, or the listeners stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local because the field is cleared right after the check.
        BloodsugarManagerActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which both marks this binding as released and drops its reference to the
        // activity.
        this.target = null;

        // Dropping the activity's view references lets the views be collected even if the activity
        // object lives on.
        target.v1 = null;
        target.chineseNameAndWeekDayTv = null;
        target.conditionNameTv = null;
        target.v2 = null;
        target.tv1 = null;
        target.startDateTv = null;
        target.sqTv = null;
        target.chTv = null;
        target.lcTv = null;
        target.periodLl = null;
        target.tv2 = null;
        target.qalifiedNumTv = null;
        target.tv3 = null;
        target.unQualifiedNumTv = null;
        target.xtChart = null;
        target.v3 = null;
        target.tv5 = null;
        target.startDate1Tv = null;
        target.mTabSegment = null;
        target.v4 = null;
        target.imageUrlIv = null;
        target.abbreviationTv = null;
        target.abbreviation1Tv = null;
        target.abbreviationStateTv = null;
        target.toDetectBt = null;
        target.theHistoricalRecordBt = null;
        target.v5 = null;
        target.tv6 = null;
        target.ktmbTv = null;
        target.jcfaTv = null;
        target.yyfaTv = null;
        target.ktLl = null;
        target.ktmbMsgTv = null;
        target.mKtList = null;
        target.ktBt = null;
        target.ftv1 = null;
        target.ftv2 = null;
        target.ftv3 = null;
        target.ftv4 = null;
        target.ftv5 = null;
        target.v6 = null;
        target.tieshiTv = null;
        target.ll2 = null;
        target.v7 = null;
        target.zhixunBt = null;

        // Each listener captured the activity, so detaching it removes the view's path back to the
        // activity; the private copy is used because the activity's own field was nulled above.
        view7f0a0508.setOnClickListener(null);
        view7f0a0508 = null;
        view7f0a04a6.setOnClickListener(null);
        view7f0a04a6 = null;
        view7f0a03cf.setOnClickListener(null);
        view7f0a03cf = null;
        view7f0a0347.setOnClickListener(null);
        view7f0a0347 = null;
        view7f0a0509.setOnClickListener(null);
        view7f0a0509 = null;
        view7f0a0237.setOnClickListener(null);
        view7f0a0237 = null;
        view7f0a01b4.setOnClickListener(null);
        view7f0a01b4 = null;
        view7f0a0361.setOnClickListener(null);
        view7f0a0361 = null;
        view7f0a015f.setOnClickListener(null);
        view7f0a015f = null;
        // The last cached view is cleared in the same way as the rest; a cached view left set
        // would keep its listener, and with it the activity, reachable.
        view7f0a023e.setOnClickListener(null);
        view7f0a023e = null;
    }
}
