/*
 * Connects BloodPressureBluetoothActivity's fields to its layout. statusBt, timeTv, saveBt, buyTv
 * and czIv are stored and made clickable, while ssTv, szTv and xlTv are only looked up for
 * display. All five click listeners forward to the single onViewClicked method, so that method has
 * to tell the views apart by id. The one-argument constructor searches the activity's decor view,
 * which is filled only after setContentView. unbind nulls every field, detaches each listener and
 * throws if called again.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class BloodPressureBluetoothActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private BloodPressureBluetoothActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be detached in unbind; this
   * one is statusBt, and the others follow in the order the constructor assigns them: timeTv,
   * saveBt, buyTv, czIv.
   */
  private View view2131297178;

  private View view2131297232;

  private View view2131297093;

  private View view2131296405;

  private View view2131296496;

  @UiThread
  public BloodPressureBluetoothActivity_ViewBinding(BloodPressureBluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureBluetoothActivity_ViewBinding(final BloodPressureBluetoothActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks the type before the field
    // is set.
    view = Utils.findRequiredView(source, R.id.statusBt, "field 'statusBt' and method 'onViewClicked'");
    target.statusBt = Utils.castView(view, R.id.statusBt, "field 'statusBt'", TextView.class);
    view2131297178 = view;
    // Debounced, so rapid repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are only looked up and type-checked, with no listener.
    target.ssTv = Utils.findRequiredViewAsType(source, R.id.ssTv, "field 'ssTv'", TextView.class);
    target.szTv = Utils.findRequiredViewAsType(source, R.id.szTv, "field 'szTv'", TextView.class);
    target.xlTv = Utils.findRequiredViewAsType(source, R.id.xlTv, "field 'xlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBt, "field 'saveBt' and method 'onViewClicked'");
    target.saveBt = Utils.castView(view, R.id.saveBt, "field 'saveBt'", Button.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyTv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buyTv, "field 'buyTv'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czIv, "field 'czIv' and method 'onViewClicked'");
    target.czIv = Utils.castView(view, R.id.czIv, "field 'czIv'", ImageView.class);
    view2131296496 = view;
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
    BloodPressureBluetoothActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBt = null;
    target.ssTv = null;
    target.szTv = null;
    target.xlTv = null;
    target.timeTv = null;
    target.saveBt = null;
    target.buyTv = null;
    target.czIv = null;

    // Listeners are removed after the fields so no view keeps a reference to the released
    // activity.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
