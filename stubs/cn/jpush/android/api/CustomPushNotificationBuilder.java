// Stand-in for JPush's CustomPushNotificationBuilder: a custom notification layout (layout and view
// ids), kept only in memory since push can't be had here.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;

    private final int layout;
    private final int iconId;
    private final int titleId;
    private final int textId;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        this.layout = layout;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
