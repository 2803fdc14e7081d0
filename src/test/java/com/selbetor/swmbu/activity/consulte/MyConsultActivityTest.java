/*
 * Checks the consultation list screen against the test server's stored orders: the row texts and
 * states, the chat launch from a row, the empty view, orders missing fields, and paging as the
 * list is scrolled to its end. signInWithOrders swaps in a fresh user with its own token, so only
 * the orders it creates belong to the signed-in user. open() builds the screen and settles pending
 * requests before any row is read.
 */
package com.selbetor.swmbu.activity.consulte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.ChatActivityGroup;
import com.selbetor.swmbu.utils.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MyConsultActivityTest extends AppTestCase {

    private MyConsultActivity open() {
        MyConsultActivity activity = Robolectric.buildActivity(MyConsultActivity.class).setup().get();
        settle();
        return activity;
    }

    private static View row(MyConsultActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.consult_message_rv);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder,
        // which would throw here, so only rows on screen can be read.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A user of their own with count consultations waiting for a doctor. */
    private void signInWithOrders(int count) {
        // signIn() runs first, then its token is replaced. The new user id comes from nextId(),
        // nanoTime makes the token unique, and both the server token map and UserSp receive it, so
        // requests resolve to this user.
        signIn();
        JsonObject user = new JsonObject();
        user.addProperty("id", server.store.nextId());
        String token = "token-" + System.nanoTime();
        server.store.tokens.put(token, user);
        UserSp.put(context(), "token", token);
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", server.store.nextId());
            o.addProperty("userId", user.get("id").getAsString());
            // Status 3 is shown as 待接诊, as the test for orders without sex or age checks.
            o.addProperty("status", 3);
            // The minute comes from i, so each order gets a distinct creation time. For a count
            // above 60 the minute field would go past 59.
            o.addProperty("createTime", String.format("2026-12-01 10:%02d:00", i));
            o.addProperty("illnessDescription", "问题" + i);
            o.addProperty("sex", 2);
            o.addProperty("age", 30);
            server.store.table("consultOrders").put(o.get("id").getAsString(), o);
        }
    }

    @Test
    public void listsMyConsultationsAndOpensTheChat() {
        signIn();
        MyConsultActivity activity = open();

        View waiting = row(activity, 0);
        assertEquals("待接诊", text(waiting, R.id.item_consult_state_tv));
        assertEquals("女 29岁", text(waiting, R.id.item_consult_user_message_tv));
        assertEquals(View.GONE, waiting.findViewById(R.id.item_consult_doctor_layout_ll).getVisibility());
        View ongoing = row(activity, 1);
        assertEquals("咨询中", text(ongoing, R.id.item_consult_state_tv));
        assertEquals("李明 医生", text(ongoing, R.id.item_consult_doctor_name_tv));
        assertEquals("已结束", text(row(activity, 2), R.id.item_consult_state_tv));

        click(ongoing.findViewById(R.id.item_consult_ll));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivityGroup.class.getName(), chat.getComponent().getClassName());
        assertEquals("802", chat.getStringExtra("orderId"));
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        signInWithOrders(0);
        MyConsultActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBody_emptyView).getVisibility());
    }

    @Test
    public void anOrderWithoutSexOrAgeIsListed() {
        signInWithOrders(1);
        // Strips sex and age from every stored order before open() lets the screen load them.
        for (JsonObject o : server.store.table("consultOrders").values()) {
            o.remove("sex");
            o.remove("age");
        }
        assertEquals("待接诊", text(row(open(), 0), R.id.item_consult_state_tv));
    }

    private static void scrollToTheEnd(RecyclerView rv) throws InterruptedException {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // idleFor advances only the main looper's clock, so the real sleep adds wall-clock time
        // before settle() drains the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1200);
        settle();
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() throws InterruptedException {
        signInWithOrders(12);
        MyConsultActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.consult_message_rv);
        // Twelve stored orders give 11 adapter items before scrolling, and reaching the end adds
        // two more.
        assertEquals(11, rv.getAdapter().getItemCount());

        scrollToTheEnd(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void aPageWithoutAListIsTheLast() throws InterruptedException {
        signInWithOrders(10);
        RecyclerView rv = open().findViewById(R.id.consult_message_rv);
        // From here on, the endpoint answers with an object holding no list, so each later page
        // request has nothing to append.
        server.route("mobile/v1/consult/getConsultOrder", req -> new JsonObject());
        scrollToTheEnd(rv);
        // Scrolling back up and then down again makes a second end-of-list pass. The count staying
        // at 11 shows that neither pass added items.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scrollToTheEnd(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
    }
}
