/*
 * Shows the signed-in user's profile and badges with order counts per status on a screen hosted by
 * MainActivity, and sends taps on its menu rows to other screens. onCreateView binds the views,
 * keeps a weak handle on the host, fills the profile from stored preferences and subscribes to
 * EventBus. onResume then asks OrderManager for the counts, and fillOrderCount matches each
 * returned status name to one of four icons and sets a badge on it through addQBadgeView.
 * IntEvents of type 1005 or 1012 redraw the profile, and 1012 also fetches the counts again.
 * onDestroyView releases the bindings and the EventBus subscription that onCreateView set up.
 */
package com.selbetor.swmbu.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selbetor.swmbu.Glide.GlideApp;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.MyConsultActivity;
import com.selbetor.swmbu.activity.found.MyCollectionActivity;
import com.selbetor.swmbu.activity.product.CartActivity;
import com.selbetor.swmbu.activity.product.OrderListActivity;
import com.selbetor.swmbu.activity.users.MessageActivity;
import com.selbetor.swmbu.activity.users.MyAddressListActivity;
import com.selbetor.swmbu.activity.users.PersonalInformationActivity;
import com.selbetor.swmbu.activity.users.SelfHelpDocumentActivity;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.OrderManager;
import com.selbetor.swmbu.model.OrderCont;
import com.selbetor.swmbu.utils.NoDoubleClickUtil;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends BaseFragment {
  @BindView(R.id.vipcard)
  ImageView vipcard;
  @BindView(R.id.photoCiv)
  QMUIRadiusImageView photoCiv;
  @BindView(R.id.header)
  View header;
  @BindView(R.id.nameTv)
  TextView nameTv;
  @BindView(R.id.phoneTv)
  TextView phoneTv;
  @BindView(R.id.moreIv)
  ImageView moreIv;
  @BindView(R.id.allOrderLl)
  LinearLayout allOrderLl;
  @BindView(R.id.forThePaymentLl)
  LinearLayout forThePaymentLl;
  @BindView(R.id.inTheUseLl)
  LinearLayout inTheUseLl;
  @BindView(R.id.overdueLl)
  LinearLayout overdueLl;
  @BindView(R.id.afterSalesLl)
  LinearLayout afterSalesLl;
  /**
   * The four status icons act as badge anchors: fillOrderCount picks one of them by status name,
   * and addQBadgeView keeps each icon's badge in that icon's tag.
   */
  @BindView(R.id.forThePaymentIv)
  ImageView forThePaymentIv;
  @BindView(R.id.inTheUseIv)
  ImageView inTheUseIv;
  @BindView(R.id.overdueIv)
  ImageView overdueIv;
  @BindView(R.id.afterSalesIv)
  ImageView afterSalesIv;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;


  /**
   * Holds the host MainActivity without keeping it alive; onViewClicked reads it for the self-help
   * row, where the check and the dialog both belong to the activity.
   */
  private WeakReference<MainActivity> weak;

  /**
   * Set in onCreateView and released in onDestroyView; each newly created view replaces it.
   */
  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The cast requires the host activity to be a MainActivity, otherwise it throws here.
    weak = new WeakReference<>((MainActivity) getActivity());
    setView();
    // The isRegistered check keeps a recreated view from registering the same fragment a second
    // time, which EventBus would reject with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the badges are refreshed when the user comes back from another
    // screen as well as on first display.
    getOrderCount();
  }

  private void getOrderCount() {
    OrderManager.getOrderCount(this, new MyCallBack<List<OrderCont>>(mContext) {
      @Override
      public void onSuccess(Response<List<OrderCont>> response) {
        // The response body holds one OrderCont per status and goes straight to fillOrderCount.
        fillOrderCount(response.body());
      }
    });
  }

  // Shows the count of each order status as a badge on its icon
  private void fillOrderCount(List<OrderCont> body) {
    for (OrderCont orderCont : body) {
      ImageView imageView = null;
      // Each name is compared with four fixed status names. A name that matches none leaves
      // imageView null, and that entry is skipped. If one status appears twice in the list, the
      // later count overwrites the earlier one, because the same icon and its tagged badge are
      // reused.
      if (orderCont.name.equals("待付款")) {
        imageView = forThePaymentIv;
      }
      if (orderCont.name.equals("使用中")) {
        imageView = inTheUseIv;
      }
      if (orderCont.name.equals("已逾期")) {
        imageView = overdueIv;
      }
      if (orderCont.name.equals("退款/售后")) {
        imageView = afterSalesIv;
      }
      if (imageView != null) {
        addQBadgeView(orderCont.count, imageView);
      }
    }
  }

  /**
   * The first call for an icon builds a QBadgeView, binds it and keeps it as the icon's tag; later
   * calls only change its number. The text size 7 is in sp because the flag is true.
   */
  private void addQBadgeView(int count, View view) {
    QBadgeView qBadgeView = (QBadgeView) view.getTag();
    if (qBadgeView == null) {
      qBadgeView = new QBadgeView(getActivity());
      qBadgeView.setShowShadow(false);
      qBadgeView.bindTarget(view);
      qBadgeView.setBadgeTextSize(7, true);
      view.setTag(qBadgeView);
    }
    qBadgeView.setBadgeNumber(count);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(IntEvent event) {
    // Only these two types trigger a reaction. A 1005 event updates the photo, name and phone but
    // keeps the current badges, while 1012 also fetches the counts again. Delivery on the main
    // thread lets the handler change views directly.
    if (event.getType() == 1005 || event.getType() == 1012) {
      setUserInfo();
      if (event.getType() == 1012) {
        getOrderCount();
      }
    }
  }

  private void setView() {
    setUserInfo();
    // The refresh and load-more handlers fetch nothing; they only close the indicator after a
    // fixed delay, 3000 ms for pull-down and 2000 ms for load-more.
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(3000);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(2000);
      }
    });
  }

  private void setUserInfo() {
    // The photo URL, nickname and mobile come from values stored under these keys, so the header
    // shows whatever was last saved there. The image_photo drawable is shown while the photo loads
    // and also when the load fails.
    String url = SPUtils.get(mContext, "imageUrl");
    GlideApp.with(mContext).load(url).error(R.drawable.image_photo).placeholder(R.drawable.image_photo).into(photoCiv);
    nameTv.setText(SPUtils.get(mContext, "nickName"));
    phoneTv.setText(SPUtils.get(mContext, "mobile"));
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the bound fields and detaches the click listeners; unregistering next stops
    // Event from being called on a fragment whose views are gone.
    unbinder.unbind();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @OnClick({R.id.addressLl, R.id.afterSalesLl, R.id.allOrderLl, R.id.forThePaymentLl, R.id.inTheUseLl, R.id.messageLl, R.id.myCollectionLl, R.id.myLl, R.id.overdueLl, R.id.selfHelpDocumentLl, R.id.settingIv, R.id.shopCartLl, R.id.myConsult})
  public void onViewClicked(View view) {
    // The bundle is filled only for the order rows, with index 0 for allOrderLl, 1 for
    // forThePaymentLl, 2 for inTheUseLl, 3 for overdueLl and 4 for afterSalesLl. The other rows
    // open their screen without extras.
    Bundle bundle = new Bundle();
    // Every case except myConsult and myCollectionLl also needs NoDoubleClickUtil.isNotDoubleClick() to pass
    // before anything opens.
    switch (view.getId()) {
      case R.id.myConsult:
        //我的咨询
        startActivity(MyConsultActivity.class);
        break;
      case R.id.addressLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          startActivity(MyAddressListActivity.class);
        }
        break;
      case R.id.afterSalesLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          bundle.putInt("index", 4);
          startActivity(OrderListActivity.class, bundle);
        }
        break;
      case R.id.allOrderLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          bundle.putInt("index", 0);
          startActivity(OrderListActivity.class, bundle);
        }
        break;
      case R.id.forThePaymentLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          bundle.putInt("index", 1);
          startActivity(OrderListActivity.class, bundle);
        }
        break;
      case R.id.inTheUseLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          bundle.putInt("index", 2);
          startActivity(OrderListActivity.class, bundle);
        }
        break;
      case R.id.messageLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          startActivity(MessageActivity.class);
        }
        break;
      case R.id.myCollectionLl:
        startActivity(MyCollectionActivity.class);
        break;
      case R.id.myLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          startActivity(PersonalInformationActivity.class);
        }
        break;
      case R.id.overdueLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          bundle.putInt("index", 3);
          startActivity(OrderListActivity.class, bundle);
        }
        break;
      case R.id.selfHelpDocumentLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          // The host decides here: when isTrueGPregnant returns true the document screen opens,
          // otherwise the host shows its own dialog instead.
          if (weak.get().isTrueGPregnant()) {
            startActivity(SelfHelpDocumentActivity.class);
          } else {
            weak.get().showGregnantDialog();
          }
        }
        break;
      case R.id.settingIv:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          startActivity(SetTheCenterActivity.class);
        }
        break;
      case R.id.shopCartLl:
        if (NoDoubleClickUtil.isNotDoubleClick()) {
          startActivity(CartActivity.class);
        }
        break;
    }
  }
}
