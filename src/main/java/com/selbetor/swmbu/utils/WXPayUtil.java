/*
 * Starts a WeChat payment from a JSON order and later routes the result back to the caller's
 * listener. pay builds a PayReq from the JSON fields, stores the listener in a static map under a
 * key that also travels in the request's extData, and sends the request through an IWXAPI.
 * payResult must later receive that same extData string; it removes the entry and reports the
 * error code with a message. Failures before or during sending are reported at once with -3 or
 * -500.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONObject;

public class WXPayUtil {

    private static final String TAG = "WXPayUtil";

    /**
     * 第三方客户端未安装
     */
    public static final int ERROR_CODE_THREE = -3;

    /**
     * 微信支付回调接口
     */
    public interface WXListener{
        void result(int code, String result);

    }


    /**
     * Keyed by the listener's toString value; an entry is removed only when payResult finds it.
     */
    private static HashMap<String,WXListener> listeners = new HashMap<String,WXListener>();


    /**
     * 支付
     * @param context
     * @param json
     * @param listener
     */
    public static void pay(Context context, String json, WXListener listener) {

        // Checks that the client package is installed before parsing, so a missing client gives
        // ERROR_CODE_THREE and adds no map entry.
        if(!AppUtils.checkApkExist(context, "com.tencent.mm")){ //检查微信
            if (listener != null) {
                listener.result(ERROR_CODE_THREE, "微信客户端未安装");
            }
            return;
        }

        try {
            JSONObject data = new JSONObject(json);

            Log.d(TAG, "pay-json->" + data.toString());

            PayReq payReq = new PayReq();
            // Each getString throws if its key is absent, which lands in the catch below and
            // reports -500.
            payReq.appId = data.getString("appid");
            payReq.partnerId = data.getString("partnerid");
            payReq.prepayId = data.getString("prepayid");
            payReq.nonceStr =  data.getString("noncestr");
            payReq.timeStamp = data.getString("timestamp");
            payReq.packageValue = data.getString("package");
            payReq.sign = data.getString("sign");
            // The listener's toString value becomes the lookup key carried through the payment
            // round trip.
            payReq.extData = listener.toString();

            listeners.put(payReq.extData, listener);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

            msgApi.registerApp(payReq.appId);

            if(!msgApi.sendReq(payReq)){ //支付失败
                if(listener != null){
                    listener.result(-500, "支付失败");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "pay-exception->" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.result(-500, "支付失败");
            }
        }
    }

    /**
     * 支付返回结果
     * @param extData
     * @param errCode
     */
    public static void payResult(String extData, int errCode){
        Log.d(TAG, "pay-Result->" + extData + ",errCode->" + errCode);

        WXListener payListener =  listeners.get(extData);
        if(payListener != null){
            listeners.remove(extData);

            // 0 成功 -1 错误 -2 用户取消
            if(0 == errCode){
                payListener.result(errCode, "支付成功");
            } else if(-2 == errCode){
                payListener.result(errCode, "支付取消");
            } else if(-3 == errCode){  //客户端没安装
                payListener.result(errCode, "微信客户端未安装");
            } else {
                payListener.result(errCode, "支付失败");
            }
        }
    }
}
