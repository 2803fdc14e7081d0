/*
 * Shows a shopping cart screen titled 购物车 by inflating the shared plain layout and setting the top
 * bar title, with nothing else.
 */
package com.selbetor.swmbu.activity.product;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 购物车
 */
public class CartActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("购物车");
    }
}
