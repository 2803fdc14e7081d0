/*
 * Connects the husband-details form's views to the fields of a HusbandInformationFragment and
 * sends taps on its picker rows to that fragment's onViewClicked. The constructor looks up each
 * view in the source hierarchy by resource id and stores it on the fragment. For each clickable
 * row it also attaches a ButterKnife debouncing click listener and keeps the view in a private
 * field of this binder. unbind reverses this exactly once: it nulls every fragment field, detaches
 * each stored listener and drops the references.
 */
package com.selbetor.swmbu.fragment.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ScrollGridView;

public class HusbandInformationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HusbandInformationFragment target;

  /**
   * Each View field like this holds a clickable view only so unbind can remove its listener; the
   * fragment gets its own TextView-typed field for the same view.
   */
  private View birthdayTvView;

  private View idTypeTvView;

  private View nationalityTvView;

  private View jiguanTvView;

  private View ethnicTvView;

  private View educationTvView;

  private View householdaddressTvView;

  private View householdRegistrationTypeTvView;

  private View careerTvView;

  /**
   * This row is clickable but has no matching field on the fragment, so this is the only reference
   * to it.
   */
  private View disgustingHabitLlView;

  @UiThread
  public HusbandInformationFragment_ViewBinding(final HusbandInformationFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, then kept in a
    // binder field for unbind.
    View view;
    // findRequiredViewAsType throws an exception naming the described field when the id is missing
    // from the layout or has another view type, so a layout change fails at bind time instead of
    // leaving a null field.
    target.chineseNameEt = Utils.findRequiredViewAsType(source, R.id.chineseNameEt, "field 'chineseNameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    birthdayTvView = view;
    // Every listener forwards the tapped view to the same onViewClicked, which must tell the rows
    // apart by the view's id; the debouncing base drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idTypeTv, "field 'idTypeTv' and method 'onViewClicked'");
    target.idTypeTv = Utils.castView(view, R.id.idTypeTv, "field 'idTypeTv'", TextView.class);
    idTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id looked up here is idNumberTv while the field is an EditText, so the view under that
    // id must be an EditText for the type check to pass.
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nationalityTv, "field 'nationalityTv' and method 'onViewClicked'");
    target.nationalityTv = Utils.castView(view, R.id.nationalityTv, "field 'nationalityTv'", TextView.class);
    nationalityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiguanTv, "field 'jiguanTv' and method 'onViewClicked'");
    target.jiguanTv = Utils.castView(view, R.id.jiguanTv, "field 'jiguanTv'", TextView.class);
    jiguanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ethnicTv, "field 'ethnicTv' and method 'onViewClicked'");
    target.ethnicTv = Utils.castView(view, R.id.ethnicTv, "field 'ethnicTv'", TextView.class);
    ethnicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationTv, "field 'educationTv' and method 'onViewClicked'");
    target.educationTv = Utils.castView(view, R.id.educationTv, "field 'educationTv'", TextView.class);
    educationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.householdaddressTv, "field 'householdaddressTv' and method 'onViewClicked'");
    target.householdaddressTv = Utils.castView(view, R.id.householdaddressTv, "field 'householdaddressTv'", TextView.class);
    householdaddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.householdRegistrationTypeTv, "field 'householdRegistrationTypeTv' and method 'onViewClicked'");
    target.householdRegistrationTypeTv = Utils.castView(view, R.id.householdRegistrationTypeTv, "field 'householdRegistrationTypeTv'", TextView.class);
    householdRegistrationTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.careerTv, "field 'careerTv' and method 'onViewClicked'");
    target.careerTv = Utils.castView(view, R.id.careerTv, "field 'careerTv'", TextView.class);
    careerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound for the fragment's use only, with no click handling attached
    // here.
    target.husbandWorkplaceEt = Utils.findRequiredViewAsType(source, R.id.husbandWorkplaceEt, "field 'husbandWorkplaceEt'", EditText.class);
    target.disgustingHabitIv = Utils.findRequiredViewAsType(source, R.id.disgustingHabitIv, "field 'disgustingHabitIv'", ImageView.class);
    target.disgustingHabitGv = Utils.findRequiredViewAsType(source, R.id.disgustingHabitGv, "field 'disgustingHabitGv'", ScrollGridView.class);
    target.disgustingHabitEt = Utils.findRequiredViewAsType(source, R.id.disgustingHabitEt, "field 'disgustingHabitEt'", EditText.class);
    // Only the method is described, since this row is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.disgustingHabitLl, "method 'onViewClicked'");
    disgustingHabitLlView = view;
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is reset,
    // which makes any second call hit the check and throw.
    HusbandInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // object lives on.
    target.chineseNameEt = null;
    target.mobileEt = null;
    target.birthdayTv = null;
    target.idTypeTv = null;
    target.idNumberEt = null;
    target.nationalityTv = null;
    target.jiguanTv = null;
    target.ethnicTv = null;
    target.educationTv = null;
    target.householdaddressTv = null;
    target.householdRegistrationTypeTv = null;
    target.careerTv = null;
    target.husbandWorkplaceEt = null;
    target.disgustingHabitIv = null;
    target.disgustingHabitGv = null;
    target.disgustingHabitEt = null;

    // Each listener captures the fragment, so it is removed before the binder lets go of the view.
    birthdayTvView.setOnClickListener(null);
    birthdayTvView = null;
    idTypeTvView.setOnClickListener(null);
    idTypeTvView = null;
    nationalityTvView.setOnClickListener(null);
    nationalityTvView = null;
    jiguanTvView.setOnClickListener(null);
    jiguanTvView = null;
    ethnicTvView.setOnClickListener(null);
    ethnicTvView = null;
    educationTvView.setOnClickListener(null);
    educationTvView = null;
    householdaddressTvView.setOnClickListener(null);
    householdaddressTvView = null;
    householdRegistrationTypeTvView.setOnClickListener(null);
    householdRegistrationTypeTvView = null;
    careerTvView.setOnClickListener(null);
    careerTvView = null;
    disgustingHabitLlView.setOnClickListener(null);
    disgustingHabitLlView = null;
  }
}
