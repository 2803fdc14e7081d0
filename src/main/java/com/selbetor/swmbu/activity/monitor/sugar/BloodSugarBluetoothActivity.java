/*
 * Shows a blood-sugar device measurement screen titled 血糖设备测量 by inflating the shared plain layout
 * and setting the top bar title, with nothing else.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 血糖设备测量
 */
public class BloodSugarBluetoothActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("血糖设备测量");
    }
}
