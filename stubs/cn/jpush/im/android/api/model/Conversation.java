// Stand-in for JMessage's Conversation: conversations live in memory for the life of the process,
// each keeping its messages in the order they were made.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private static final List<Conversation> conversations = new ArrayList<>();

    final ConversationType type;
    final String targetId;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(ConversationType type, String targetId, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetInfo = targetInfo;
    }

    /**
     * Stand-in only (not JMessage API): the stored conversation of that type and target, or null.
     * JMessageClient's getters look conversations up here.
     */
    public static synchronized Conversation find(ConversationType type, String targetId) {
        for (Conversation conv : conversations) {
            if (conv.type == type && conv.targetId.equals(targetId)) {
                return conv;
            }
        }
        return null;
    }

    // 已有则直接返回；新建时当前登录用户成为群成员
    public static synchronized Conversation createGroupConversation(long groupId) {
        Conversation conv = find(ConversationType.group, String.valueOf(groupId));
        if (conv == null) {
            GroupInfo groupInfo = new GroupInfo(groupId);
            UserInfo me = JMessageClient.getMyInfo();
            if (me != null) {
                groupInfo.members.add(me);
            }
            conv = new Conversation(ConversationType.group, String.valueOf(groupId), groupInfo);
            conversations.add(conv);
        }
        return conv;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        return ((GroupInfo) targetInfo).getGroupName();
    }

    // 消息建好即存入会话（JMessage 也是先存本地再发送）
    public synchronized Message createSendMessage(MessageContent content) {
        Message msg = new Message(this, JMessageClient.getMyInfo(), content);
        messages.add(msg);
        return msg;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    // 从最新一条往前数：跳过 offset 条，最多取 limit 条
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && list.size() < limit; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    // 替身不计未读数
    public void resetUnreadCount() {
    }
}
