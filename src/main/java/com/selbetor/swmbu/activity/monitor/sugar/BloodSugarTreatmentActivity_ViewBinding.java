/*
 * Wires BloodSugarTreatmentActivity's views in the ButterKnife style. The constructor looks up
 * timeTv, mSectionLayout and the nextBt button in the given root, and attaches a debounced click
 * listener that calls onViewClicked. The one-argument constructor uses the window's decor view as
 * the root. unbind clears those fields and the listener.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.qmui.section.QMUIStickySectionLayout;

public class BloodSugarTreatmentActivity_ViewBinding implements Unbinder {
  private BloodSugarTreatmentActivity target;

  /**
   * Kept so unbind can detach the click listener from the next button.
   */
  private View view2131296899;

  @UiThread
  public BloodSugarTreatmentActivity_ViewBinding(BloodSugarTreatmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarTreatmentActivity_ViewBinding(final BloodSugarTreatmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.mSectionLayout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    // Required lookups fail with the quoted field or method name if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.nextBt, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarTreatmentActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.mSectionLayout = null;

    view2131296899.setOnClickListener(null);
    view2131296899 = null;
  }
}
