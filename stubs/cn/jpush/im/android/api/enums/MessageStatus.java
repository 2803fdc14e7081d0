// Stand-in for JMessage's MessageStatus: where an outgoing message is in sending.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    send_going,
    send_success
}
