/*
 * Lists the user's consultation orders in pages of ten, with pull-to-refresh, load-more on scroll,
 * and a chat screen for some orders. getData asks for the page in pageNum, appends its items to
 * getConsultOrderListObjs and hands the whole list to the adapter. tempGetConsultOrderListObjs
 * keeps only the last page received, and onLoadMore uses it to decide whether another page exists.
 * Refresh clears the list and sets pageNum back to 1; load-more adds one to it. itemClick indexes
 * the accumulated list, so positions refer to the order items arrived in.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.adapter.MyConsultAdapter;
import com.selbetor.swmbu.activity.consulte.bean.GetConsultOrderListObj;
import com.selbetor.swmbu.activity.consulte.listener.EndlessRecyclerOnScrollListener;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BasePageModle;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.manager.ConsultManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyConsultActivity extends BaseActivity {
    private static final String TAG = "MyConsultActivity";
    @BindView(R.id.consult_message_rv)
    RecyclerView consult_message_rv;
    private MyConsultAdapter myConsultAdapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    private List<GetConsultOrderListObj> getConsultOrderListObjs;
    private List<GetConsultOrderListObj> tempGetConsultOrderListObjs;
    /**
     * Pages count from 1: page 1 is the first request, and refresh goes back to it.
     */
    private int pageNum = 1;
    @BindView(R.id.mBody_emptyView)
    LinearLayout emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult);
        ButterKnife.bind(this);
        initTopBar("我的咨询");
        // Created once here and never replaced, so clear, addAll and isEmpty always have a list to
        // work on.
        getConsultOrderListObjs = new ArrayList<>();

        swipe_refresh_layout.setColorSchemeColors(Color.parseColor("#FA4D93"));
        myConsultAdapter = new MyConsultAdapter(MyConsultActivity.this);
        consult_message_rv.setAdapter(myConsultAdapter);
        consult_message_rv.setLayoutManager(new LinearLayoutManager(MyConsultActivity.this));
        getData();

        //刷新事件
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps the fresh page 1 from being appended after the old items.
                // tempGetConsultOrderListObjs is left alone, so load-more still judges by the last
                // page received.
                getConsultOrderListObjs.clear();
                pageNum = 1;
                getData();
                // Runs before the request answers; the new items reach the adapter in onSuccess.
                myConsultAdapter.notifyDataSetChanged();
                swipe_refresh_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                            swipe_refresh_layout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        //滚动到底部加载更多
        consult_message_rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // LOADING is set first, then replaced by LOADING_END at once or by
                // LOADING_COMPLETE after the delay.
                myConsultAdapter.setLoadState(myConsultAdapter.LOADING);
                // A page shorter than the pageSize of 10 sent in getData counts as the last page, as
                // does no page yet or one without a list. For example, 7 items gives state 3 and no
                // request, while 10 items fetches page 2 after one second.
                if (tempGetConsultOrderListObjs == null || tempGetConsultOrderListObjs.size() < 10) {
                    myConsultAdapter.setLoadState(myConsultAdapter.LOADING_END);
                } else {
                    // Timer runs its task on a background thread, so the page change, request and
                    // adapter calls are posted to the UI thread. The timer ends its thread once
                    // the task has run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum += 1;
                                    getData();
                                    // Set right after the request is sent, not when its answer
                                    // arrives.
                                    myConsultAdapter.setLoadState(myConsultAdapter.LOADING_COMPLETE);
                                }
                            });
                        }
                    }, 1000);
                }
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Both values go as strings: for example, the third page sends pageNum "3" and pageSize
        // "10".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        ConsultManager.getConsultOrder(TAG, map,
                new MyCallBack<MyResponse<BasePageModle<GetConsultOrderListObj>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<BasePageModle<GetConsultOrderListObj>>> response) {
                // Replaced on every response, even an empty one, and onLoadMore then reads it.
                tempGetConsultOrderListObjs = response.body().content.list;
                if (tempGetConsultOrderListObjs != null && tempGetConsultOrderListObjs.size()> 0) {
                    // Appended, not replaced, so page 2 follows page 1 in the adapter and in
                    // itemClick's indexes.
                    getConsultOrderListObjs.addAll(tempGetConsultOrderListObjs);
                    myConsultAdapter.setDatas(getConsultOrderListObjs);
                    emptyView.setVisibility(View.GONE);
                }else if (getConsultOrderListObjs.isEmpty()) {
                    // A null or empty page shows the empty view only while no earlier page filled
                    // the list.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * clickPosition indexes getConsultOrderListObjs; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void itemClick(int clickPosition) {
        // Only orders with status 3, 4 or 5 open the chat; any other status ignores the click.
        switch (getConsultOrderListObjs.get(clickPosition).getStatus()) {
            case 3:
            case 4:
            case 5:
                goToChatGroup(getConsultOrderListObjs.get(clickPosition));
                break;
            default:
                break;
        }
    }

    private void goToChatGroup(GetConsultOrderListObj bean) {
        Intent intent = new Intent(MyConsultActivity.this, ChatActivityGroup.class);
        // ChatActivityGroup reads the order under the extra key "orderId".
        intent.putExtra("orderId",bean.id);
        startActivity(intent);
    }
}
