// Stand-in for JMessage's ContentType: message kinds (names as the server's chat history sends them).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice,
    video,
    eventNotification,
    prompt
}
