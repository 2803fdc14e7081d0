/*
 * Application subclass that keeps the application context in a static field and initializes the
 * chat, push, notification style and toast libraries on start. It also holds a save-destination
 * value that screens set through the application instance.
 */
package com.selbetor.swmbu;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.selbetor.swmbu.jchat.custom.NotificationClickEventReceiver;
import com.selbetor.swmbu.utils.JgUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

/**
 * 应用入口：保存全局 Context，初始化各个 SDK
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate and null before that.
     */
    public static Context context;
    /** 聊天页关闭时清空 */
    public static Conversation delConversation;

    /** 血压保存后的去向 */
    private int saveType;
    private String code;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        JMessageClient.init(this);
        // Constructed only for what its constructor does; the instance is not kept.
        new NotificationClickEventReceiver(getApplicationContext());
        JPushInterface.init(this);
        JgUtils.setStyleCustom(this);
        ToastUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
