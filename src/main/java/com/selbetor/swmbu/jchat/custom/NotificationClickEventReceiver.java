/*
 * Opens the chat screen when the user taps an instant-message notification. Creating an instance
 * registers it with JMessageClient, which then calls onEvent for each notification click. The
 * tapped message's target group ID is sent to ConsultManager to look up the order ID. Only when
 * that asynchronous call returns a non-empty order ID does jumpToIm build and start the
 * ChatActivityGroup intent.
 */
package com.selbetor.swmbu.jchat.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.jchat.model.OrderIdEntity;
import com.selbetor.swmbu.jchat.utils.ToastUtil;
import com.selbetor.swmbu.manager.ConsultManager;

import java.util.HashMap;
import java.util.Map;

public class NotificationClickEventReceiver {
    /**
     * Passed to ConsultManager as the tag of the order-ID request.
     */
    private String TAG = "NotificationClickEventReceiver";
    private Context mContext;

    /**
     * Registration takes effect as soon as the object is constructed, so every instance receives
     * click events for as long as it stays registered.
     */
    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * The SDK finds this handler by its event parameter type; a null event is ignored and nothing
     * opens.
     */
    public void onEvent(NotificationClickEvent event) {
        if (null == event) {
            return;
        }
        Message msg = event.getMessage();
        getOrderId(msg);
    }

    private void getOrderId(final Message msg) {
        Map<String, String> params = new HashMap<>();
        // The target info is written to JSON and parsed back so that its groupID field can be read
        // without using its concrete class; getLong yields null when the field is absent.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(msg.getTargetInfo()));
        Long groupID = jsonObject.getLong("groupID");
        if (groupID == null) {
            ToastUtil.showToastLong(MyApplication.context.getApplicationContext(), "无法获取咨询组ID！");
            return;
        }
        params.put("imGroupId", groupID.toString());
        // The request runs asynchronously, so the screen opens only later, from onSuccess; if the
        // request fails, no chat opens.
        ConsultManager.getOrderIdByImGroupId(TAG, params, new MyCallBack<MyResponse<OrderIdEntity>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<OrderIdEntity>> response) {
                MyResponse<OrderIdEntity> body = response.body();
                String orderId = body.content.orderId;
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showToastLong(MyApplication.context.getApplicationContext(), "无法获取咨询组ID！");
                    return;
                }
                jumpToIm(msg,orderId);
            }
        });
    }

    private void jumpToIm(Message message, String orderId) {
        if (message == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        Conversation mConv;
        String targetId = message.getTargetID();
        String appKey = message.getFromAppKey();
        ConversationType conversationType = message.getTargetType();
        Intent mIntent = new Intent(mContext, ChatActivityGroup.class);
        mIntent.putExtra("orderId", orderId);
        // Any type other than single is treated as a group, whose target ID must parse as a long
        // or parseLong throws.
        if (conversationType == ConversationType.single) {
            mConv = JMessageClient.getSingleConversation(targetId, appKey);
            mIntent.putExtra("targetId", targetId);
            mIntent.putExtra("targetAppKey", appKey);
        } else {
            mConv = JMessageClient.getGroupConversation(Long.parseLong(targetId));
            mIntent.putExtra("groupId", Long.parseLong(targetId));
        }
        // A conversation no longer kept here still opens; the chat screen makes it again.
        if (mConv != null) {
            mIntent.putExtra("conv_title", mConv.getTitle());
            mConv.resetUnreadCount();
        }
        mIntent.putExtra("fromGroup", false);
        // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP reuses an open
        // ChatActivityGroup and finishes the activities above it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
    }

    private class TargetInfo {
        private Long groupID;
    }
}
