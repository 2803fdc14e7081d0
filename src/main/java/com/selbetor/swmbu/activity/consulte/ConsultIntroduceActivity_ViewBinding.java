/*
 * Connects ConsultIntroduceActivity's two annotated fields to views in its layout and clears them
 * again. Construction looks up the text view and button by id and casts them. unbind nulls both
 * fields and can run only once.
 */
package com.selbetor.swmbu.activity.consulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class ConsultIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ConsultIntroduceActivity target;

  @UiThread
  public ConsultIntroduceActivity_ViewBinding(ConsultIntroduceActivity target) {
    // Searches the activity's whole window content, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultIntroduceActivity_ViewBinding(ConsultIntroduceActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not of the given type. The quoted
    // field name is used in that error.
    target.free_consult_num_tv = Utils.findRequiredViewAsType(source, R.id.free_consult_num_tv, "field 'free_consult_num_tv'", TextView.class);
    target.immediately_consult_bt = Utils.findRequiredViewAsType(source, R.id.immediately_consult_bt, "field 'immediately_consult_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultIntroduceActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are no longer held through those fields.
    target.free_consult_num_tv = null;
    target.immediately_consult_bt = null;
  }
}
