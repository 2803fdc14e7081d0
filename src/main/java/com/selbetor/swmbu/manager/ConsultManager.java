/*
 * Wraps the consultation endpoints of a remote service as static one-line helpers. Each helper
 * hands a relative path, the caller's tag, a parameter map or JSON string, and a typed callback to
 * OkGoUtils.get or OkGoUtils.post. The class holds no state, and results arrive only through the
 * callback, never as a return value. Only the order-saving and buying helpers change the request,
 * by writing an audience entry into the caller's map before sending.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.utils.Util;

import java.util.Map;

public class ConsultManager {
    //获取是否有未支付的订单
    public static <T> void checkHasNoPaymentOrder(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/checkHasNoPaymentOrder", tag, map, callBack);
    }


    //获取免费问诊次数
    public static <T> void getFreeConsultCount(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getFreeConsultCount", tag, map, callBack);
    }

    //获取血压血糖提示
    public static <T> void getSugarAndPressureTip(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getSugarAndPressureTip", tag, map, callBack);
    }

    //获取血压
    public static <T> void getPressureData(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getPressureData", tag, map, callBack);
    }

    //获取血糖
    public static <T> void getSugarData(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getSugarData", tag, map, callBack);
    }

    //保存用户填写的问诊信息
    public static <T> void saveConsultConditionInfo(Object tag, String json, MyCallBack<T> callBack) {
        // Sends the JSON string through the String overload of post, unlike the map-based helpers
        // around it.
        OkGoUtils.post("mobile/v1/consult/saveConsultConditionInfo", tag, json, callBack);
    }

    //获取用户填写的问诊信息
    public static <T> void getConsultConditionInfo(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getConsultConditionInfo", tag, map, callBack);
    }

    //获取最新剩余量
    public static <T> void getConsultLastQuantityPresentation(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getConsultLastQuantityPresentation", tag, map, callBack);
    }

    //保存服务单
    public static <T> void saveConsultOrder(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Chooses the audience from the application check in Util: APP_SELBETOR when it is true,
        // APP_GENERAL otherwise. The map is changed in place, so it must be mutable and non-null,
        // and any audience the caller already set is overwritten.
        if (Util.isWyAppcationId()) {
            map.put("audience", "APP_SELBETOR");
        } else {
            map.put("audience", "APP_GENERAL");
        }
        // Goes out through get, so the audience entry travels with the other parameters handed to
        // get.
        OkGoUtils.get("mobile/v1/consult/saveConsultOrder", tag, map, callBack);
    }


    //购买问诊
    public static <T> void toBuyConsult(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Same audience rule as saveConsultOrder, but the request is then sent with post.
        if (Util.isWyAppcationId()) {
            map.put("audience", "APP_SELBETOR");
        } else {
            map.put("audience", "APP_GENERAL");
        }
        OkGoUtils.post("mobile/v1/consult/toBuyConsult", tag, map, callBack);
    }


    //获取用户服务单
    public static <T> void getConsultOrder(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getConsultOrder", tag, map, callBack);
    }

    //用户取消服务单
    public static <T> void userCancelOrder(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/consult/userCancelOrder", tag, map, callBack);
    }

    //获取服务单详情
    public static <T> void getDoctorConsultOrderDetailById(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Requests the getUserConsultOrderDetailById path even though the method name says Doctor,
        // so search by path when tracing this call on the server.
        OkGoUtils.get("mobile/v1/consult/getUserConsultOrderDetailById", tag, map, callBack);
    }

    //用户通过groupid获取订单id
    public static <T> void getOrderIdByImGroupId(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/getOrderIdByImGroupId", tag, map, callBack);
    }

    //检查是否开通问诊
    public static <T> void checkIsOpenConsult(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/consult/checkIsOpenConsult", tag, map, callBack);
    }
}
