/*
 * Shows a weight history screen titled 体重历史 by inflating the shared plain layout and setting the
 * top bar title, with nothing else.
 */
package com.selbetor.swmbu.activity.monitor.weight;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 体重历史
 */
public class WeightHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("体重历史");
    }
}
