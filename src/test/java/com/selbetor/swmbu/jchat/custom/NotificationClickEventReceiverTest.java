/*
 * Checks that clicking a JMessage notification for a message in group 20802 starts
 * ChatActivityGroup with that group's order id "802" and the group id. The second delivery runs
 * after the static conversations list of Conversation is cleared through reflection, so the
 * conversation no longer exists locally and the chat must still open with the same order id.
 */
package com.selbetor.swmbu.jchat.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.jchat.utils.JGChatLoginUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class NotificationClickEventReceiverTest extends AppTestCase {

    @Test
    public void aNotificationClickOpensTheConsultationChat() {
        signIn();
        JGChatLoginUtil.login();
        Message message = Conversation.createGroupConversation(20802).createSendMessage(new TextContent("医生回复了"));

        JMessageClient.deliverEvent(new NotificationClickEvent(message));
        settle();

        Intent chat = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(ChatActivityGroup.class.getName(), chat.getComponent().getClassName());
        assertEquals("802", chat.getStringExtra("orderId"));
        // groupId travels as a long, so it is read with getLongExtra; the default 0 makes a
        // missing extra fail.
        assertEquals(20802L, chat.getLongExtra("groupId", 0));

        // 本机已删掉这个会话时照样打开
        ReflectionHelpers.<List<?>>getStaticField(Conversation.class, "conversations").clear();
        JMessageClient.deliverEvent(new NotificationClickEvent(message));
        settle();
        assertEquals("802", shadowOf((Application) context()).getNextStartedActivity().getStringExtra("orderId"));
    }
}
