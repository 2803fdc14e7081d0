// Stand-in for JMessage's ConversationType: single (one user) or group chat.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
