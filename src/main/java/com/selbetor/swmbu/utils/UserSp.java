/*
 * Stores and reads the signed-in user's fields through the inherited put, get and getBoolean
 * helpers, each under a fixed string key; each getter returns whatever a save method last wrote
 * under the same key.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;

import com.selbetor.swmbu.model.UserInfo;

public class UserSp extends SPUtils {

    public static void saveUser(Context context, UserInfo userInfo){
        put(context, "token", userInfo.token);
        // The key is spelled "useId", and getUserId reads the same spelling, so both must change
        // together.
        put(context, "useId", userInfo.id);
        put(context, "jgUsername", userInfo.jgUsername);
        put(context, "jgPwd", userInfo.jgPwd);
        put(context, "nickName", userInfo.chineseName);
        put(context, "openPush", userInfo.openPush);

        // imageUrl and mobile are written only when non-empty, so an empty value leaves the
        // previously stored one in place instead of clearing it.
        if(StringUtil.isNotEmpty(userInfo.imageUrl)){
            put(context, "imageUrl", userInfo.imageUrl);
        }

        if(StringUtil.isNotEmpty(userInfo.mobile)){
            put(context, "mobile", userInfo.mobile);
        }
             
    }

    public static void saveChineseName(Context context, String chineseName){

        // Shares the "nickName" key with saveUser, so getChineseName returns whichever of the two
        // ran last.
        put(context, "nickName", chineseName);

    }

    public static void saveImageUrl(Context context, String avatar){
        put(context, "imageUrl", avatar);
    }




    public static String getUserId(Context context) {
        return get(context, "useId");
    }

    /**
     * 用户昵称
     */
    public static String getChineseName(Context context) {
        return get(context, "nickName");
    }

    /**
     * 用户手机号
     */
    public static String getMobile(Context context) {
        return get(context, "mobile");
    }

    /**
     * token
     */
    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static void saveMobile(Context context, String mobile){
        put(context, "mobile", mobile);
    }

    public static void saveOpenPush(Context context, boolean openPush){
        put(context,"openPush",openPush);
    }

    public static boolean getOpenPush(Context context){
        return getBoolean(context, "openPush");
    }

}
