/*
 * Runs a once-per-second countdown on the handler's thread, reporting the consultation time left
 * until endMillis.
 */
package com.selbetor.swmbu.jchat.utils;

import android.os.Handler;

import com.selbetor.swmbu.utils.TimeUtil;

/**
 * 咨询结束倒计时
 */
public class TimeUtils {

    /**
     * 每秒给 handler 发一条消息，obj 为状态文字；到 endMillis 时发 what = -1
     */
    public static void startCountDown(final long endMillis, final Handler handler) {
        // Each tick reschedules itself 1000 ms later; the chain ends once the current time reaches
        // endMillis and the what -1 message is sent.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= endMillis) {
                    handler.obtainMessage(-1, "咨询已结束").sendToTarget();
                    return;
                }
                // Running ticks use what 0, so receivers can tell an update from the end message.
                handler.obtainMessage(0, "咨询中，剩余时间 " + TimeUtil.intervalTime(endMillis)).sendToTarget();
                handler.postDelayed(this, 1000);
            }
        });
    }
}
