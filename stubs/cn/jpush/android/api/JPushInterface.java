// Stand-in for JPush's JPushInterface: push can't be had here, so the alias and the notification
// builders are only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();
    private static String alias;

    public static void init(Context context) {
        // 替身无需初始化
    }

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
