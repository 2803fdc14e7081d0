/*
 * Lists the device names returned by the fetal heart device search. Tapping a row opens the fetal
 * heart monitoring screen with a copy of this screen's intent. The search runs once, when the
 * screen is created, and the list is never refreshed.
 */
package com.selbetor.swmbu.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;

import fetalheart.FetalHeartDevice;

/**
 * 蓝牙设备：搜索到的胎心仪，点击进入胎心监测
 */
public class BluetoothListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_list);
        initTopBar("蓝牙设备");
        // search() is called once, and its result feeds the adapter directly.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(FetalHeartDevice.search(), R.layout.item_bluetooth_device) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                holder.text(R.id.nameTv, model);
            }
        };
        adapter.setOnItemClickListener((parent, view, position, l) -> {
            // 带上监测类型 id 和 type
            Intent intent = new Intent(getIntent());
            // Only the extras copied from this screen's intent travel on; the tapped device name
            // is not added.
            intent.setClass(this, CardiacMonitoringActivity.class);
            startActivity(intent);
        });
        ((ListView) findViewById(R.id.mList)).setAdapter(adapter);
    }
}
