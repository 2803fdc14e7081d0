// Stand-in for JMessage's Message: one message of a Conversation, made by Conversation.createSendMessage.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static int lastId;

    private final int id;
    private final Conversation conversation;
    private final UserInfo from;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    /**
     * Only send_going and send_success occur in this stub, because sendComplete always succeeds;
     * JMessage can also end in send_fail.
     */
    private volatile MessageStatus status = MessageStatus.send_going;
    private volatile BasicCallback sendCompleteCallback;

    Message(Conversation conversation, UserInfo from, MessageContent content) {
        synchronized (Message.class) {
            id = ++lastId;
        }
        this.conversation = conversation;
        this.from = from;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        if (content instanceof TextContent) {
            return ContentType.text;
        } else if (content instanceof ImageContent) {
            return ContentType.image;
        } else if (content instanceof VoiceContent) {
            return ContentType.voice;
        } else if (content instanceof EventNotificationContent) {
            return ContentType.eventNotification;
        }
        return null;
    }

    public ConversationType getTargetType() {
        return conversation.type;
    }

    // 群聊为群号，单聊为用户名
    public String getTargetID() {
        return conversation.targetId;
    }

    // 群聊为 GroupInfo，单聊为 UserInfo
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public String getFromAppKey() {
        return from == null ? null : from.getAppKey();
    }

    public long getCreateTime() {
        return createTime;
    }

    // 发送者是当前登录用户即为发出的消息
    public MessageDirect getDirect() {
        // Worked out on each call from who is logged in now, so after logout every message reads
        // as received; JMessage keeps the direction with the message.
        UserInfo me = JMessageClient.getMyInfo();
        boolean mine = from != null && me != null && from.getUserName().equals(me.getUserName());
        return mine ? MessageDirect.send : MessageDirect.receive;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    /**
     * Stand-in only (not JMessage API): JMessageClient.sendMessage ends the sending here, setting
     * the status and answering the send-complete callback, if one was set, with 0.
     */
    public void sendComplete() {
        status = MessageStatus.send_success;
        BasicCallback callback = sendCompleteCallback;
        if (callback != null) {
            callback.gotResult(0, "");
        }
    }
}
