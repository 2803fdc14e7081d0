/*
 * Builds and sends requests through OkGo. Each call resolves the full URL from the current host,
 * tags the request for later cancellation, adds the stored login token as a header and passes the
 * reply to a MyCallBack.
 */
package com.selbetor.swmbu.http;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.common.Urls;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.utils.HostUtil;
import com.selbetor.swmbu.utils.UserSp;

import java.util.Map;

/**
 * 网络请求：地址为所选医院的网关（未选医院时为 Urls.HOST）加上相对路径，带上登录 token
 */
public class OkGoUtils {

    private static String url(String path) {
        String host = HostUtil.getHost();
        // A null or empty host falls back to Urls.HOST; the path is appended with no separator
        // added.
        return (TextUtils.isEmpty(host) ? Urls.HOST : host) + path;
    }

    private static String token() {
        return UserSp.getToken(MyApplication.getContext());
    }

    public static <T> void get(String path, Object tag, Map<String, String> params, MyCallBack<T> callBack) {
        OkGo.<T>get(url(path)).tag(tag).params(params).headers("token", token()).execute(callBack);
    }

    public static <T> void post(String path, Object tag, Map<String, String> params, MyCallBack<T> callBack) {
        OkGo.<T>post(url(path)).tag(tag).params(params).headers("token", token()).execute(callBack);
    }

    /**
     * Sends the json string as the request body instead of form parameters.
     */
    public static <T> void post(String path, Object tag, String json, MyCallBack<T> callBack) {
        OkGo.<T>post(url(path)).tag(tag).upJson(json).headers("token", token()).execute(callBack);
    }
}
