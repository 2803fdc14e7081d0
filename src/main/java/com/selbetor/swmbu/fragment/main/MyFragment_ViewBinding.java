/*
 * Connects a MyFragment to its inflated layout. The constructor finds each required id in source,
 * casts the view to the field's type and stores it in the fragment. It also attaches a click
 * listener to thirteen views, and every click goes to the fragment's single onViewClicked. Five of
 * these thirteen are also fields of the fragment, and the other eight are looked up only for their
 * listener. Each clickable view is kept in a private field here, so unbind can detach its listener
 * after clearing the fragment's seventeen fields.
 */
package com.selbetor.swmbu.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private MyFragment target;

  /**
   * One entry for each clickable view, including the ones the fragment has no field for, so unbind
   * can reach every listener.
   */
  private View allOrderLlView;
  private View forThePaymentLlView;
  private View inTheUseLlView;
  private View overdueLlView;
  private View afterSalesLlView;
  private View myLlView;
  private View settingIvView;
  private View addressLlView;
  private View shopCartLlView;
  private View selfHelpDocumentLlView;
  private View messageLlView;
  private View myCollectionLlView;
  private View myConsultView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an id missing from source, or a view of another type, throws here
    // with the field name in the message, so the layout and the fragment's field types must agree.
    target.vipcard = Utils.findRequiredViewAsType(source, R.id.vipcard, "field 'vipcard'", ImageView.class);
    target.photoCiv = Utils.findRequiredViewAsType(source, R.id.photoCiv, "field 'photoCiv'", QMUIRadiusImageView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    // The view is found once and used twice: it is cast into the field and it also gets the
    // listener. castView fails if the allOrderLl view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.allOrderLl, "field 'allOrderLl' and method 'onViewClicked'");
    target.allOrderLl = Utils.castView(view, R.id.allOrderLl, "field 'allOrderLl'", LinearLayout.class);
    allOrderLlView = view;
    // The debouncing listener drops a click on any debounced view that arrives before its reset
    // runs on the main thread; the forwarded view lets onViewClicked choose the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forThePaymentLl, "field 'forThePaymentLl' and method 'onViewClicked'");
    target.forThePaymentLl = Utils.castView(view, R.id.forThePaymentLl, "field 'forThePaymentLl'", LinearLayout.class);
    forThePaymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inTheUseLl, "field 'inTheUseLl' and method 'onViewClicked'");
    target.inTheUseLl = Utils.castView(view, R.id.inTheUseLl, "field 'inTheUseLl'", LinearLayout.class);
    inTheUseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overdueLl, "field 'overdueLl' and method 'onViewClicked'");
    target.overdueLl = Utils.castView(view, R.id.overdueLl, "field 'overdueLl'", LinearLayout.class);
    overdueLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterSalesLl, "field 'afterSalesLl' and method 'onViewClicked'");
    target.afterSalesLl = Utils.castView(view, R.id.afterSalesLl, "field 'afterSalesLl'", LinearLayout.class);
    afterSalesLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icons get no listener here; MyFragment attaches the order-count badges to them.
    target.forThePaymentIv = Utils.findRequiredViewAsType(source, R.id.forThePaymentIv, "field 'forThePaymentIv'", ImageView.class);
    target.inTheUseIv = Utils.findRequiredViewAsType(source, R.id.inTheUseIv, "field 'inTheUseIv'", ImageView.class);
    target.overdueIv = Utils.findRequiredViewAsType(source, R.id.overdueIv, "field 'overdueIv'", ImageView.class);
    target.afterSalesIv = Utils.findRequiredViewAsType(source, R.id.afterSalesIv, "field 'afterSalesIv'", ImageView.class);
    // RefreshLayout is an interface, so the found view must implement it for the type check to
    // pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // myLl and the seven views after it are never stored in the fragment, so this binding's own
    // field is the only reference unbind can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.myLl, "method 'onViewClicked'");
    myLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIv, "method 'onViewClicked'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLl, "method 'onViewClicked'");
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCartLl, "method 'onViewClicked'");
    shopCartLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfHelpDocumentLl, "method 'onViewClicked'");
    selfHelpDocumentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLl, "method 'onViewClicked'");
    messageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollectionLl, "method 'onViewClicked'");
    myCollectionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myConsult, "method 'onViewClicked'");
    myConsultView = view;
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
    MyFragment target = this.target;
    // Clearing target right after this check makes any second call throw instead of reaching the
    // views that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared. After this the fragment must not
    // touch its bound views until a new binding is made.
    target.vipcard = null;
    target.photoCiv = null;
    target.header = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.moreIv = null;
    target.allOrderLl = null;
    target.forThePaymentLl = null;
    target.inTheUseLl = null;
    target.overdueLl = null;
    target.afterSalesLl = null;
    target.forThePaymentIv = null;
    target.inTheUseIv = null;
    target.overdueIv = null;
    target.afterSalesIv = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Each listener is an anonymous class that holds the fragment, so detaching it lets the views
    // drop their reference to the fragment.
    allOrderLlView.setOnClickListener(null);
    allOrderLlView = null;
    forThePaymentLlView.setOnClickListener(null);
    forThePaymentLlView = null;
    inTheUseLlView.setOnClickListener(null);
    inTheUseLlView = null;
    overdueLlView.setOnClickListener(null);
    overdueLlView = null;
    afterSalesLlView.setOnClickListener(null);
    afterSalesLlView = null;
    myLlView.setOnClickListener(null);
    myLlView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    shopCartLlView.setOnClickListener(null);
    shopCartLlView = null;
    selfHelpDocumentLlView.setOnClickListener(null);
    selfHelpDocumentLlView = null;
    messageLlView.setOnClickListener(null);
    messageLlView = null;
    myCollectionLlView.setOnClickListener(null);
    myCollectionLlView = null;
    myConsultView.setOnClickListener(null);
    myConsultView = null;
  }
}
