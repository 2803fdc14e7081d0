/*
 * Static wrappers that bind each server endpoint to an OkGoUtils request. GET calls pass a query
 * map or null. POST calls pass either a form map or a JSON string already built by the caller.
 * Every method forwards the caller's tag and callback unchanged. The generic T only carries the
 * callback's type through; nothing here inspects a response.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户、医院、档案相关接口
 */
public class UserManager {

    /**
     * 按城市获取医院
     */
    public static <T> void getHospital(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // The map goes out as GET query parameters; its keys are chosen by the caller.
        OkGoUtils.get("mobile/v1/hospital/getHospital", tag, map, callBack);
    }

    /**
     * 省市列表
     */
    public static <T> void getAreaList(Object tag, MyCallBack<T> callBack) {
        // No parameters, so null is passed in place of the map.
        OkGoUtils.get("mobile/v1/area/getList", tag, null, callBack);
    }

    public static <T> void sendVerificationCode(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Posts the caller's map as form fields.
        OkGoUtils.post("mobile/v1/users/sendVerificationCode", tag, map, callBack);
    }

    /**
     * 账号密码登录：isForm 为 true 时以表单提交，否则以 json 提交
     */
    public static <T> void loginByPwd(Object tag, Map<String, String> map, boolean isForm, MyCallBack<T> callBack) {
        // Both branches call the same endpoint and differ only in body encoding: the map as form
        // fields, or the same map turned into one JSON string by GsonUtil.
        if (isForm) {
            OkGoUtils.post("mobile/v1/users/loginByMobileAndPwd", tag, map, callBack);
        } else {
            OkGoUtils.post("mobile/v1/users/loginByMobileAndPwd", tag, GsonUtil.GsonString(map), callBack);
        }
    }

    public static <T> void loginByCode(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Form post like loginByPwd's form branch, on the code-login endpoint.
        OkGoUtils.post("mobile/v1/users/loginByMobileAndCode", tag, map, callBack);
    }

    public static <T> void getUserInfo(Object tag, MyCallBack<T> callBack) {
        // No parameters, so null is passed in place of the map.
        OkGoUtils.get("mobile/v1/users/getUserInfo", tag, null, callBack);
    }

    /**
     * 修改用户信息
     */
    public static <T> void edite(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Posts the caller's map as form fields to the edit endpoint.
        OkGoUtils.post("mobile/v1/users/edite", tag, map, callBack);
    }

    public static <T> void getQiNiuToken(Object tag, MyCallBack<T> callBack) {
        // Uses the console path prefix rather than mobile, like the department and doctor lookups.
        OkGoUtils.get("console/v1/utils/getQiNiuToken", tag, null, callBack);
    }

    public static <T> void getGpregnant(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/pregnant/getGpregnant", tag, null, callBack);
    }

    /**
     * 建档
     */
    public static <T> void savePregnant(Object tag, String json, MyCallBack<T> callBack) {
        // json is a body already serialized by the caller; the same holds for the other
        // String-body posts below.
        OkGoUtils.post("mobile/v1/pregnant/save", tag, json, callBack);
    }

    public static <T> void savingBaseInfo(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/pregnant/savingBaseInfo", tag, json, callBack);
    }

    public static <T> void getDictionaryAll(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/pregnant/getDictionaryAll", tag, null, callBack);
    }

    public static <T> void getHusbandInfo(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // A GET with the caller's map as query parameters.
        OkGoUtils.get("mobile/v1/pregnant/getHusbandInfoByPregnantId", tag, map, callBack);
    }

    public static <T> void saveHusbandInfo(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/pregnant/saveHusbandInfo", tag, json, callBack);
    }

    public static <T> void getDepartment(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Console endpoint; the map is sent as query parameters.
        OkGoUtils.get("console/v1/department/getByHospitalId", tag, map, callBack);
    }

    public static <T> void getDoctor(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Console endpoint; the map is sent as query parameters.
        OkGoUtils.get("console/v1/doctor/getByHospitalId", tag, map, callBack);
    }

    public static <T> void getRiskPregnantList(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/riskPregnant/list", tag, map, callBack);
    }

    public static <T> void deleteRiskPregnant(Object tag, String configId, MyCallBack<T> callBack) {
        // Builds the one-entry form itself, so callers pass only the configId of the record to
        // remove.
        Map<String, String> map = new HashMap<>();
        map.put("configId", configId);
        OkGoUtils.post("mobile/v1/riskPregnant/delete", tag, map, callBack);
    }

    public static <T> void saveRiskPregnant(Object tag, String json, MyCallBack<T> callBack) {
        OkGoUtils.post("mobile/v1/riskPregnant/save", tag, json, callBack);
    }

    /**
     * 宝宝成长信息
     */
    public static <T> void getByUserId(Object tag, MyCallBack<T> callBack) {
        // No parameters, so null is passed in place of the map.
        OkGoUtils.get("mobile/v1/growth/getByUserId", tag, null, callBack);
    }

    public static <T> void getTodayRemind(Object tag, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/remindResult/getTodayRemind", tag, null, callBack);
    }

    /**
     * 产检计划
     */
    public static <T> void getListByUserId(Object tag, MyCallBack<T> callBack) {
        // No parameters, so null is passed in place of the map.
        OkGoUtils.get("mobile/v1/remindResult/getListByUserId", tag, null, callBack);
    }
}
