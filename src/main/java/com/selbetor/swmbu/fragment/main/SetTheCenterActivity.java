/*
 * Shows the settings screen, whose logout button ends the signed-in session and returns to login.
 * logOut first logs out of push, then removes each stored user key, logs out of the messaging
 * client and starts LoginActivity through startActivityClean.
 */
package com.selbetor.swmbu.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.users.LoginActivity;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.utils.JgUtils;
import com.selbetor.swmbu.utils.SPUtils;

import cn.jpush.im.android.api.JMessageClient;

/**
 * 设置：退出登录
 */
public class SetTheCenterActivity extends BaseActivity {

    //登录时保存的用户信息
    private static final String[] USER_KEYS = {"token", "useId", "jgUsername", "jgPwd", "nickName", "openPush", "imageUrl", "mobile"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_the_center);
        initTopBar("设置");
        findViewById(R.id.logoutBt).setOnClickListener(v -> logOut());
    }

    private void logOut() {
        // 删除推送别名要用到用户id，先于清除用户信息
        JgUtils.logOut(this);
        // These keys include imageUrl, which the chat adapter reads for the user's own avatar.
        for (String key : USER_KEYS) {
            SPUtils.remove(this, key);
        }
        JMessageClient.logout();
        startActivityClean(LoginActivity.class);
    }
}
