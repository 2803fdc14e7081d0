/*
 * Logs into the IM SDK with the username and password kept in preferences under jgUsername and
 * jgPwd. The call is skipped when the SDK already reports a current user, and the login result is
 * ignored.
 */
package com.selbetor.swmbu.jchat.utils;

import com.selbetor.swmbu.utils.SPUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * 极光IM登录：用登录时保存的极光账号密码，已登录则不再登录
 */
public class JGChatLoginUtil {

    public static void login() {
        if (JMessageClient.getMyInfo() != null) {
            return;
        }
        JMessageClient.login(SPUtils.get("jgUsername"), SPUtils.get("jgPwd"), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }
}
