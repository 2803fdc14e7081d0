package com.selbetor.swmbu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.selbetor.swmbu.model.PushParam;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.MessageUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：用户点开通知后，按附加字段 skipType 打开对应页面
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) return;
        PushParam param = GsonUtil.GsonToBean(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), PushParam.class);
        if (param == null) return;
        // 广播里没有 Activity，页面需在新任务中打开
        MessageUtils.toDetail(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent target) {
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(target);
            }
        }, param);
    }
}
