package com.selbetor.swmbu.activity.product;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("订单详情");
    }
}
