/*
 * Shows the message screen: the plain layout with a "消息" title bar and no behaviour of its own.
 */
package com.selbetor.swmbu.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar("消息");
    }
}
