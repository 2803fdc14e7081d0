/*
 * Screen for inspection reminder details that sets only a plain layout and a titled top bar; it
 * reads no extras and loads no data.
 */
package com.selbetor.swmbu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 产检提醒详情
 */
public class DetailsOfTheInspectionReminderActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("产检提醒详情");
    }
}
