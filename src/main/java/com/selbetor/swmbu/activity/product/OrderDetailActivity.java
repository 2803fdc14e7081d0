/*
 * Loads one order by its "orderId" extra and fills every section from the reply in fillData, which
 * also chooses the visible action buttons from the order status. Tapping a section header toggles
 * its body through fold. The pay, logistics and renew actions work on that order: pay forwards its
 * id and payable amount to the payment screen, logistics fetches tracking entries into a dialog,
 * and renew sends the same orderId to the server. Every request builds its parameters with
 * params().
 */
package com.selbetor.swmbu.activity.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.GotoPayActivity;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.OrderManager;
import com.selbetor.swmbu.model.Logistics;
import com.selbetor.swmbu.model.Order;
import com.selbetor.swmbu.widget.ScrollListView;
import com.selbetor.swmbu.widget.ShowMissageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情："orderId" 的订单；各栏标题可展开收起，待付款可支付，使用中和已逾期可续购
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.body1Iv)
    ImageView body1Iv;
    @BindView(R.id.beginTimeTv)
    TextView beginTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.endDayTv)
    TextView endDayTv;
    @BindView(R.id.toPayBt)
    Button toPayBt;
    @BindView(R.id.body1Ll)
    LinearLayout body1Ll;
    @BindView(R.id.body2Iv)
    ImageView body2Iv;
    @BindView(R.id.mshoppingCartsList)
    ScrollListView mshoppingCartsList;
    @BindView(R.id.body3Iv)
    ImageView body3Iv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.statusNameTv)
    TextView statusNameTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.hospitalNameTv)
    TextView hospitalNameTv;
    @BindView(R.id.payableTv)
    TextView payableTv;
    @BindView(R.id.logisticsPriceTv)
    TextView logisticsPriceTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    @BindView(R.id.body3Ll)
    LinearLayout body3Ll;
    @BindView(R.id.body4Iv)
    ImageView body4Iv;
    @BindView(R.id.receiverTv)
    TextView receiverTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;
    @BindView(R.id.receiverAndrPhoneLl)
    LinearLayout receiverAndrPhoneLl;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.body4Ll)
    LinearLayout body4Ll;
    @BindView(R.id.logisticsBt)
    Button logisticsBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.centerBt)
    Button centerBt;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.bodyTop1Ll)
    LinearLayout bodyTop1Ll;
    @BindView(R.id.bodyTop2Ll)
    LinearLayout bodyTop2Ll;
    @BindView(R.id.deviceIv)
    ImageView deviceIv;
    @BindView(R.id.deviceTopLl)
    LinearLayout deviceTopLl;
    @BindView(R.id.mDeviceList)
    ScrollListView mDeviceList;
    @BindView(R.id.deviceLl)
    LinearLayout deviceLl;
    @BindView(R.id.bodyTop3Ll)
    LinearLayout bodyTop3Ll;
    @BindView(R.id.bodyTop4Ll)
    LinearLayout bodyTop4Ll;

    /**
     * Read once from the launching intent; every request sends it through params().
     */
    private String orderId;
    /**
     * Set by the detail reply and read by the pay action; null until that reply arrives.
     */
    private Order order;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initTopBar("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    /**
     * Builds a new map on each call, so no request shares its parameter map with another.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        return map;
    }

    private void getOrderDetail() {
        OrderManager.getOrderDetail(this, params(), new MyCallBack<MyResponse<Order>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<Order>> response) {
                order = response.body().content;
                // The order is stored before fillData runs, because fillData and the click
                // handlers read the field.
                fillData();
            }
        });
    }

    private void fillData() {
        beginTimeTv.setText(order.beginTime);
        endTimeTv.setText(order.endTime);
        // For example, endDay 5 shows "剩余5天".
        endDayTv.setText("剩余" + order.endDay + "天");
        numberTv.setText(order.number);
        createTimeTv.setText(order.createTime);
        paymentTypeTv.setText(order.paymentType);
        statusNameTv.setText(order.statusName);
        userNameTv.setText(order.userName);
        mobileTv.setText(order.mobile);
        hospitalNameTv.setText(order.hospitalName);
        // Amounts are shown as they arrive, with no rounding; for example, payable "12.50" shows
        // "¥12.50".
        payableTv.setText("¥" + order.payable);
        logisticsPriceTv.setText("¥" + order.logisticsPrice);
        totalPriceTv.setText("¥" + order.totalPrice);
        // Hides the receiver and phone row when receiver is null or empty; the texts are still set
        // either way.
        receiverAndrPhoneLl.setVisibility(TextUtils.isEmpty(order.receiver) ? View.GONE : View.VISIBLE);
        receiverTv.setText(order.receiver);
        phoneTv.setText(order.phone);
        descriptionTv.setText(order.description);
        addressTv.setText(order.address);
        mshoppingCartsList.setAdapter(new BaseRecyclerAdapter<Order.Item>(order.shoppingCarts, R.layout.item_order_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Order.Item model, int position) {
                holder.text(R.id.nameTv, model.name).text(R.id.priceTv, "¥" + model.price).text(R.id.numTv, "x" + model.num);
            }
        });
        mDeviceList.setAdapter(new BaseRecyclerAdapter<Order.Item>(order.devices, R.layout.item_order_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Order.Item model, int position) {
                // Devices reuse the goods row layout: the price slot shows the device code and the
                // count slot is blank.
                holder.text(R.id.nameTv, model.name).text(R.id.priceTv, model.code).text(R.id.numTv, "");
            }
        });
        // 待付款可支付，使用中和已逾期可续购
        toPayBt.setVisibility(order.status == 1 ? View.VISIBLE : View.GONE);
        // Any status other than 1, 2 or 3 shows no action, e.g. status 4 hides both pay and renew;
        // the left and center buttons are hidden for every status.
        rightBt.setVisibility(order.status == 2 || order.status == 3 ? View.VISIBLE : View.GONE);
        rightBt.setText("续购");
        leftBt.setVisibility(View.GONE);
        centerBt.setVisibility(View.GONE);
    }

    /**
     * 展开或收起一栏
     */
    private void fold(View body, ImageView arrow) {
        // Anything not VISIBLE, INVISIBLE included, counts as closed and opens. Opening turns the
        // arrow to 180 degrees and closing sets it back to 0, so repeated taps alternate.
        boolean show = body.getVisibility() != View.VISIBLE;
        body.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setRotation(show ? 180 : 0);
    }

    @OnClick({R.id.toPayBt, R.id.logisticsBt, R.id.leftBt, R.id.centerBt, R.id.rightBt, R.id.bodyTop1Ll, R.id.bodyTop2Ll, R.id.deviceTopLl, R.id.bodyTop3Ll, R.id.bodyTop4Ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bodyTop1Ll:
                fold(body1Ll, body1Iv);
                break;
            case R.id.bodyTop2Ll:
                // The cart header folds the list view itself, since it has no wrapper layout.
                fold(mshoppingCartsList, body2Iv);
                break;
            case R.id.bodyTop3Ll:
                fold(body3Ll, body3Iv);
                break;
            case R.id.bodyTop4Ll:
                fold(body4Ll, body4Iv);
                break;
            case R.id.deviceTopLl:
                fold(deviceLl, deviceIv);
                break;
            case R.id.toPayBt:
                Bundle bundle = new Bundle();
                // Needs a loaded order: order.id must parse as a long and payable as a float, or
                // parsing throws NumberFormatException.
                bundle.putLong("orderId", Long.parseLong(order.id));
                bundle.putFloat("pice", Float.parseFloat(order.payable));
                startActivity(GotoPayActivity.class, bundle);
                break;
            case R.id.logisticsBt:
                // Fetches tracking entries when tapped and joins them as "time context" lines.
                // Trimming removes the last newline, and an empty list gives an empty message in
                // the one-button dialog.
                OrderManager.getLogistics(this, params(), new MyCallBack<MyResponse<List<Logistics>>>(this) {
                    @Override
                    public void onSuccess(Response<MyResponse<List<Logistics>>> response) {
                        StringBuilder msg = new StringBuilder();
                        for (Logistics logistics : response.body().content) {
                            msg.append(logistics.time).append(" ").append(logistics.context).append("\n");
                        }
                        new ShowMissageDialog.ShowMissageBuilder(mContext).setTilte("物流信息").setMsg(msg.toString().trim()).setOne("确定").create().show();
                    }
                });
                break;
            case R.id.rightBt:
                // Only a toast confirms the renewal; this screen is not reloaded, so the order
                // shown stays unchanged.
                OrderManager.saveOrderRenew(this, params(), new DialogCallback<MyResponse>(this) {
                    @Override
                    public void onSuccess(Response<MyResponse> response) {
                        toastShort("续购成功，请在待付款中支付");
                    }
                });
                break;
        }
    }
}
