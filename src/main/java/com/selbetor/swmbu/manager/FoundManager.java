/*
 * Static helpers that forward content-discovery requests for categories, articles and favourites
 * to OkGoUtils.get, passing a relative path, tag, parameter map and callback.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;

import java.util.Map;

public class FoundManager {
    //获取发现分类的根分类
    public static <T> void getCategoryContentlRoot(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/contentInfo/getCategoryContentlRoot", tag, map, callBack);
    }

    //根据分类获得文章列表
    public static <T> void getContentByCategoryId(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/contentInfo/getContentByCategoryId", tag, map, callBack);
    }

    //根据编码获取有效文章
    public static <T> void getEffectiveContentByCode(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Uses the columnContent path rather than contentInfo, which the other helpers here use.
        OkGoUtils.get("mobile/v1/columnContent/getEffectiveContentByCode", tag, map, callBack);
    }

    //我的收藏
    public static <T> void getCollectionByUerId(Object tag, MyCallBack<T> callBack) {
        // Passes null for the map, so no caller-supplied parameters are sent.
        OkGoUtils.get("mobile/v1/contentInfo/getCollectionByUerId", tag, null, callBack);
    }
}
