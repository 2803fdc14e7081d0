/*
 * Binds the risk fragment's badge image, label and factor grid to its fields by resource id, with
 * no click handlers; unbind clears them once and throws if it is called again.
 */
package com.selbetor.swmbu.fragment.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

public class RiskPregnantFragment_ViewBinding implements Unbinder {
  private RiskPregnantFragment target;

  @UiThread
  public RiskPregnantFragment_ViewBinding(RiskPregnantFragment target, View source) {
    this.target = target;

    target.riskLevelIv = Utils.findRequiredViewAsType(source, R.id.riskLevelIv, "field 'riskLevelIv'", QMUIRadiusImageView.class);
    target.riskLevelTv = Utils.findRequiredViewAsType(source, R.id.riskLevelTv, "field 'riskLevelTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and that null is what
    // makes a repeat call fail.
    RiskPregnantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riskLevelIv = null;
    target.riskLevelTv = null;
    target.mGridView = null;
  }
}
