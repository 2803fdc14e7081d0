// Stand-in for JMessage's EventNotificationContent: a group event (members added, removed, left).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public class EventNotificationContent extends MessageContent {
    private final EventNotificationType type;
    private final List<String> userNames;
    private final UserInfo operator;

    public EventNotificationContent(EventNotificationType type, List<String> userNames, UserInfo operator) {
        this.type = type;
        this.userNames = userNames;
        this.operator = operator;
    }

    public EventNotificationType getEventNotificationType() {
        return type;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public UserInfo getOperatorUserInfo() {
        return operator;
    }

    /**
     * Only three event types exist in this stub, while JMessage's enum has more, such as
     * group_info_updated.
     */
    public enum EventNotificationType {
        group_member_added,
        group_member_removed,
        group_member_exit
    }
}
