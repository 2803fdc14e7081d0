/*
 * Fetal movement history screen that sets only the shared plain layout and a titled top bar; it
 * reads no extras and loads nothing.
 */
package com.selbetor.swmbu.activity.monitor;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 胎动历史
 */
public class QuickeningTheHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("胎动历史");
    }
}
