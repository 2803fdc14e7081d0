/*
 * Connects HomeFragmentV2 to its inflated layout. The constructor resolves the fragment's view
 * fields by resource id, and for seventeen clickable views it installs a debouncing listener that
 * forwards the click to target.onViewClicked. Those clickable views are also kept in private
 * fields, so that unbind() can detach their listeners after nulling the fragment's view fields.
 * Construction is marked for the UI thread and takes the inflated root. unbind() may run once per
 * binding; a second call throws.
 */
package com.selbetor.swmbu.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.ExpandableTextView;
import com.selbetor.swmbu.widget.ObservableScrollView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.youth.banner.Banner;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind() sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private HomeFragmentV2 target;

  /**
   * Views that were given a click listener, kept so unbind() can remove it. Four of them
   * (jhMoreTv, xuetangCl, xueyaCl, moreTv) exist only here and have no matching fragment field.
   */
  private View yzqIvClick;
  private View xtIvClick;
  private View ywqIvClick;
  private View xyIvClick;
  private View tdIvClick;
  private View reminderClClick;
  private View healthCareClClick;
  private View jiandanClClick;
  private View gaoweiClClick;
  private View chanjianTvClick;
  private View daichanbaoTvClick;
  private View guzhongTvClick;
  private View nbnzTvClick;
  private View jhMoreTvClick;
  private View xuetangClClick;
  private View xueyaClClick;
  private View moreTvClick;

  /**
   * target is final because every anonymous listener below captures it, so the views hold the
   * fragment until unbind() clears those listeners. Any missing id or wrong view class throws, and
   * the error names the field or method given in the description string.
   */
  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable that holds the current clickable view from lookup, through cast and saving,
    // to listener setup.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.weekTv, "field 'weekTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", LinearLayout.class);
    target.todayChangeTheBabyTv = Utils.findRequiredViewAsType(source, R.id.todayChangeTheBabyTv, "field 'todayChangeTheBabyTv'", ExpandableTextView.class);
    target.babayLl = Utils.findRequiredViewAsType(source, R.id.babayLl, "field 'babayLl'", LinearLayout.class);
    // Clickable views are first looked up untyped, so the same View can be cast into the field and
    // also handed a listener. That is why the description mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.yzqIv, "field 'yzqIv' and method 'onViewClicked'");
    // Although named like image views, yzqIv through tdIv are cast to RelativeLayout, so the
    // layout must declare them as that class or a subclass, or castView throws.
    target.yzqIv = Utils.castView(view, R.id.yzqIv, "field 'yzqIv'", RelativeLayout.class);
    yzqIvClick = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged to the single shared handler.
        target.onViewClicked(p0);
      }
    });
    // The next four icon views repeat the same steps: untyped lookup, cast into the field, save
    // for unbind(), attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.xtIv, "field 'xtIv' and method 'onViewClicked'");
    target.xtIv = Utils.castView(view, R.id.xtIv, "field 'xtIv'", RelativeLayout.class);
    xtIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywqIv, "field 'ywqIv' and method 'onViewClicked'");
    target.ywqIv = Utils.castView(view, R.id.ywqIv, "field 'ywqIv'", RelativeLayout.class);
    ywqIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xyIv, "field 'xyIv' and method 'onViewClicked'");
    target.xyIv = Utils.castView(view, R.id.xyIv, "field 'xyIv'", RelativeLayout.class);
    xyIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tdIv, "field 'tdIv' and method 'onViewClicked'");
    target.tdIv = Utils.castView(view, R.id.tdIv, "field 'tdIv'", RelativeLayout.class);
    tdIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views beside the reminder card are bound as plain fields with no listener; only the
    // card itself is clickable.
    target.productInspectionReminderTv = Utils.findRequiredViewAsType(source, R.id.productInspectionReminderTv, "field 'productInspectionReminderTv'", TextView.class);
    target.reminderStatusTv = Utils.findRequiredViewAsType(source, R.id.reminderStatusTv, "field 'reminderStatusTv'", TextView.class);
    // reminderCl, healthCareCl, jiandanCl and gaoweiCl are cast to ConstraintLayout, and each
    // whole card forwards its clicks.
    view = Utils.findRequiredView(source, R.id.reminderCl, "field 'reminderCl' and method 'onViewClicked'");
    target.reminderCl = Utils.castView(view, R.id.reminderCl, "field 'reminderCl'", ConstraintLayout.class);
    reminderClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the reminder card, the health card's texts are bound without listeners.
    target.healthMonitoringTv = Utils.findRequiredViewAsType(source, R.id.healthMonitoringTv, "field 'healthMonitoringTv'", TextView.class);
    target.healthCareStatusTv = Utils.findRequiredViewAsType(source, R.id.healthCareStatusTv, "field 'healthCareStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthCareCl, "field 'healthCareCl' and method 'onViewClicked'");
    target.healthCareCl = Utils.castView(view, R.id.healthCareCl, "field 'healthCareCl'", ConstraintLayout.class);
    healthCareClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiandanCl, "field 'jiandanCl' and method 'onViewClicked'");
    target.jiandanCl = Utils.castView(view, R.id.jiandanCl, "field 'jiandanCl'", ConstraintLayout.class);
    jiandanClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaoweiCl, "field 'gaoweiCl' and method 'onViewClicked'");
    target.gaoweiCl = Utils.castView(view, R.id.gaoweiCl, "field 'gaoweiCl'", ConstraintLayout.class);
    gaoweiClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are bound and made clickable the same way. The cast to TextView also
    // accepts any subclass the layout uses.
    view = Utils.findRequiredView(source, R.id.chanjianTv, "field 'chanjianTv' and method 'onViewClicked'");
    target.chanjianTv = Utils.castView(view, R.id.chanjianTv, "field 'chanjianTv'", TextView.class);
    chanjianTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daichanbaoTv, "field 'daichanbaoTv' and method 'onViewClicked'");
    target.daichanbaoTv = Utils.castView(view, R.id.daichanbaoTv, "field 'daichanbaoTv'", TextView.class);
    daichanbaoTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guzhongTv, "field 'guzhongTv' and method 'onViewClicked'");
    target.guzhongTv = Utils.castView(view, R.id.guzhongTv, "field 'guzhongTv'", TextView.class);
    guzhongTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nbnzTv, "field 'nbnzTv' and method 'onViewClicked'");
    target.nbnzTv = Utils.castView(view, R.id.nbnzTv, "field 'nbnzTv'", TextView.class);
    nbnzTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to mBodySRL are bound without listeners.
    target.mZixunList = Utils.findRequiredViewAsType(source, R.id.mZixunList, "field 'mZixunList'", ScrollListView.class);
    // statusbar uses the untyped lookup, so the field stays a plain View with no class check.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.headerLl, "field 'headerLl'", LinearLayout.class);
    target.image_text_consulting_ll = Utils.findRequiredViewAsType(source, R.id.image_text_consulting_ll, "field 'image_text_consulting_ll'", LinearLayout.class);
    target.imageBackgroundVp = Utils.findRequiredViewAsType(source, R.id.imageBackgroundVp, "field 'imageBackgroundVp'", ViewPager.class);
    target.mBodySRL = Utils.findRequiredViewAsType(source, R.id.mBodySRL, "field 'mBodySRL'", SmartRefreshLayout.class);
    // These four views only get listeners. With no fragment field to fill, nothing is cast, and
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.jhMoreTv, "method 'onViewClicked'");
    jhMoreTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuetangCl, "method 'onViewClicked'");
    xuetangClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueyaCl, "method 'onViewClicked'");
    xueyaClClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTv, "method 'onViewClicked'");
    moreTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the views in two passes: first the fragment's fields, then the listeners on the saved
   * clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the work makes a second unbind() throw instead of running again.
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set by the constructor is nulled here, so the fragment no longer holds the
    // view hierarchy after its view is gone.
    target.mBanner = null;
    target.weightTv = null;
    target.weekTv = null;
    target.heightTv = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.todayChangeTheBabyTv = null;
    target.babayLl = null;
    target.yzqIv = null;
    target.xtIv = null;
    target.ywqIv = null;
    target.xyIv = null;
    target.tdIv = null;
    target.productInspectionReminderTv = null;
    target.reminderStatusTv = null;
    target.reminderCl = null;
    target.healthMonitoringTv = null;
    target.healthCareStatusTv = null;
    target.healthCareCl = null;
    target.jiandanCl = null;
    target.gaoweiCl = null;
    target.chanjianTv = null;
    target.daichanbaoTv = null;
    target.guzhongTv = null;
    target.nbnzTv = null;
    target.mZixunList = null;
    target.statusbar = null;
    target.header = null;
    target.mScrollView = null;
    target.headerLl = null;
    target.image_text_consulting_ll = null;
    target.imageBackgroundVp = null;
    target.mBodySRL = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reach the fragment, and then the saved view reference is nulled too.
    yzqIvClick.setOnClickListener(null);
    yzqIvClick = null;
    xtIvClick.setOnClickListener(null);
    xtIvClick = null;
    ywqIvClick.setOnClickListener(null);
    ywqIvClick = null;
    xyIvClick.setOnClickListener(null);
    xyIvClick = null;
    tdIvClick.setOnClickListener(null);
    tdIvClick = null;
    reminderClClick.setOnClickListener(null);
    reminderClClick = null;
    healthCareClClick.setOnClickListener(null);
    healthCareClClick = null;
    jiandanClClick.setOnClickListener(null);
    jiandanClClick = null;
    gaoweiClClick.setOnClickListener(null);
    gaoweiClClick = null;
    chanjianTvClick.setOnClickListener(null);
    chanjianTvClick = null;
    daichanbaoTvClick.setOnClickListener(null);
    daichanbaoTvClick = null;
    guzhongTvClick.setOnClickListener(null);
    guzhongTvClick = null;
    nbnzTvClick.setOnClickListener(null);
    nbnzTvClick = null;
    // The four listener-only views are reset the same way, even though no fragment field exists
    // for them.
    jhMoreTvClick.setOnClickListener(null);
    jhMoreTvClick = null;
    xuetangClClick.setOnClickListener(null);
    xuetangClClick = null;
    xueyaClClick.setOnClickListener(null);
    xueyaClClick = null;
    moreTvClick.setOnClickListener(null);
    moreTvClick = null;
  }
}
