/*
 * Connects DrugAddActivity's seven view fields to views in a root view, and sends taps on
 * projectsValue to the activity's onViewClicked. Each lookup fails if the view is missing or has
 * the wrong type. unbind clears the fields and the one listener and may be called only once.
 */
package com.selbetor.swmbu.activity.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class DrugAddActivity_ViewBinding implements Unbinder {
  private DrugAddActivity target;

  /**
   * Kept only so unbind can remove the click listener from projectsValue.
   */
  private View view2131297024;

  @UiThread
  public DrugAddActivity_ViewBinding(DrugAddActivity target) {
    // Looks views up from the decor view, so setContentView must run before this, as
    // DrugAddActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugAddActivity_ViewBinding(final DrugAddActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameChoice = Utils.findRequiredViewAsType(source, R.id.name_choice, "field 'nameChoice'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectsValue, "field 'projectsValue' and method 'onViewClicked'");
    target.projectsValue = Utils.castView(view, R.id.projectsValue, "field 'projectsValue'", TextView.class);
    view2131297024 = view;
    // Ignores repeat clicks until the first has been handled, so the dose picker opens once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.addTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'addTime'", TextView.class);
    target.medicationUnit = Utils.findRequiredViewAsType(source, R.id.medicationUnit, "field 'medicationUnit'", TextView.class);
    target.medicationFrequency = Utils.findRequiredViewAsType(source, R.id.medicationFrequency, "field 'medicationFrequency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugAddActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.nameChoice = null;
    target.company = null;
    target.projectsValue = null;
    target.addTime = null;
    target.medicationUnit = null;
    target.medicationFrequency = null;

    // Removing the listener lets projectsValue stop holding the activity.
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
  }
}
