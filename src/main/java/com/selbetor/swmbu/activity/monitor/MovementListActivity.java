/*
 * Exercise record screen that sets only the shared plain layout and a titled top bar; no extras
 * are read and nothing loads.
 */
package com.selbetor.swmbu.activity.monitor;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 运动记录
 */
public class MovementListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("运动记录");
    }
}
