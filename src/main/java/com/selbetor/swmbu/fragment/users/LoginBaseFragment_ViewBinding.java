/*
 * Binds LoginBaseFragment's views. The constructor looks up each required view in the inflated
 * layout, casts it into the fragment's field, and gives eight clickable views a debouncing
 * listener that forwards to onViewClicked. Each clicked view is also kept in a private field, so
 * unbind can remove its listener later. unbind clears the fragment's view fields and those
 * listeners, and can run only once; a second call throws IllegalStateException.
 */
package com.selbetor.swmbu.fragment.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ClearEditText;

public class LoginBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value marks the binding as cleared.
   */
  private LoginBaseFragment target;

  /**
   * Each of these eight fields holds one clickable view, so unbind can detach its listener; no
   * logic here reads the numbers in their names.
   */
  private View view2131296314;

  private View view2131296645;

  private View view2131296598;

  private View view2131297401;

  private View view2131296980;

  private View view2131296929;

  private View view2131297335;

  private View view2131297376;

  @UiThread
  public LoginBaseFragment_ViewBinding(final LoginBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so the
    // layout must contain every id used here.
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hospitalLl, "field 'hospitalLl' and method 'onViewClicked'");
    target.hospitalLl = Utils.castView(view, R.id.hospitalLl, "field 'hospitalLl'", LinearLayout.class);
    view2131296645 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wxRl = Utils.findRequiredViewAsType(source, R.id.wxRl, "field 'wxRl'", RelativeLayout.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", ClearEditText.class);
    target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.checkCodeEt, "field 'checkCodeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerificationCodeBt, "field 'getVerificationCodeBt' and method 'onViewClicked'");
    target.getVerificationCodeBt = Utils.castView(view, R.id.getVerificationCodeBt, "field 'getVerificationCodeBt'", Button.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLoginIv, "field 'wxLoginIv' and method 'onViewClicked'");
    target.wxLoginIv = Utils.castView(view, R.id.wxLoginIv, "field 'wxLoginIv'", ImageView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeIv, "field 'agreeIv' and method 'onViewClicked'");
    target.agreeIv = Utils.castView(view, R.id.agreeIv, "field 'agreeIv'", ImageView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLoginBt, "field 'otherLoginBt' and method 'onViewClicked'");
    target.otherLoginBt = Utils.castView(view, R.id.otherLoginBt, "field 'otherLoginBt'", Button.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // phoneLogin, userAgreementTv and ysTv have no fragment field; they are looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.phoneLogin, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementTv, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysTv, "method 'onViewClicked'");
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBaseFragment target = this.target;
    // target is set to null at once, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps them from holding the destroyed view tree; using any of
    // these fields after unbind throws NullPointerException.
    target.hospitalTv = null;
    target.hospitalLl = null;
    target.wxRl = null;
    target.mobileEt = null;
    target.checkCodeEt = null;
    target.passwordEt = null;
    target.getVerificationCodeBt = null;
    target.wxLoginIv = null;
    target.agreeIv = null;
    target.otherLoginBt = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
