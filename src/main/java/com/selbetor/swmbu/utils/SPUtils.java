package com.selbetor.swmbu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selbetor.swmbu.MyApplication;

/**
 * SharedPreferences 存取；put1/get1 存医院等不带 Context 读取的值
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static String get(String key) {
        return get(MyApplication.getContext(), key);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void put1(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String get1(String key) {
        return get(MyApplication.getContext(), key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
