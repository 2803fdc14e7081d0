package com.selbetor.swmbu;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.base.BaseActivity;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
