/*
 * Connects EstablishArchivesActivity's annotated view fields to a view tree and routes clicks from
 * thirteen of those views into the activity's single onViewClicked method. The constructor walks
 * the layout ids one after another. Plain views are fetched and cast in one call. Clickable ones
 * are fetched, cast, remembered in a ClickView field and given a debouncing listener that passes
 * the tapped view along. unbind reverses all of this: it nulls every target field, then detaches
 * each saved listener, and it throws if called a second time.
 */
package com.selbetor.swmbu.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

public class EstablishArchivesActivity_ViewBinding implements Unbinder {
  private EstablishArchivesActivity target;

  /**
   * Each ClickView field keeps a view that received a listener, so unbind can still detach it
   * after the matching target field is nulled; there is one field for each of the thirteen
   * clickable views.
   */
  private View imageUrlCivClickView;
  private View womanlLClickView;
  private View manLlClickView;
  private View birthdayTvClickView;
  private View expectedDateTvClickView;
  private View cityTvClickView;
  private View hospitalNameTvClickView;
  private View leftBtClickView;
  private View rightBtClickView;
  private View departmentNameTvClickView;
  private View doctorNameTvClickView;
  private View relationshipTvClickView;
  private View yzTvClickView;

  @UiThread
  public EstablishArchivesActivity_ViewBinding(EstablishArchivesActivity target) {
    // Uses the activity window's decor view as the search root, so binding must follow
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstablishArchivesActivity_ViewBinding(final EstablishArchivesActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is fetched and cast in two steps because the same object serves both as the
    // typed field and as the click source; castView throws if the view is not a
    // QMUIRadiusImageView.
    view = Utils.findRequiredView(source, R.id.imageUrlCiv, "field 'imageUrlCiv' and method 'onViewClicked'");
    target.imageUrlCiv = Utils.castView(view, R.id.imageUrlCiv, "field 'imageUrlCiv'", QMUIRadiusImageView.class);
    imageUrlCivClickView = view;
    // Every listener calls the same onViewClicked, which must tell the views apart by id; the
    // debounce drops a repeat tap that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which looks up and casts in one call and
    // attaches no listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.chineseNameEt = Utils.findRequiredViewAsType(source, R.id.chineseNameEt, "field 'chineseNameEt'", EditText.class);
    target.womanIv = Utils.findRequiredViewAsType(source, R.id.womanIv, "field 'womanIv'", ImageView.class);
    target.womanTv = Utils.findRequiredViewAsType(source, R.id.womanTv, "field 'womanTv'", TextView.class);
    // The whole row is clickable here, not only the icon and label bound just above; the id must
    // match the layout's spelling exactly, since lookup goes by R.id.
    view = Utils.findRequiredView(source, R.id.womanlL, "field 'womanlL' and method 'onViewClicked'");
    target.womanlL = Utils.castView(view, R.id.womanlL, "field 'womanlL'", LinearLayout.class);
    womanlLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manIv = Utils.findRequiredViewAsType(source, R.id.manIv, "field 'manIv'", ImageView.class);
    target.manTv = Utils.findRequiredViewAsType(source, R.id.manTv, "field 'manTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manLl, "field 'manLl' and method 'onViewClicked'");
    target.manLl = Utils.castView(view, R.id.manLl, "field 'manLl'", LinearLayout.class);
    manLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable TextViews send taps to onViewClicked, while values typed by the user are read
    // from the EditText fields such as chineseNameEt.
    view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    birthdayTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab1Ll is bound as a ScrollView; the class given here must match the layout element, or
    // castView throws at bind time.
    target.tab1Ll = Utils.findRequiredViewAsType(source, R.id.tab1Ll, "field 'tab1Ll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.expectedDateTv, "field 'expectedDateTv' and method 'onViewClicked'");
    target.expectedDateTv = Utils.castView(view, R.id.expectedDateTv, "field 'expectedDateTv'", TextView.class);
    expectedDateTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    cityTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospitalNameTv, "field 'hospitalNameTv' and method 'onViewClicked'");
    target.hospitalNameTv = Utils.castView(view, R.id.hospitalNameTv, "field 'hospitalNameTv'", TextView.class);
    hospitalNameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab2Ll is also a ScrollView but tab3Ll is a LinearLayout, so changing one container in the
    // layout means changing that field's type in the activity too.
    target.tab2Ll = Utils.findRequiredViewAsType(source, R.id.tab2Ll, "field 'tab2Ll'", ScrollView.class);
    target.bodyLl = Utils.findRequiredViewAsType(source, R.id.bodyLl, "field 'bodyLl'", RelativeLayout.class);
    // These button ids also appear in DocumentCompleteActivity; lookups search only this source
    // tree, so the shared names do not clash.
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    leftBtClickView = view;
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
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    // Lookups do not depend on each other, but the first missing view throws and ends the
    // constructor, leaving every later field null and without a listener.
    view = Utils.findRequiredView(source, R.id.departmentNameTv, "field 'departmentNameTv' and method 'onViewClicked'");
    target.departmentNameTv = Utils.castView(view, R.id.departmentNameTv, "field 'departmentNameTv'", TextView.class);
    departmentNameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorNameTv, "field 'doctorNameTv' and method 'onViewClicked'");
    target.doctorNameTv = Utils.castView(view, R.id.doctorNameTv, "field 'doctorNameTv'", TextView.class);
    doctorNameTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relationshipTv, "field 'relationshipTv' and method 'onViewClicked'");
    target.relationshipTv = Utils.castView(view, R.id.relationshipTv, "field 'relationshipTv'", TextView.class);
    relationshipTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzTv, "field 'yzTv' and method 'onViewClicked'");
    target.yzTv = Utils.castView(view, R.id.yzTv, "field 'yzTv'", TextView.class);
    yzTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditTexts get no listener; their text is read straight from the fields.
    target.emergencyContactEt = Utils.findRequiredViewAsType(source, R.id.emergencyContactEt, "field 'emergencyContactEt'", EditText.class);
    target.contactMobileEt = Utils.findRequiredViewAsType(source, R.id.contactMobileEt, "field 'contactMobileEt'", EditText.class);
    // Bound as a QMUIRadiusImageView rather than a plain ImageView, so the layout must use that
    // widget for this id.
    target.riskLevelIv = Utils.findRequiredViewAsType(source, R.id.riskLevelIv, "field 'riskLevelIv'", QMUIRadiusImageView.class);
    target.riskLevelTv = Utils.findRequiredViewAsType(source, R.id.riskLevelTv, "field 'riskLevelTv'", TextView.class);
    // Only the GridView reference is stored; no adapter or item listener is set in this class.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    target.tab3Ll = Utils.findRequiredViewAsType(source, R.id.tab3Ll, "field 'tab3Ll'", LinearLayout.class);
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toastTv, "field 'toastTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields, while later calls see null and throw.
    EstablishArchivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that touches them
    // after unbind gets a NullPointerException.
    target.imageUrlCiv = null;
    target.nameTv = null;
    target.chineseNameEt = null;
    target.womanIv = null;
    target.womanTv = null;
    target.womanlL = null;
    target.manIv = null;
    target.manTv = null;
    target.manLl = null;
    target.birthdayTv = null;
    target.tab1Ll = null;
    target.expectedDateTv = null;
    target.cityTv = null;
    target.hospitalNameTv = null;
    target.tab2Ll = null;
    target.bodyLl = null;
    target.leftBt = null;
    target.rightBt = null;
    target.bottomLl = null;
    target.departmentNameTv = null;
    target.doctorNameTv = null;
    target.relationshipTv = null;
    target.yzTv = null;
    target.emergencyContactEt = null;
    target.contactMobileEt = null;
    target.riskLevelIv = null;
    target.riskLevelTv = null;
    target.mGridView = null;
    target.tab3Ll = null;
    target.toastTv = null;

