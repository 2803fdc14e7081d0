/*
 * Binds GetPatientDataActivity's view fields to the views of its layout, and unbind() clears them
 * again. The one-argument constructor searches the activity window's decor view, so it only works
 * after the activity has set its content view. The two-argument constructor looks up each id under
 * the given root and stores the typed view in the matching field. unbind() reverses this once,
 * nulling the same fields so the activity no longer holds its views.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.MyGridView;

public class GetPatientDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private GetPatientDataActivity target;

  @UiThread
  public GetPatientDataActivity_ViewBinding(GetPatientDataActivity target) {
    // Delegates with the decor view as root, so every id below is searched across the whole
    // window, not one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPatientDataActivity_ViewBinding(GetPatientDataActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view is not the given type. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time, rather than later as a null field.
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
    target.blood_pressure_measure_all_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_all_num_tv, "field 'blood_pressure_measure_all_num_tv'", TextView.class);
    target.blood_pressure_measure_normal_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_normal_num_tv, "field 'blood_pressure_measure_normal_num_tv'", TextView.class);
    target.blood_pressure_measure_high_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_high_num_tv, "field 'blood_pressure_measure_high_num_tv'", TextView.class);
    target.blood_pressure_measure_low_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_measure_low_num_tv, "field 'blood_pressure_measure_low_num_tv'", TextView.class);
    // The data lists are bound only as RecyclerView; nothing here sets an adapter or layout
    // manager on them.
    target.blood_pressure_data_rv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_data_rv, "field 'blood_pressure_data_rv'", RecyclerView.class);
    target.see_more_blood_pressure_data_rl = Utils.findRequiredViewAsType(source, R.id.see_more_blood_pressure_data_rl, "field 'see_more_blood_pressure_data_rl'", RelativeLayout.class);
    target.blood_sugar_measure_all_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_all_num_tv, "field 'blood_sugar_measure_all_num_tv'", TextView.class);
    target.blood_sugar_measure_normal_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_normal_num_tv, "field 'blood_sugar_measure_normal_num_tv'", TextView.class);
    target.blood_sugar_measure_high_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_high_num_tv, "field 'blood_sugar_measure_high_num_tv'", TextView.class);
    target.blood_sugar_measure_low_num_tv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_measure_low_num_tv, "field 'blood_sugar_measure_low_num_tv'", TextView.class);
    target.blood_sugar_data_rv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_data_rv, "field 'blood_sugar_data_rv'", RecyclerView.class);
    target.current_drugs_data_rv = Utils.findRequiredViewAsType(source, R.id.current_drugs_data_rv, "field 'current_drugs_data_rv'", RecyclerView.class);
    // Field name and layout id differ here. The id, not the field name, decides which view is
    // found, so renaming either one needs this line changed to match.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.yjxnew_casWtFile_item_GridView, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPatientDataActivity target = this.target;
    // A second call throws instead of silently doing nothing, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below after this binding
    // drops its own link.
    this.target = null;

    // Nulls every field set in the constructor, in the same order. A view added to the constructor
    // needs a matching line here, or the activity keeps a reference to it after unbinding.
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
    target.current_drugs_data_rv = null;
    target.myGridView = null;
  }
}
