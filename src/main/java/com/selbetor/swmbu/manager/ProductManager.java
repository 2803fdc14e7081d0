/*
 * Static helpers for dictionary lookups, hospital packages and the mobile shopping cart, each
 * forwarding a path, tag, optional map and callback to OkGoUtils.
 */
package com.selbetor.swmbu.manager;

import com.selbetor.swmbu.http.OkGoUtils;
import com.selbetor.swmbu.http.callback.MyCallBack;

import java.util.Map;

public class ProductManager {


    /**
     * 根据父ID获取字典数据
     */
    public static <T> void getByParentId(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Uses the console/v1 prefix, unlike the mobile/v1 paths used elsewhere in these managers.
        OkGoUtils.get("console/v1/dictionary/getByParentId", tag, map, callBack);
    }


    public static <T> void getPackageByHospitalIdAndType(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/packageHospital/getPackageByHospitalIdAndType", tag, map, callBack);
    }


    public static <T> void getPackageByHospitalIdAndInfo(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        OkGoUtils.get("mobile/v1/packageHospital/getPackageByHospitalIdAndInfo", tag, map, callBack);
    }



    /**
     * 保存移动端的购物车
     */
    public static <T> void saveMobileCart(Object tag, Map<String, String> map, MyCallBack<T> callBack) {
        // Saving the cart is a post with the map overload.
        OkGoUtils.post("mobile/v1/shoppingCart/saveMobileCart", tag, map, callBack);
    }


    /**
     * 获取购物车
     */
    public static <T> void getShoppingCat(Object tag,  MyCallBack<T> callBack) {
        // Null map: the cart is fetched with no caller-supplied parameters.
        OkGoUtils.get("mobile/v1/shoppingCart/getShoppingCat", tag,null, callBack);
    }

}