    // After a full constructor run all thirteen saved views are non-null, so these calls are safe
    // in any order; removing each listener drops its captured reference to the activity.
    imageUrlCivClickView.setOnClickListener(null);
    imageUrlCivClickView = null;
    womanlLClickView.setOnClickListener(null);
    womanlLClickView = null;
    manLlClickView.setOnClickListener(null);
    manLlClickView = null;
    birthdayTvClickView.setOnClickListener(null);
    birthdayTvClickView = null;
    expectedDateTvClickView.setOnClickListener(null);
    expectedDateTvClickView = null;
    cityTvClickView.setOnClickListener(null);
    cityTvClickView = null;
    hospitalNameTvClickView.setOnClickListener(null);
    hospitalNameTvClickView = null;
    leftBtClickView.setOnClickListener(null);
    leftBtClickView = null;
    rightBtClickView.setOnClickListener(null);
    rightBtClickView = null;
    departmentNameTvClickView.setOnClickListener(null);
    departmentNameTvClickView = null;
    doctorNameTvClickView.setOnClickListener(null);
    doctorNameTvClickView = null;
    relationshipTvClickView.setOnClickListener(null);
    relationshipTvClickView = null;
    yzTvClickView.setOnClickListener(null);
    yzTvClickView = null;
  }
}
