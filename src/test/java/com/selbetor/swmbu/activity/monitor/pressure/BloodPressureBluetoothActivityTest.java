/*
 * Exercises the cuff measuring screen the way the home service tile reaches it, with the cuff
 * prepared by cuffReady() after signIn(). start() parses a monitor type whose judge flags are all
 * true, hands it to MonitorUtils.toMonitorActivity and opens the activity that call starts. One
 * case measures, moves the time back an hour and saves, then checks the stored record and the
 * treatment intent. The other runs the cuff into low battery, a wear error and no device found,
 * reading back each status message.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.clj.fastble.StandInCuff;
import com.google.gson.JsonObject;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.MonitorTestCase;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;
import com.selbetor.swmbu.model.GMonitorType;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.MonitorUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BloodPressureBluetoothActivityTest extends MonitorTestCase {

    @Before
    public void bluetoothOn() {
        signIn();
        cuffReady();
    }

    /** the pressure service tile, measuring */
    private BloodPressureBluetoothActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String json = "{id:'" + BP + "',code:'xy',serviceType:4,monitorJudgeVO:{isArchivesEstablish:true,isEquipmentHave:true,isAddCondition:true}}";
        // open() receives the intent started from main through next(main), so the test follows the
        // app's own routing instead of building that intent itself.
        MonitorUtils.toMonitorActivity(1, GsonUtil.GsonToBean(json, GMonitorType.class), main);
        return open(BloodPressureBluetoothActivity.class, next(main));
    }

    @Test
    public void measuresWithTheCuffAndSaves() {
        BloodPressureBluetoothActivity bp = start();
        // Before a measurement the buy link shows and the save button is hidden.
        assertEquals(View.VISIBLE, bp.findViewById(R.id.buyTv).getVisibility());
        assertEquals(View.GONE, bp.findViewById(R.id.saveBt).getVisibility());

        assertEquals("监测完成", measure(bp));
        assertEquals("120", text(bp, R.id.ssTv));
        assertEquals("80", text(bp, R.id.szTv));
        assertEquals("75", text(bp, R.id.xlTv));
        // 3600000 ms is one hour before now.
        long earlier = System.currentTimeMillis() - 3600000;
        click(bp.findViewById(R.id.timeTv));
        pickTime(earlier);
        press("确定");
        click(bp.findViewById(R.id.saveBt));
        settle();

        Intent treatment = next(bp);
        assertEquals(BloodSugarTreatmentActivity.class.getName(), treatment.getComponent().getClassName());
        assertTrue(treatment.getBooleanExtra("isPressure", false));
        JsonObject saved = server.store.table("monitors").get(treatment.getStringExtra("monitorId"));
        assertEquals("120", saved.get("systolicPressure").getAsString());
        // collectionType is 2 here, against 1 for the hand-entered reading.
        assertEquals(2, saved.get("collectionType").getAsInt());
        // Both sides are divided down to whole minutes, so seconds lost by the time picker do not
        // fail the check. For example, a time 59 seconds into a minute and a picked value at that
        // minute's start give the same quotient.
        assertEquals(earlier / 60000, saved.get("beginTime").getAsLong() / 60000);
        assertTrue(bp.isFinishing());
    }

    @Test
    public void reportsLowBatteryWearErrorAndNoDevice() {
        // StandInCuff's settings are static fields shared by every start() in this method, which
        // is why reset() comes before each later setting.
        StandInCuff.battery = 3600;
        BloodPressureBluetoothActivity bp = start();
        assertEquals("血压计电量不足,请及时充电", measure(bp));
        // After the low-battery status, saving is refused with a toast asking for a measurement.
        click(bp.findViewById(R.id.saveBt));
        assertEquals("请监测获取血压数据!", ShadowToast.getTextOfLatestToast());

        StandInCuff.reset();
        StandInCuff.wearError = true;
        assertEquals("监测错误，请正确佩戴后重试", measure(start()));

        StandInCuff.reset();
        StandInCuff.found = false;
        assertEquals("没有搜索到可用设备，点击重新搜索", measure(start()));
    }
}
