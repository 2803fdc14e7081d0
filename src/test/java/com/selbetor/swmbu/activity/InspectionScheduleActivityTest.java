/*
 * Loads the signed-in user's inspection schedule and checks the row text and colours for a
 * finished past visit and an unfinished coming one. It then opens the reminder details from a row
 * and confirms that the list reloads after IntEvent 1006.
 */
package com.selbetor.swmbu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.event.IntEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InspectionScheduleActivityTest extends AppTestCase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void showsTheScheduleAndOpensAReminder() {
        signIn();
        InspectionScheduleActivity activity = Robolectric.buildActivity(InspectionScheduleActivity.class).setup().get();
        settle();
        ListView list = activity.findViewById(R.id.mList);
        // The seeded user has three scheduled visits.
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convert view builds a fresh row, so each call reads the adapter's
        // current data.
        View done = list.getAdapter().getView(0, null, list);
        assertEquals("第1次产检", text(done, R.id.numberTv));
        assertEquals("2020-03-01", text(done, R.id.remindTimeTv));
        assertEquals("【产检项目】建档、血常规、尿常规", text(done, R.id.contentTv));
        assertEquals("已完成", text(done, R.id.checkStatusTv));
        // 过期的全部为灰色，未过期的次数和未完成为红色
        assertEquals(activity.getResColor(R.color.black2), color(done, R.id.numberTv));
        View coming = list.getAdapter().getView(2, null, list);
        assertEquals("孕24周", text(coming, R.id.weeksTv));
        assertEquals("未完成", text(coming, R.id.checkStatusTv));
        assertEquals(activity.getResColor(R.color.red1), color(coming, R.id.numberTv));
        assertEquals(activity.getResColor(R.color.red1), color(coming, R.id.checkStatusTv));

        // Row 2 carries the seeded remind result r3, which the details screen receives by id.
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsOfTheInspectionReminderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("r3", intent.getStringExtra("remindResultId"));

        // 产检状态改变后（1006）重新加载
        server.store.table("remindResults").get("r3").addProperty("checkStatus", 1);
        EventBus.getDefault().post(new IntEvent(1006));
        settle();
        assertEquals("已完成", text(list.getAdapter().getView(2, null, list), R.id.checkStatusTv));
    }
}
