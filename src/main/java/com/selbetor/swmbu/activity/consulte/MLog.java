/*
 * Static wrappers over android.util.Log. Each of the e, d, i and w levels takes a tag and a
 * message, a tag, message and throwable, or a message alone that is logged under the fixed tag
 * "TAG". logException prints a stack trace only while DEBUG is set.
 */
package com.selbetor.swmbu.activity.consulte;

import android.util.Log;

public class MLog {

    /**
     * Only logException reads this flag; the level methods log whatever its value is.
     */
    private static final boolean DEBUG = true;

    private static final String TAG = "TAG";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // Only this overload drops a null message; the others hand null on to Log.
        if (msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }


    /**
     * 打印错误信息
     * @param e
     */
    public static void logException(Throwable e) {
        // printStackTrace writes to standard error, not through Log.
        if (DEBUG)
            e.printStackTrace();
    }

}
