/*
 * Wraps android.util.Log so each i, d, e and v call is skipped unless the static flag isDebug is
 * true; the one-argument forms use the fixed default tag and the two-argument forms use the
 * caller's tag.
 */
package com.selbetor.swmbu.utils;

import android.util.Log;

/**
 * app 内部自定义调试log
 *
 */
public class UILog {
    /**
     * 默认log标签
     */
    private static final String TAG = "xiaoyong";
    /**
     * 防止利用反射机制直接创建对象
     */
    private UILog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Off by default and read on every call, so setting it at runtime takes effect at once.
     */
    public static boolean isDebug = false;

    public static void i(String string) {
        if (isDebug) {
            Log.i(TAG, string);
        }
    }

    public static void d(String string) {
        if (isDebug) {
            Log.d(TAG, string);
        }
    }

    public static void e(String string) {
        if (isDebug) {
            Log.e(TAG, string);
        }
    }

    public static void v(String string) {
        if (isDebug) {
            Log.v(TAG, string);
        }
    }

    public static void i(String tag, String string) {
        if (isDebug) {
            Log.i(tag, string);
        }
    }

    public static void d(String tag, String string) {
        if (isDebug) {
            Log.d(tag, string);
        }
    }

    public static void e(String tag, String string) {
        if (isDebug) {
            Log.e(tag, string);
        }
    }

    public static void v(String tag, String string) {
        if (isDebug) {
            Log.v(tag, string);
        }
    }

    /**
     * 由于logcat单次输出字符有限,使用此方法分段显示字符串
     */
    public static void show(String string) {
        // Ignores isDebug and logs 3000-character chunks under the literal tag "TAG": 7000
        // characters log 3000, then a recursive call logs 3000 and 1000, while 5000 characters log
        // 3000 then 2000.
        if (string.length() > 3000) {
            Log.i("TAG", string.substring(0, 3000));
            if (string.length() - 3000 > 3000) {
                show(string.substring(3000, string.length()));
            } else {
                Log.i("TAG", string.substring(3000, string.length()));
            }
        } else {
            Log.i("TAG", string);
        }
    }
}
