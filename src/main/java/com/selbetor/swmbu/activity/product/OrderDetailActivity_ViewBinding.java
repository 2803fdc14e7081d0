/*
 * Binds the views of an order detail screen to fields of an OrderDetailActivity, wires their
 * clicks, and undoes both on request. The constructor looks up each id under a root view and
 * stores the view into the matching activity field. For ten of those views it also installs a
 * click listener that forwards every click to the same target.onViewClicked, so that method must
 * tell the sources apart by the view it receives. Each of those ten views is kept in a private
 * field here so unbind can detach its listener later. unbind may run only once; a second call
 * throws.
 */
package com.selbetor.swmbu.activity.product;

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

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ScrollListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and a repeated unbind is
     * detected that way.
     */
    private OrderDetailActivity target;

    /**
     * Views that received click listeners, one per clickable field in constructor order
     * (view2131297246 holds toPayBt, view2131296792 holds logisticsBt, and so on); they are kept
     * only so unbind can remove those listeners.
     */
    private View view2131297246;
    private View view2131296792;
    private View view2131296768;
    private View view2131296413;
    private View view2131297074;
    private View view2131296379;
    private View view2131296380;
    private View view2131296517;
    private View view2131296381;
    private View view2131296382;

    /**
     * Searches from the activity window's decor view, so the activity's content view must already
     * be set, or the required lookups below fail.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a layout missing any listed id, or holding a view of another type,
     * throws instead of leaving a field null. The quoted strings only name the field and method in
     * that error message.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.body1Iv = Utils.findRequiredViewAsType(source, R.id.body1Iv, "field 'body1Iv'", ImageView.class);
        target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.beginTimeTv, "field 'beginTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
        target.endDayTv = Utils.findRequiredViewAsType(source, R.id.endDayTv, "field 'endDayTv'", TextView.class);
        // Scratch variable reused for each clickable view: the view is found as a plain View, cast
        // for the typed field, then the same instance is stored and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.toPayBt, "field 'toPayBt' and method 'onViewClicked'");
        target.toPayBt = Utils.castView(view, R.id.toPayBt, "field 'toPayBt'", Button.class);
        view2131297246 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a fast
        // double tap is not forwarded twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this listener, so the view
                // holds a reference to the activity until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        target.body1Ll = Utils.findRequiredViewAsType(source, R.id.body1Ll, "field 'body1Ll'", LinearLayout.class);
        target.body2Iv = Utils.findRequiredViewAsType(source, R.id.body2Iv, "field 'body2Iv'", ImageView.class);
        target.mshoppingCartsList = Utils.findRequiredViewAsType(source, R.id.mshoppingCartsList, "field 'mshoppingCartsList'", ScrollListView.class);
        target.body3Iv = Utils.findRequiredViewAsType(source, R.id.body3Iv, "field 'body3Iv'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
        target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
        target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.statusNameTv, "field 'statusNameTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
        target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.hospitalNameTv, "field 'hospitalNameTv'", TextView.class);
        target.payableTv = Utils.findRequiredViewAsType(source, R.id.payableTv, "field 'payableTv'", TextView.class);
        target.logisticsPriceTv = Utils.findRequiredViewAsType(source, R.id.logisticsPriceTv, "field 'logisticsPriceTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
        target.body3Ll = Utils.findRequiredViewAsType(source, R.id.body3Ll, "field 'body3Ll'", LinearLayout.class);
        target.body4Iv = Utils.findRequiredViewAsType(source, R.id.body4Iv, "field 'body4Iv'", ImageView.class);
        target.receiverTv = Utils.findRequiredViewAsType(source, R.id.receiverTv, "field 'receiverTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
        target.receiverAndrPhoneLl = Utils.findRequiredViewAsType(source, R.id.receiverAndrPhoneLl, "field 'receiverAndrPhoneLl'", LinearLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.body4Ll = Utils.findRequiredViewAsType(source, R.id.body4Ll, "field 'body4Ll'", LinearLayout.class);
        // Same find, cast, keep and listen steps as for toPayBt; every clickable view shares the
        // single onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.logisticsBt, "field 'logisticsBt' and method 'onViewClicked'");
        target.logisticsBt = Utils.castView(view, R.id.logisticsBt, "field 'logisticsBt'", Button.class);
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
        target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
        view2131296768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerBt, "field 'centerBt' and method 'onViewClicked'");
        target.centerBt = Utils.castView(view, R.id.centerBt, "field 'centerBt'", Button.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightBt, "field 'rightBt' and method 'onViewClicked'");
        target.rightBt = Utils.castView(view, R.id.rightBt, "field 'rightBt'", Button.class);
        view2131297074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // backIv and titleTv are bound as fields only; no listener is attached to them here.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // Container layouts are clickable too: bodyTop1Ll, bodyTop2Ll, deviceTopLl, bodyTop3Ll and
        // bodyTop4Ll are cast to LinearLayout and routed to onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.bodyTop1Ll, "field 'bodyTop1Ll' and method 'onViewClicked'");
        target.bodyTop1Ll = Utils.castView(view, R.id.bodyTop1Ll, "field 'bodyTop1Ll'", LinearLayout.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bodyTop2Ll, "field 'bodyTop2Ll' and method 'onViewClicked'");
        target.bodyTop2Ll = Utils.castView(view, R.id.bodyTop2Ll, "field 'bodyTop2Ll'", LinearLayout.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.deviceIv = Utils.findRequiredViewAsType(source, R.id.deviceIv, "field 'deviceIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.deviceTopLl, "field 'deviceTopLl' and method 'onViewClicked'");
        target.deviceTopLl = Utils.castView(view, R.id.deviceTopLl, "field 'deviceTopLl'", LinearLayout.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.mDeviceList, "field 'mDeviceList'", ScrollListView.class);
        target.deviceLl = Utils.findRequiredViewAsType(source, R.id.deviceLl, "field 'deviceLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bodyTop3Ll, "field 'bodyTop3Ll' and method 'onViewClicked'");
        target.bodyTop3Ll = Utils.castView(view, R.id.bodyTop3Ll, "field 'bodyTop3Ll'", LinearLayout.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bodyTop4Ll, "field 'bodyTop4Ll' and method 'onViewClicked'");
        target.bodyTop4Ll = Utils.castView(view, R.id.bodyTop4Ll, "field 'bodyTop4Ll'", LinearLayout.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Guards against a second unbind: target is cleared right after this check, so the next
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.body1Iv = null;
        target.beginTimeTv = null;
        target.endTimeTv = null;
        target.endDayTv = null;
        target.toPayBt = null;
        target.body1Ll = null;
        target.body2Iv = null;
        target.mshoppingCartsList = null;
        target.body3Iv = null;
        target.numberTv = null;
        target.createTimeTv = null;
        target.paymentTypeTv = null;
        target.statusNameTv = null;
        target.userNameTv = null;
        target.mobileTv = null;
        target.hospitalNameTv = null;
        target.payableTv = null;
        target.logisticsPriceTv = null;
        target.totalPriceTv = null;
        target.body3Ll = null;
        target.body4Iv = null;
        target.receiverTv = null;
        target.phoneTv = null;
        target.descriptionTv = null;
        target.receiverAndrPhoneLl = null;
        target.addressTv = null;
        target.body4Ll = null;
        target.logisticsBt = null;
        target.leftBt = null;
        target.centerBt = null;
        target.rightBt = null;
        target.backIv = null;
        target.titleTv = null;
        target.bodyTop1Ll = null;
        target.bodyTop2Ll = null;
        target.deviceIv = null;
        target.deviceTopLl = null;
        target.mDeviceList = null;
        target.deviceLl = null;
        target.bodyTop3Ll = null;
        target.bodyTop4Ll = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // captured target; the kept view reference is then dropped as well.
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
