/*
 * Collection screen that sets the shared plain layout under a titled top bar and does nothing
 * else; no data is read or loaded.
 */
package com.selbetor.swmbu.activity.found;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("我的收藏");
    }
}
