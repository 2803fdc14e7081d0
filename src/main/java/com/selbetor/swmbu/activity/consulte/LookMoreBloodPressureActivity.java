/*
 * Shows a pull-to-refresh list of blood pressure records loaded from the server. onCreate binds
 * the views, attaches the adapter and makes one request before it installs the refresh listener.
 * getBloodPressureData puts the record list from the response content into getPressureDataListObjs
 * and hands it to the adapter. The refresh listener clears that same field and then calls
 * getBloodPressureData again.
 */
package com.selbetor.swmbu.activity.consulte;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.adapter.MyPressureDataAdapter;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataListObj;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;

import java.util.List;

public class LookMoreBloodPressureActivity extends BaseActivity {
    private static final String TAG = "LookMoreBloodPressureActivity";
    @BindView(R.id.look_more_blood_pressure_data_rv)
    RecyclerView look_more_blood_pressure_data_rv;

    /**
     * Created once in onCreate; every response hands its records to this one adapter through
     * setDatas.
     */
    private MyPressureDataAdapter myPressureDataAdapter;
    /**
     * Stays null until the first response with non-null content arrives; each later response
     * replaces it.
     */
    private List<GetPressureDataListObj> getPressureDataListObjs;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    private GetPressureDataObj getPressureDataObj;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_more_blood_pressure);
        ButterKnife.bind(this);
        initTopBar("血压数据");
        swipe_refresh_layout.setColorSchemeColors(Color.parseColor("#4DB6AC"));

        myPressureDataAdapter = new MyPressureDataAdapter();
        look_more_blood_pressure_data_rv.setAdapter(myPressureDataAdapter);
        look_more_blood_pressure_data_rv.setLayoutManager(new LinearLayoutManager(LookMoreBloodPressureActivity.this));

        // Sent before the refresh listener is set, so the screen fills without a pull.
        getBloodPressureData();
        //刷新事件
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Guards a refresh that starts before any response has set the list.
                if (getPressureDataListObjs != null) {
                    getPressureDataListObjs.clear();
                }
                getBloodPressureData();
                // Runs as soon as the request is sent, before it answers; the new records reach
                // the adapter later through setDatas in onSuccess.
                myPressureDataAdapter.notifyDataSetChanged();
                // The spinner is hidden after a fixed one second, whether or not the request has
                // answered.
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
    }

    private void getBloodPressureData() {
        ConsultManager.getPressureData(TAG, null, new MyCallBack<MyResponse<GetPressureDataObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GetPressureDataObj>> response) {
                // A response whose content is null changes nothing, so the adapter keeps whatever
                // list it held before.
                getPressureDataObj = response.body().content;
                if (getPressureDataObj != null) {
                    getPressureDataListObjs = getPressureDataObj.getPressureDataRecordVOList();
                    myPressureDataAdapter.setDatas(getPressureDataListObjs);
                }

            }
        });
    }
}
