// Stand-in for JMessage's NotificationClickEvent: the user tapped the notification of a message;
// reaches onEvent(NotificationClickEvent) of the receivers through JMessageClient.deliverEvent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
