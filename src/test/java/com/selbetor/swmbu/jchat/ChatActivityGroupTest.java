/*
 * Exercises ChatActivityGroup, the consultation chat, opened with an "orderId" extra after
 * signIn(). Orders 801, 802 and 803 in the server's store give the three states checked: a waiting
 * one that hides the input, an ongoing one that sends messages, and an ended one that shows its
 * history. Messages and group events go through JMessageClient, where group conversation 20802
 * belongs to order 802; events are delivered directly and the main looper is idled so the work
 * they post runs before the assertions.
 */
package com.selbetor.swmbu.jchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.concurrent.Executors;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

public class ChatActivityGroupTest extends AppTestCase {

    /**
     * Set by open(); the last test replaces it with a screen opened from the group.
     */
    private ChatActivityGroup chat;

    /** As MyConsultActivity opens a consultation of the list. */
    private void open(String orderId) {
        // Sign-in is part of open(); the test that builds the activity by hand calls signIn()
        // itself first.
        signIn();
        Intent intent = new Intent(context(), ChatActivityGroup.class).putExtra("orderId", orderId);
        chat = Robolectric.buildActivity(ChatActivityGroup.class, intent).setup().get();
        settle();
    }

    private int visibility(int id) {
        return chat.findViewById(id).getVisibility();
    }

    /** The row the list shows at position (header views included). */
    private View row(int position) {
        ListView list = chat.findViewById(R.id.chatAcTwo_listView);
        // Once headers exist the ListView's adapter wraps them, so positions below
        // getHeaderViewsCount() return the header views and message rows follow them.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsATextInAnOngoingConsultation() {
        open("802");
        assertEquals(View.VISIBLE, visibility(R.id.chatAcGroup_inputLayout));
        // Only the start is compared, so text after "咨询中" does not matter.
        assertTrue(text(chat.getWindow().getDecorView(), R.id.chat_status).startsWith("咨询中"));

        ((EditText) chat.findViewById(R.id.msg_input_edit)).setText("血糖还是偏高怎么办？");
        chat.findViewById(R.id.chat_msg_submit_button).performClick();
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.chatAcTwo_listView)).getAdapter();
        // The new message is the last row; right after the click it still shows the sending
        // indicator and the input has been emptied.
        View sent = row(adapter.getCount() - 1);
        assertEquals("血糖还是偏高怎么办？", text(sent, R.id.jmui_msg_content));
        assertEquals(View.VISIBLE, sent.findViewById(R.id.jmui_sending_iv).getVisibility());
        assertEquals("", ((EditText) chat.findViewById(R.id.msg_input_edit)).getText().toString());

        // Idling the main looper runs what the send posted; afterwards the indicator is GONE and
        // the group conversation's latest message carries the same text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(adapter.getCount() - 1).findViewById(R.id.jmui_sending_iv).getVisibility());
        assertEquals("血糖还是偏高怎么办？",
                ((TextContent) JMessageClient.getGroupConversation(20802).getLatestMessage().getContent()).getText());
    }

    @Test
    public void theTitleShowsTheDoctorCard() {
        open("802");
        // The title is the first child of topBar, and each click on it toggles the doctor details
        // between VISIBLE and GONE.
        TextView title = (TextView) chat.topBar.getChildAt(0);
        assertEquals("李明大夫", title.getText().toString());
        click(title);
        assertEquals(View.VISIBLE, visibility(R.id.chat_doctor_details));
        assertEquals("主任医师 产科", text(chat.doctorDetailLayout, R.id.ksTv));
        click(title);
        assertEquals(View.GONE, visibility(R.id.chat_doctor_details));
    }

    @Test
    public void aWaitingConsultationHidesTheInput() {
        open("801");
        assertEquals(View.GONE, visibility(R.id.chatAcGroup_inputLayout));
        assertEquals(View.VISIBLE, visibility(R.id.chat_status));
        ListView list = chat.findViewById(R.id.chatAcTwo_listView);
        // A waiting consultation has two headers; the second, position 1, holds the question
        // description.
        assertEquals(2, list.getHeaderViewsCount());
        assertTrue(text(row(1), R.id.jmui_msg_content).startsWith("问题描述：这几天早上血压有点高"));
    }

    @Test
    public void anEndedConsultationShowsItsHistory() {
        open("803");
        assertEquals(View.VISIBLE, visibility(R.id.chatAcGroup_endLayout));
        assertEquals(View.GONE, visibility(R.id.chatAcGroup_inputLayout));
        assertEquals(View.GONE, visibility(R.id.chat_status));
        ListView list = chat.findViewById(R.id.chatAcTwo_listView);
        // One header plus four message rows; position 1 is the question description and position 3
        // a later message.
        assertEquals(1 + 4, list.getAdapter().getCount());
        assertEquals("问题描述：孕28周，脚有些水肿，是正常的吗？", text(row(1), R.id.jmui_msg_content));
        assertEquals("早上基本就消了，晚上会明显一些。", text(row(3), R.id.jmui_msg_content));
    }

    @Test
    public void leavingBeforeTheOrderArrivesAndAnOrderWithoutAStatus() {
        // 服务单详情还没回来就离开
        signIn();
        Intent intent = new Intent(context(), ChatActivityGroup.class).putExtra("orderId", "802");
        // create() then destroy() with nothing in between leaves the screen gone before its order
        // request returns; settle() afterwards must run without an exception.
        Robolectric.buildActivity(ChatActivityGroup.class, intent).create().destroy();
        settle();

        // Order 802 loses its status field; with no status the input stays hidden even though 802
        // otherwise accepts messages.
        server.store.table("consultOrders").get("802").remove("status");
        open("802");
        assertEquals(View.GONE, visibility(R.id.chatAcGroup_inputLayout));
    }

    @Test
    public void groupEventsFromTheEventThread() throws Exception {
        // 自己退群的通知从 JMessage 的事件线程来
        open("802");
        // The exit notice names the current user from JMessageClient.getMyInfo(), so it reads as
        // the user leaving the group.
        Message exit = JMessageClient.getGroupConversation(20802).createSendMessage(new EventNotificationContent(
                EventNotificationType.group_member_exit, Arrays.asList(JMessageClient.getMyInfo().getUserName()), null));
        // The event is delivered on a separate thread and get() waits for it, so the screen
        // receives it off the main thread; idling the looper then runs what it posted.
        Executors.newSingleThreadExecutor().submit(() -> JMessageClient.deliverEvent(new MessageEvent(exit))).get();
        shadowOf(Looper.getMainLooper()).idle();

        // 从群进入时没有消息列表，群里来了消息页面照常开着
        Intent fromGroup = new Intent(context(), ChatActivityGroup.class).putExtra("orderId", "802").putExtra("fromGroup", true);
        chat = Robolectric.buildActivity(ChatActivityGroup.class, fromGroup).setup().get();
        settle();
        JMessageClient.deliverEvent(new MessageEvent(JMessageClient.getGroupConversation(20802).createSendMessage(new TextContent("在吗"))));
        // A text message to the group leaves the screen open when it was entered from the group.
        assertFalse(chat.isFinishing());
    }
}
