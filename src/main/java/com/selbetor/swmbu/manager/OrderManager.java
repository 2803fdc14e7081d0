/*
 * Static helpers for ordering, billing, logistics and app payment that forward a relative path,
 * tag, map or JSON string, and callback to OkGoUtils. They keep no state and reply only through
 * the callback, and the cart-order helper is the only one that edits its input before sending.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;

import java.util.Map;

public class OrderManager {

    public static <T> void saveForShoppingCartMobile(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Forces status to "1" in the caller's map, overwriting any value given, so the map must
        // be mutable and non-null.
        map.put("status","1");
        OkGoUtils.post("mobile/v1/order/saveForShoppingCartMobile", tag, map, callBack);
    }

    /**
     * 我的账单
     */
    public static <T> void getBalanceDetail(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/order/getBalanceDetail", tag, map, callBack);
    }

    public static <T> void getOrderDetail(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/order/getOrderDetail", tag, map, callBack);
    }


    /**
     * 获取订单数量
     */
    public static <T> void getOrderCount(Object tag, MyCallBack<T> callBack) {
        // Sends null as the map, so no caller-supplied parameters go out.
        OkGoUtils.get("mobile/v1/order/getOrderCount", tag, null, callBack);
    }


    public static <T> void getOrderStatus(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/order/getOrderStatus", tag, map, callBack);
    }


    public static <T> void saveOrder(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/order/save", tag, json, callBack);
    }

    public static <T> void saveOrUpdateClearing(Object tag, String json, MyCallBack<T> callBack) {
        // Clearing is posted as JSON to the orderClearing controller, separate from order saving.
        OkGoUtils.post("mobile/v1/orderClearing/saveOrUpdateClearing", tag, json, callBack);
    }

    /**
     * 续购接口
     */
    public static <T> void saveOrderRenew(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // The renewal path is orderRenew, not the method name.
        OkGoUtils.post("mobile/v1/order/orderRenew", tag, map, callBack);
    }


    /**
     * 获取物流
     */
    public static <T> void getLogistics(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/logistics/getLogistics", tag, map, callBack);
    }


    public static <T> void wxAppPay(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/wechatPay/wxAppPay", tag, map, callBack);
    }

    public static <T> void alipayAppPay(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Alipay requests go to the aliAppPay path under the wechatPay controller, beside
        // wxAppPay.
        OkGoUtils.post("mobile/v1/wechatPay/aliAppPay", tag, map, callBack);
    }

}
