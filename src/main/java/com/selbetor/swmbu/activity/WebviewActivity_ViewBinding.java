/*
 * Connects WebviewActivity's mWebView and topRl fields to the views with those ids in the given
 * view tree, and clears both on unbind.
 */
package com.selbetor.swmbu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain both views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.topRl = null;
  }
}
