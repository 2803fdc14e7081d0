// Stand-in for JMessage's OfflineMessageEvent: messages received while offline; reaches
// onEvent(OfflineMessageEvent) of the receivers through JMessageClient.deliverEvent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class OfflineMessageEvent {
    private final List<Message> offlineMessages;

    public OfflineMessageEvent(List<Message> offlineMessages) {
        this.offlineMessages = offlineMessages;
    }

    public List<Message> getOfflineMessageList() {
        return offlineMessages;
    }
}
