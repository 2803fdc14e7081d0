/*
 * Shows a screen for pre-pregnancy height and weight, titled 孕前身高体重, using the shared plain layout
 * and a top bar title only.
 */
package com.selbetor.swmbu.activity.monitor.weight;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 孕前身高体重
 */
public class WeightPregnancyHeightActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("孕前身高体重");
    }
}
