/*
 * Calls MonitorUtils.toMonitorActivity from a MainActivity with a GMonitorType that route() builds
 * from JSON, varying the service type and the archive, equipment and condition flags, and checks
 * where each call leads. No archive gives a message whose button opens EstablishArchivesActivity;
 * an archive without equipment and first argument 1 offers a buy button that restarts MainActivity
 * and posts IntEvent 10014; first argument 2 opens the history even without equipment; equipment
 * without the condition opens the sugar screen; service type 9 only shows a toast.
 */
package com.selbetor.swmbu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.activity.monitor.MonitorTestCase;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureHistoryV1Activity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarAccusedOfSugarActivity;
import com.selbetor.swmbu.activity.users.EstablishArchivesActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.model.GMonitorType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MonitorUtilsTest extends MonitorTestCase {

    private MainActivity main;

    /** What the buy route posts (MainActivity takes the sticky event as it arrives). */
    public static class Posted {
        int type;

        @Subscribe
        public void on(IntEvent event) {
            type = event.getType();
        }
    }

    private Intent route(int type, int service, boolean archive, boolean equipment, boolean condition) {
        // The flags sit under monitorJudgeVO, and the lenient JSON lets ids and codes be
        // single-quoted.
        String json = "{id:'" + BP + "',code:'xy',serviceType:" + service + ",monitorJudgeVO:{isArchivesEstablish:" + archive
                + ",isEquipmentHave:" + equipment + ",isAddCondition:" + condition + "}}";
        MonitorUtils.toMonitorActivity(type, GsonUtil.GsonToBean(json, GMonitorType.class), main);
        // Returns the next screen started from main, which lets each check read the route's
        // result.
        return next(main);
    }

    @Test
    public void checksArchiveAndEquipmentThenRoutesByService() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        route(1, 4, false, true, true);
        assertEquals("您暂无建档信息，请建档后才可以检测哦。", message());
        press("去建档");
        assertEquals(EstablishArchivesActivity.class.getName(), next(main).getComponent().getClassName());

        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        route(1, 4, true, false, true);
        press("去购买");
        Intent buy = next(main);
        assertEquals(MainActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("pos", 0));
        assertEquals(10014, posted.type);

        ((MyApplication) main.getApplicationContext()).setSaveType(1);
        Intent history = route(2, 4, true, false, true);
        assertEquals(BloodPressureHistoryV1Activity.class.getName(), history.getComponent().getClassName());
        assertFalse(history.getBooleanExtra("isSugar", true));
        assertEquals(BP, history.getStringExtra("id"));
        assertEquals(0, ((MyApplication) main.getApplicationContext()).getSaveType());

        assertEquals(BloodSugarAccusedOfSugarActivity.class.getName(), route(1, 4, true, true, false).getComponent().getClassName());
        // Service type 9 starts no screen and only shows a toast.
        route(1, 9, true, true, true);
        assertEquals("尚未开发", ShadowToast.getTextOfLatestToast());
    }
}
