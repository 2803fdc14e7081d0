/*
 * Connects CardiacMonitoringActivity's view fields to views in a root view, and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each view by id and
 * fails if a view is missing or has the wrong type. It also keeps a reference to each clickable
 * view. unbind later uses those references to detach the listeners and null every field, so it
 * must run once, after binding and while the activity's fields are still in use.
 */
package com.selbetor.swmbu.activity.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.CardoacMonitorView;

public class CardiacMonitoringActivity_ViewBinding implements Unbinder {
  private CardiacMonitoringActivity target;

  /**
   * Kept only so unbind can remove the click listener from the saveLl view.
   */
  private View view2131297095;

  /**
   * Kept only so unbind can remove the click listener from the startBt view.
   */
  private View view2131297171;

  /**
   * Kept only so unbind can remove the click listener from the retestLl view.
   */
  private View view2131297072;

  @UiThread
  public CardiacMonitoringActivity_ViewBinding(CardiacMonitoringActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardiacMonitoringActivity_ViewBinding(final CardiacMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toastTv, "field 'toastTv'", TextView.class);
    target.toast1Tv = Utils.findRequiredViewAsType(source, R.id.toast1Tv, "field 'toast1Tv'", TextView.class);
    target.fhrTv = Utils.findRequiredViewAsType(source, R.id.fhrTv, "field 'fhrTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.mMonitorView = Utils.findRequiredViewAsType(source, R.id.fhrview, "field 'mMonitorView'", CardoacMonitorView.class);
    // findRequiredView followed by castView fills the field and also keeps a plain View reference
    // for the listener.
    view = Utils.findRequiredView(source, R.id.startBt, "field 'startBt' and method 'onViewClicked'");
    target.startBt = Utils.castView(view, R.id.startBt, "field 'startBt'", Button.class);
    view2131297171 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // startBt, retestLl and saveLl all pass themselves here, so onViewClicked must tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retestLl, "field 'retestLl' and method 'onViewClicked'");
    target.retestLl = Utils.castView(view, R.id.retestLl, "field 'retestLl'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveIv = Utils.findRequiredViewAsType(source, R.id.saveIv, "field 'saveIv'", ImageView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'saveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveLl, "field 'saveLl' and method 'onViewClicked'");
    target.saveLl = Utils.castView(view, R.id.saveLl, "field 'saveLl'", LinearLayout.class);
    view2131297095 = view;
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
    CardiacMonitoringActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.toastTv = null;
    target.toast1Tv = null;
    target.fhrTv = null;
    target.timeTv = null;
    target.mMonitorView = null;
    target.startBt = null;
    target.retestLl = null;
    target.saveIv = null;
    target.saveTv = null;
    target.saveLl = null;

    // Detaching the anonymous listeners lets the views stop holding the activity they call back
    // into.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
