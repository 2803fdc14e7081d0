// Stand-in for JMessage's MessageEvent: a message received; reaches onEvent(MessageEvent) of the
// receivers through JMessageClient.deliverEvent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
