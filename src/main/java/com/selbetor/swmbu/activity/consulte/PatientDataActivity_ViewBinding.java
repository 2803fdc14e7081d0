/*
 * Binds 25 view fields of PatientDataActivity to the views with matching ids, and unbind sets the
 * same 25 back to null. The fields cover the patient profile text views, the blood pressure and
 * blood sugar counts and lists, the medication list, two buttons and a grid view. Each lookup
 * throws if its id is missing or names a view of another class, so the layout must hold every one
 * of these ids.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.MyGridView;

public class PatientDataActivity_ViewBinding implements Unbinder {
  private PatientDataActivity target;

  @UiThread
  public PatientDataActivity_ViewBinding(PatientDataActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDataActivity_ViewBinding(PatientDataActivity target, View source) {
    // Holding the activity here lets unbind reach its fields and tells a second unbind apart from
    // the first.
    this.target = target;

    // The profile group runs down to the current BMI view: name, sex, age, gestation week,
    // expected date of childbirth, height, and weight and BMI both before and current.
    target.patient_data_user_name_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_name_tv, "field 'patient_data_user_name_tv'", TextView.class);
    target.patient_data_user_sex_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_sex_tv, "field 'patient_data_user_sex_tv'", TextView.class);
    target.patient_data_user_age_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_age_tv, "field 'patient_data_user_age_tv'", TextView.class);
    target.patient_data_gestation_week_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_gestation_week_tv, "field 'patient_data_gestation_week_tv'", TextView.class);
    target.patient_data_expected_date_of_childbirth_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_expected_date_of_childbirth_tv, "field 'patient_data_expected_date_of_childbirth_tv'", TextView.class);
    target.patient_data_user_height_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_height_tv, "field 'patient_data_user_height_tv'", TextView.class);
    target.patient_data_user_before_weight_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_before_weight_tv, "field 'patient_data_user_before_weight_tv'", TextView.class);
    target.patient_data_user_current_weight_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_current_weight_tv, "field 'patient_data_user_current_weight_tv'", TextView.class);
    target.patient_data_user_before_bmi_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_before_bmi_tv, "field 'patient_data_user_before_bmi_tv'", TextView.class);
    target.patient_data_user_current_bmi_tv = Utils.findRequiredViewAsType(source, R.id.patient_data_user_current_bmi_tv, "field 'patient_data_user_current_bmi_tv'", TextView.class);
    // Four text views hold the blood pressure counts: all measurements, normal, high and low.
    target.blood_pressure_measure_all_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_all_num_tv, "field 'blood_pressure_measure_all_num_tv'", TextView.class);
    target.blood_pressure_measure_normal_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_normal_num_tv, "field 'blood_pressure_measure_normal_num_tv'", TextView.class);
    target.blood_pressure_measure_high_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_high_num_tv, "field 'blood_pressure_measure_high_num_tv'", TextView.class);
    target.blood_pressure_measure_low_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_low_num_tv, "field 'blood_pressure_measure_low_num_tv'", TextView.class);
    // The RecyclerView for the blood pressure records, followed by the RelativeLayout named for
    // showing more of them.
    target.blood_pressure_data_rv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_data_rv, "field 'blood_pressure_data_rv'", RecyclerView.class);
    target.see_more_blood_pressure_data_rl = Utils.findRequiredViewAsType(source, R.id.see_more_blood_pressure_data_rl, "field 'see_more_blood_pressure_data_rl'", RelativeLayout.class);
    // The blood sugar group mirrors the blood pressure one, with all, normal, high and low counts
    // and its own RecyclerView.
    target.blood_sugar_measure_all_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_all_num_tv, "field 'blood_sugar_measure_all_num_tv'", TextView.class);
    target.blood_sugar_measure_normal_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_normal_num_tv, "field 'blood_sugar_measure_normal_num_tv'", TextView.class);
    target.blood_sugar_measure_high_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_high_num_tv, "field 'blood_sugar_measure_high_num_tv'", TextView.class);
    target.blood_sugar_measure_low_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_low_num_tv, "field 'blood_sugar_measure_low_num_tv'", TextView.class);
    target.blood_sugar_data_rv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_data_rv, "field 'blood_sugar_data_rv'", RecyclerView.class);
    // upload_current_use_drugs_bt and patient_data_next_bt must both be Button views in the
    // layout, or the lookup throws.
    target.upload_current_use_drugs_bt = Utils.findRequiredViewAsType(source, R.id.upload_current_use_drugs_bt, "field 'upload_current_use_drugs_bt'", Button.class);
    target.patient_data_next_bt = Utils.findRequiredViewAsType(source, R.id.patient_data_next_bt, "field 'patient_data_next_bt'", Button.class);
    // A RecyclerView for the current drugs data, bound like the other lists.
    target.current_drugs_data_rv = Utils.findRequiredViewAsType(source, R.id.current_drugs_data_rv, "field 'current_drugs_data_rv'", RecyclerView.class);
    // The field name myGridView differs from its layout id, and the view must be a MyGridView, not
    // just any GridView.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.yjxnew_casWtFile_item_GridView, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDataActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 fields are set to null in the same order they were bound.
    target.patient_data_user_name_tv = null;
    target.patient_data_user_sex_tv = null;
    target.patient_data_user_age_tv = null;
    target.patient_data_gestation_week_tv = null;
    target.patient_data_expected_date_of_childbirth_tv = null;
    target.patient_data_user_height_tv = null;
    target.patient_data_user_before_weight_tv = null;
    target.patient_data_user_current_weight_tv = null;
    target.patient_data_user_before_bmi_tv = null;
    target.patient_data_user_current_bmi_tv = null;
    target.blood_pressure_measure_all_num_tv = null;
    target.blood_pressure_measure_normal_num_tv = null;
    target.blood_pressure_measure_high_num_tv = null;
    target.blood_pressure_measure_low_num_tv = null;
    target.blood_pressure_data_rv = null;
    target.see_more_blood_pressure_data_rl = null;
    target.blood_sugar_measure_all_num_tv = null;
    target.blood_sugar_measure_normal_num_tv = null;
    target.blood_sugar_measure_high_num_tv = null;
    target.blood_sugar_measure_low_num_tv = null;
    target.blood_sugar_data_rv = null;
    target.upload_current_use_drugs_bt = null;
    target.patient_data_next_bt = null;
    target.current_drugs_data_rv = null;
    target.myGridView = null;
  }
}
