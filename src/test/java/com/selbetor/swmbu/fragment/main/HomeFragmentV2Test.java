/*
 * Checks HomeFragmentV2, the fragment open(0) shows, against the archive, reminders, monitors and
 * orders in the server's store. Most tests save an archive due in 100 days before opening, giving
 * a growth card of 25 weeks and 5 days. tap() calls NoDoubleClickUtil.recordLastClickTime, clicks
 * and settles, then returns the intent the activity started, or null. The null case shows an entry
 * was held back by a dialog or by a failed request. Later tests change the store after opening and
 * check that an EventBus event and a pull to refresh reload the card.
 */
package com.selbetor.swmbu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.HomeTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.Views;
import com.selbetor.swmbu.activity.DetailsOfTheInspectionReminderActivity;
import com.selbetor.swmbu.activity.InspectionScheduleActivity;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.consulte.ConsultIntroduceActivity;
import com.selbetor.swmbu.activity.consulte.GotoPayActivity;
import com.selbetor.swmbu.activity.monitor.HealthCareTodayActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodpressureManagerActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodsugarManagerActivity;
import com.selbetor.swmbu.activity.users.SelfHelpDocumentActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.utils.NoDoubleClickUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

public class HomeFragmentV2Test extends HomeTestCase {

    /**
     * 86,400,000 ms; kept long so 100 * DAY (8.64e9) does not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private String text(int id) {
        // Calls shown() each time, so it always reads the fragment on screen at that moment.
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    /** taps an entry and returns the screen it started (the intent) */
    private Intent tap(int id) {
        NoDoubleClickUtil.recordLastClickTime();
        click(shown().getView().findViewById(id));
        settle();
        // Null when the tap started nothing.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private void opens(int id, Class<?> screen) {
        assertEquals(screen.getName(), tap(id).getComponent().getClassName());
    }

