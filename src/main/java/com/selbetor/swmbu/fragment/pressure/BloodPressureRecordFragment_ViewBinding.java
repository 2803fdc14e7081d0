/*
 * Binds BloodPressureRecordFragment's three view fields. The constructor looks up each id in the
 * source view as a required view of the given type and assigns it to the fragment, and unbind sets
 * those fields back to null. The fragment's fillData relies on that null mEmptyView to ignore
 * responses that arrive after its view is destroyed.
 */
package com.selbetor.swmbu.fragment.pressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.qmui.EmptyView;

public class BloodPressureRecordFragment_ViewBinding implements Unbinder {
    private BloodPressureRecordFragment target;

    @UiThread
    public BloodPressureRecordFragment_ViewBinding(BloodPressureRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the field
        // description is used in that error.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
        target.mBodySRL = Utils.findRequiredViewAsType(source, R.id.mBodySRL, "field 'mBodySRL'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BloodPressureRecordFragment target = this.target;
        // Calling unbind a second time throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mList = null;
        target.mBodySRL = null;
    }
}
