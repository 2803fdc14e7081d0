/*
 * Connects UploadUseDrugsActivity's seven bound view fields to views found in a layout, and nulls
 * them all again on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument one accepts any root view containing those ids.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class UploadUseDrugsActivity_ViewBinding implements Unbinder {
  private UploadUseDrugsActivity target;

  @UiThread
  public UploadUseDrugsActivity_ViewBinding(UploadUseDrugsActivity target) {
    // Lets an activity bind against its whole window without naming a root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadUseDrugsActivity_ViewBinding(UploadUseDrugsActivity target, View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a view missing from the layout or
    // of another type is reported by field when binding fails.
    target.upload_use_drugs_name_et = Utils.findRequiredViewAsType(source, R.id.upload_use_drugs_name_et, "field 'upload_use_drugs_name_et'", EditText.class);
    target.add_use_drugs_rate_ll = Utils.findRequiredViewAsType(source, R.id.add_use_drugs_rate_ll, "field 'add_use_drugs_rate_ll'", LinearLayout.class);
    target.add_use_drugs_rate_tv = Utils.findRequiredViewAsType(source, R.id.add_use_drugs_rate_tv, "field 'add_use_drugs_rate_tv'", TextView.class);
    target.add_use_drugs_unit_ll = Utils.findRequiredViewAsType(source, R.id.add_use_drugs_unit_ll, "field 'add_use_drugs_unit_ll'", LinearLayout.class);
    target.add_use_drugs_unit_tv = Utils.findRequiredViewAsType(source, R.id.add_use_drugs_unit_tv, "field 'add_use_drugs_unit_tv'", TextView.class);
    target.upload_use_drugs_quantity_et = Utils.findRequiredViewAsType(source, R.id.upload_use_drugs_quantity_et, "field 'upload_use_drugs_quantity_et'", EditText.class);
    target.upload_ok_bt = Utils.findRequiredViewAsType(source, R.id.upload_ok_bt, "field 'upload_ok_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadUseDrugsActivity target = this.target;
    // Clearing is allowed once; target is nulled right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.upload_use_drugs_name_et = null;
    target.add_use_drugs_rate_ll = null;
    target.add_use_drugs_rate_tv = null;
    target.add_use_drugs_unit_ll = null;
    target.add_use_drugs_unit_tv = null;
    target.upload_use_drugs_quantity_et = null;
    target.upload_ok_bt = null;
  }
}
