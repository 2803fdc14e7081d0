/*
 * Binds the basic information fragment's views. The constructor looks up each id in the inflated
 * layout and casts it into the matching fragment field. For the nine picker labels it also
 * attaches a listener that forwards clicks to onViewClicked, while the two EditTexts are bound as
 * fields only. References to the clickable views are kept so unbind can detach their listeners
 * after clearing every field. unbind works once; a second call throws.
 */
package com.selbetor.swmbu.fragment.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

/**
 * Implements Unbinder; the fragment calls unbind on it from onDestroyView.
 */
public class TheBasicInformationFragment_ViewBinding implements Unbinder {
  private TheBasicInformationFragment target;

  /**
   * Kept only so unbind can remove the click listener from each view after the fragment's fields
   * are cleared.
   */
  private View idTypeView;
  private View nationalityView;
  private View ethnicView;
  private View educationView;
  private View careerView;
  private View jiguanView;
  private View householdRegistrationTypeView;
  private View householdaddressView;
  private View addressPView;

  @UiThread
  public TheBasicInformationFragment_ViewBinding(final TheBasicInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from the
    // layout, and castView does the same when the view is not a TextView, so a layout mismatch
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.idTypeTv, "field 'idTypeTv' and method 'onViewClicked'");
    target.idTypeTv = Utils.castView(view, R.id.idTypeTv, "field 'idTypeTv'", TextView.class);
    idTypeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditTexts take input directly, so no listener is attached to them.
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.idNumberEt, "field 'idNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nationalityTv, "field 'nationalityTv' and method 'onViewClicked'");
    target.nationalityTv = Utils.castView(view, R.id.nationalityTv, "field 'nationalityTv'", TextView.class);
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ethnicTv, "field 'ethnicTv' and method 'onViewClicked'");
    target.ethnicTv = Utils.castView(view, R.id.ethnicTv, "field 'ethnicTv'", TextView.class);
    ethnicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationTv, "field 'educationTv' and method 'onViewClicked'");
    target.educationTv = Utils.castView(view, R.id.educationTv, "field 'educationTv'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.careerTv, "field 'careerTv' and method 'onViewClicked'");
    target.careerTv = Utils.castView(view, R.id.careerTv, "field 'careerTv'", TextView.class);
    careerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiguanTv, "field 'jiguanTv' and method 'onViewClicked'");
    target.jiguanTv = Utils.castView(view, R.id.jiguanTv, "field 'jiguanTv'", TextView.class);
    jiguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.householdRegistrationTypeTv, "field 'householdRegistrationTypeTv' and method 'onViewClicked'");
    target.householdRegistrationTypeTv = Utils.castView(view, R.id.householdRegistrationTypeTv, "field 'householdRegistrationTypeTv'", TextView.class);
    householdRegistrationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.householdaddressTv, "field 'householdaddressTv' and method 'onViewClicked'");
    target.householdaddressTv = Utils.castView(view, R.id.householdaddressTv, "field 'householdaddressTv'", TextView.class);
    householdaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressPTv, "field 'addressPTv' and method 'onViewClicked'");
    target.addressPTv = Utils.castView(view, R.id.addressPTv, "field 'addressPTv'", TextView.class);
    addressPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw the exception instead of
    // touching released fields.
    TheBasicInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes fillData's null check skip a late response.
    target.idTypeTv = null;
    target.idNumberEt = null;
    target.nationalityTv = null;
    target.ethnicTv = null;
    target.educationTv = null;
    target.careerTv = null;
    target.jiguanTv = null;
    target.householdRegistrationTypeTv = null;
    target.householdaddressTv = null;
    target.addressPTv = null;
    target.addressEt = null;

    // Listeners are removed so a view that is still held elsewhere can no longer call into the
    // fragment.
    idTypeView.setOnClickListener(null);
    idTypeView = null;
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    ethnicView.setOnClickListener(null);
    ethnicView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    careerView.setOnClickListener(null);
    careerView = null;
    jiguanView.setOnClickListener(null);
    jiguanView = null;
    householdRegistrationTypeView.setOnClickListener(null);
    householdRegistrationTypeView = null;
    householdaddressView.setOnClickListener(null);
    householdaddressView = null;
    addressPView.setOnClickListener(null);
    addressPView = null;
  }
}