    private void archiveDueIn100Days() {
        archive(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 100 * DAY)));
    }

    @Test
    public void showsGrowthRemindersBannerAndArticles() {
        archiveDueIn100Days();
        MainActivity main = open(0);
        assertEquals("300克\n宝宝体重", text(R.id.weightTv));
        assertEquals("孕25周+5天\n100天后出生", text(R.id.weekTv));
        assertEquals("160毫米\n宝宝身长 ", text(R.id.heightTv));
        assertEquals("今日产检提醒 3 次", text(R.id.productInspectionReminderTv));
        assertEquals("未完成", text(R.id.reminderStatusTv));
        assertEquals(" 您今天还有项目没有监测", text(R.id.healthMonitoringTv));
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.image_text_consulting_ll).getVisibility());

        ListView articles = shown().getView().findViewById(R.id.mZixunList);
        assertEquals(2, articles.getAdapter().getCount());
        shadowOf(articles).performItemClick(0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.WebTypeEnum.INFORMATION_FOR_DETAILS, page.getSerializableExtra("from"));
        assertEquals("c1", page.getStringExtra("id"));

        // moreTv starts no screen; it switches MainActivity to its FoundFragment tab.
        tap(R.id.moreTv);
        assertTrue(shown() instanceof FoundFragment);
    }

    @Test
    public void everyEntryOpensItsScreen() {
        archiveDueIn100Days();
        MainActivity main = open(0);
        // The reminder card passes on the id of the store's reminder.
        assertEquals("r3", tap(R.id.reminderCl).getStringExtra("remindResultId"));
        opens(R.id.healthCareCl, HealthCareTodayActivity.class);
        opens(R.id.chanjianTv, InspectionScheduleActivity.class);
        // jiandanCl and gaoweiCl are told apart by their pos extra, 1 and 3.
        assertEquals(1, tap(R.id.jiandanCl).getIntExtra("pos", 0));
        Intent risk = tap(R.id.gaoweiCl);
        assertEquals(SelfHelpDocumentActivity.class.getName(), risk.getComponent().getClassName());
        assertEquals(3, risk.getIntExtra("pos", 0));
        opens(R.id.xueyaCl, BloodpressureManagerActivity.class);
        opens(R.id.xuetangCl, BloodsugarManagerActivity.class);
        assertEquals(WebviewActivity.WebTypeEnum.WEB_BAGS_JUST_YET, tap(R.id.daichanbaoTv).getSerializableExtra("from"));
        // The date calculator receives MainActivity's last menstrual date.
        assertEquals(main.getLastMenstrual(), tap(R.id.guzhongTv).getStringExtra("lastMenstrual"));
        assertEquals(WebviewActivity.WebTypeEnum.WEB_CAN_YOU_DO, tap(R.id.nbnzTv).getSerializableExtra("from"));
        opens(R.id.ywqIv, BloodPressureBluetoothActivity.class);
        opens(R.id.image_text_consulting_ll, ConsultIntroduceActivity.class);
    }

    @Test
    public void anUnpaidConsultationOffersToPayIt() {
        archiveDueIn100Days();
        JsonObject order = new JsonObject();
        order.addProperty("id", "77");
        order.addProperty("userId", "1");
        order.addProperty("orderId", "9002");
        order.addProperty("price", 29.9);
        order.addProperty("status", 1);
        // An order with status 1 for user 1, which makes the consulting entry show a pay dialog
        // instead of a screen.
        server.store.table("consultOrders").put("77", order);
        MainActivity main = open(0);
        assertEquals(null, tap(R.id.image_text_consulting_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hint_dialog_goto_next_bt));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(GotoPayActivity.class.getName(), pay.getComponent().getClassName());
        // The dialog's button starts the payment with both ids as longs and the price as a float
        // under "pice"; 29.9 is compared with a 0.001 tolerance.
        assertEquals(9002L, pay.getLongExtra("orderId", 0));
        assertEquals(77L, pay.getLongExtra("consultOrderId", 0));
        assertEquals(29.9f, pay.getFloatExtra("pice", 0), 0.001);
    }

    @Test
    public void withoutAnArchiveTheCardIsEmptyAndEntriesAskForOne() {
        // No archive is saved, so the card shows dashes and the reminder entry asks for an archive
        // instead of opening.
        open(0);
        assertEquals("--克\n宝宝体重", text(R.id.weightTv));
        assertEquals("孕--周+--天\n--天后出生", text(R.id.weekTv));
        assertEquals(null, tap(R.id.reminderCl));
        assertEquals("您暂无建档信息，请先建档。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theReminderCardWaitsForItsReminder() {
        archiveDueIn100Days();
        // The reminder request now fails with HTTP 500, so the card has no reminder to open and
        // the tap starts nothing.
        server.route("mobile/v1/remindResult/getTodayRemind", req -> {
            throw BackendServer.Fail.http(500);
        });
        open(0);
        assertEquals(null, tap(R.id.reminderCl));
    }

    @Test
    public void remindersRefreshOnEventsAndPull() {
        archiveDueIn100Days();
        open(0);
        // The store changes after opening; the screen keeps showing the old values until the event
        // below.
        server.store.table("remindResults").get("r3").addProperty("checkStatus", 1);
        for (String type : new String[]{"mt3", "316189802716475392"}) {
            JsonObject m = new JsonObject();
            m.addProperty("monitorTypeId", type);
            m.addProperty("userId", "1");
            m.addProperty("beginTime", System.currentTimeMillis());
            // One monitor of each type for user 1, begun now, which the card counts as two
            // completed.
            server.store.table("monitors").put(type, m);
        }
        // Event 1006 makes the fragment reload its reminder and monitor status.
        EventBus.getDefault().post(new IntEvent(1006));
        settle();
        assertEquals("已完成", text(R.id.reminderStatusTv));
        assertEquals("您今天已完成2项监测", text(R.id.healthMonitoringTv));

        // Removing user 1's archive and pulling down from 100 to 400 reloads the card, which falls
        // back to dashes.
        server.store.table("pregnants").remove("1");
        // 下拉刷新
        Views.drag(shown().getView().findViewById(R.id.mBodySRL), 100, 400);
        settle();
        assertEquals("--克\n宝宝体重", text(R.id.weightTv));
    }
}
