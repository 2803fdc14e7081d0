// Stand-in for JMessage's ChatRoomMessageEvent: chat-room messages received; reaches
// onEventMainThread(ChatRoomMessageEvent) of the receivers through JMessageClient.deliverEvent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class ChatRoomMessageEvent {
    private final List<Message> messages;

    public ChatRoomMessageEvent(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
