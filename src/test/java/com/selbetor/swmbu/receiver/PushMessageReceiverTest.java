/*
 * Opens JPush notifications by broadcasting ACTION_NOTIFICATION_OPENED with a JSON string of
 * extras, and checks which screen, if any, the app starts for each skipType. The extras are
 * written as lenient JSON with unquoted keys and single-quoted strings. open() returns null when
 * nothing starts, and opens() also asserts the screen class before handing back the Intent for
 * extra checks.
 */
package com.selbetor.swmbu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.activity.DetailsOfTheInspectionReminderActivity;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.monitor.FetalCareHistoryActivity;
import com.selbetor.swmbu.activity.monitor.FetalHeartMonitorReportActivity;
import com.selbetor.swmbu.activity.monitor.FetalMonitorReportActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.product.OrderDetailActivity;
import com.selbetor.swmbu.activity.product.OrderListActivity;
import com.selbetor.swmbu.activity.users.MessageActivity;
import com.selbetor.swmbu.jchat.ChatActivityGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

public class PushMessageReceiverTest extends AppTestCase {

    private Application app() {
        return (Application) context();
    }

    /** a notification with these extras is opened; returns the screen started, null if none */
    private Intent open(String extras) {
        // Without clearing, a start left from an earlier call would be returned and taken for this
        // one.
        shadowOf(app()).clearNextStartedActivities();
        context().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(context().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // The broadcast is delivered through the main looper, so it is idled before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(app()).getNextStartedActivity();
    }

    private Intent opens(String extras, Class<?> screen) {
        Intent intent = open(extras);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachSkipTypeOpensItsScreen() {
        opens("{skipType:10}", OrderListActivity.class);
        assertEquals("7", opens("{skipType:11,orderId:'7'}", OrderDetailActivity.class).getStringExtra("orderId"));
        assertEquals("taixin", opens("{skipType:20,monitorTypeId:'mt1',code:'fetal_heart'}", FetalCareHistoryActivity.class).getStringExtra("type"));
        // For skipType 21 the code picks the report: fetal_heart opens the heart report, while
        // fetal_monitor or no code at all opens the monitor report with monitorId passed as "id".
        opens("{skipType:21,monitorId:'5',code:'fetal_heart'}", FetalHeartMonitorReportActivity.class);
        assertEquals("5", opens("{skipType:21,monitorId:'5',code:'fetal_monitor'}", FetalMonitorReportActivity.class).getStringExtra("id"));
        opens("{skipType:21,monitorId:'5'}", FetalMonitorReportActivity.class);
        assertEquals("r3", opens("{skipType:41,remindId:'r3'}", DetailsOfTheInspectionReminderActivity.class).getStringExtra("remindResultId"));
        assertEquals("9001", opens("{skipType:63,orderId:'9001'}", ChatActivityGroup.class).getStringExtra("orderId"));
        // Types 64 and 66 both open WebviewActivity and differ by the "from" enum; 65 instead
        // passes businessId as the "id" extra.
        assertEquals(WebviewActivity.WebTypeEnum.DOCTOR_SUMMARY, opens("{skipType:64,id:'1',businessType:'2'}", WebviewActivity.class).getSerializableExtra("from"));
        assertEquals("c1", opens("{skipType:65,businessId:'c1'}", WebviewActivity.class).getStringExtra("id"));
        assertEquals(WebviewActivity.WebTypeEnum.WEB_BLOOD_PRESSURE_INTERVENTION, opens("{skipType:66,id:'1'}", WebviewActivity.class).getSerializableExtra("from"));
        opens("{skipType:67,id:'1'}", MessageActivity.class);
        // Type 68 carries no extras, yet the screen receives this id.
        assertEquals("316189802716475392", opens("{skipType:68}", BloodPressureBluetoothActivity.class).getStringExtra("id"));
    }

    @Test
    public void anUnknownTypeOrAChatWithoutOrderOpensNothing() {
        assertNull(open("{skipType:99}"));
        // skipType 63 without an orderId starts nothing, while 63 with one opens the chat above.
        assertNull(open("{skipType:63}"));
    }
}
