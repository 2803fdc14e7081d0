/*
 * Wires DocumentCompleteActivity's annotated fields and click handler to the views of a view tree,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and stores
 * it in the activity's package-visible field. For the two buttons it also attaches a listener that
 * forwards to onViewClicked. unbind nulls the fields and detaches those listeners through the
 * saved click views.
 */
package com.selbetor.swmbu.activity.users;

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

public class DocumentCompleteActivity_ViewBinding implements Unbinder {
  private DocumentCompleteActivity target;

  /**
   * Kept apart from target.leftBt so unbind can still reach the view to remove its listener after
   * the target fields are nulled.
   */
  private View leftBtClickView;
  private View rightBtClickView;

  @UiThread
  public DocumentCompleteActivity_ViewBinding(DocumentCompleteActivity target) {
    // Searches the whole window's decor view, so it finds the views only if setContentView ran
    // first; a required id that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentCompleteActivity_ViewBinding(final DocumentCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.payStatusIv = Utils.findRequiredViewAsType(source, R.id.payStatusIv, "field 'payStatusIv'", ImageView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    leftBtClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // was handled, so a quick double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBt, "field 'rightBt' and method 'onViewClicked'");
    target.rightBt = Utils.castView(view, R.id.rightBt, "field 'rightBt'", Button.class);
    rightBtClickView = view;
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
    DocumentCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payStatusIv = null;
    target.payStatusTv = null;
    target.msgTv = null;
    target.leftBt = null;
    target.rightBt = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity does not keep it alive.
    leftBtClickView.setOnClickListener(null);
    leftBtClickView = null;
    rightBtClickView.setOnClickListener(null);
    rightBtClickView = null;
  }
}
