/*
 * Binds the two view fields of LookMoreBloodPressureActivity to the views with matching ids, and
 * unbind sets them back to null. The activity's ButterKnife.bind(this) call leads here.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class LookMoreBloodPressureActivity_ViewBinding implements Unbinder {
  private LookMoreBloodPressureActivity target;

  @UiThread
  public LookMoreBloodPressureActivity_ViewBinding(LookMoreBloodPressureActivity target) {
    // Looks the views up under the window's decor view, which covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMoreBloodPressureActivity_ViewBinding(LookMoreBloodPressureActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the stated
    // class, and names the field in the message.
    target.look_more_blood_pressure_data_rv = Utils.findRequiredViewAsType(source, R.id.look_more_blood_pressure_data_rv, "field 'look_more_blood_pressure_data_rv'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMoreBloodPressureActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look_more_blood_pressure_data_rv = null;
    target.swipe_refresh_layout = null;
  }
}
