package com.selbetor.swmbu.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay payment (PayTask.payV2): the Alipay service can't be had here, so every
 * order comes back unpaid ("4000"), delivered on the main thread as the real result is.
 */
public class AliPayUtil {

    /**
     * 支付宝支付回调，resultStatus 为 "9000" 表示成功
     */
    public interface AliPayListener {
        void result(String resultStatus, String memo);
    }

    public static void pay(Activity activity, String orderInfo, AliPayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.result("4000", "订单支付失败"));
    }
}
