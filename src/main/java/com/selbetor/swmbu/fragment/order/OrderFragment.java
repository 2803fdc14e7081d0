/*
 * Base class for the order tabs: each subclass supplies only a status code. onCreateView builds
 * the list, wires row clicks to the order detail screen and requests orders with that status
 * through OrderManager. The request runs once per view creation, so the list shows the server
 * state from the moment the view was built.
 */
package com.selbetor.swmbu.fragment.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.product.OrderDetailActivity;
import com.selbetor.swmbu.base.BaseFragment;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.OrderManager;
import com.selbetor.swmbu.model.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某状态的订单列表，点击进入订单详情
 */
public abstract class OrderFragment extends BaseFragment {

    /**
     * Set in onCreateView before the request starts, so the callback and the click listener find
     * it already assigned.
     */
    private BaseRecyclerAdapter<Order> mAdapter;

    /**
     * 订单状态，空为全部
     */
    protected abstract String status();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ListView mList = view.findViewById(R.id.mList);
        // emptyTv is shown whenever the adapter has no rows, including before the first reply
        // arrives.
        mList.setEmptyView(view.findViewById(R.id.emptyTv));
        mAdapter = new BaseRecyclerAdapter<Order>(R.layout.item_order) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Order model, int position) {
                // Rows show only the first cart item's name; a null or empty cart shows a blank
                // name instead of failing.
                holder.text(R.id.numberTv, "订单号：" + model.number)
                        .text(R.id.statusNameTv, model.statusName)
                        .text(R.id.nameTv, model.shoppingCarts == null || model.shoppingCarts.isEmpty() ? "" : model.shoppingCarts.get(0).name)
                        .text(R.id.createTimeTv, model.createTime)
                        .text(R.id.totalPriceTv, "¥" + model.totalPrice);
            }
        };
        // Opens OrderDetailActivity with the tapped order's id under the key orderId.
        mList.setAdapter(mAdapter.setOnItemClickListener((parent, v, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mAdapter.get(position).id);
            startActivity(OrderDetailActivity.class, bundle);
        }));
        Map<String, String> map = new HashMap<>();
        // status() is called during onCreateView, so its value is fixed for this view.
        map.put("status", status());
        OrderManager.getOrderStatus(this, map, new MyCallBack<MyResponse<List<Order>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<Order>>> response) {
                mAdapter.refresh(response.body().content);
            }
        });
        return view;
    }
}
