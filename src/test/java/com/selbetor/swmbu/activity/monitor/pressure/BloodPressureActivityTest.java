/*
 * Drives the manual blood-pressure screen after signIn(). One case reaches it from the cuff
 * screen, enters a reading on the wheels and follows the save to the treatment screen, checking
 * the stored record. The other case checks the two refusals: an empty reading and a future time.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.MonitorTestCase;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class BloodPressureActivityTest extends MonitorTestCase {

    @Before
    public void login() {
        signIn();
    }

    @Test
    public void entersAReadingByHandAndSaves() {
        BloodPressureBluetoothActivity bp = open(BloodPressureBluetoothActivity.class, new Intent().putExtra("id", BP));
        click(bp.findViewById(R.id.rightTv));
        assertTrue(bp.isFinishing());
        // Clicking rightTv finishes the cuff screen, and the intent it started opens the manual
        // screen, so the manual path is reached the way a user reaches it.
        BloodPressureActivity manual = open(BloodPressureActivity.class, next(bp));
        click(manual.findViewById(R.id.dataLl));
        // The assertions expect each value to be one above the index given: 129 shows 130
        // systolic, 79 is saved as 80 diastolic and 69 as 70 pulse.
        wheels(129, 79, 69);
        press("确定");
        assertEquals("130", text(manual, R.id.ssTv));
        click(manual.findViewById(R.id.saveBt));
        settle();

        Intent treatment = next(manual);
        assertEquals(BloodSugarTreatmentActivity.class.getName(), treatment.getComponent().getClassName());
        JsonObject saved = server.store.table("monitors").get(treatment.getStringExtra("monitorId"));
        assertEquals("80", saved.get("diastolicPressure").getAsString());
        assertEquals("70", saved.get("pulsePate").getAsString());
        // collectionType is 1 for this hand-entered reading, against 2 in the cuff test.
        assertEquals(1, saved.get("collectionType").getAsInt());
        // The extra handed to the treatment screen must equal the stored beginTime to the
        // millisecond.
        assertEquals(saved.get("beginTime").getAsLong(), treatment.getLongExtra("beginTimeInterface", 0));
    }

    @Test
    public void refusesAnEmptyReadingAndAFutureTime() {
        BloodPressureActivity manual = open(BloodPressureActivity.class, new Intent().putExtra("id", BP));
        click(manual.findViewById(R.id.saveBt));
        assertEquals("请选择血压数据!", ShadowToast.getTextOfLatestToast());

        String time = text(manual, R.id.timeTv);
        click(manual.findViewById(R.id.timeTv));
        Calendar c = Calendar.getInstance();
        // Month 0, day 1 of next year is in the future on any run date, so the refusal does not
        // depend on when the test runs.
        views(dialog(), DatePicker.class).get(0).updateDate(c.get(Calendar.YEAR) + 1, 0, 1);
        press("确定");
        assertEquals("选择时间不能大于当前时间!", ShadowToast.getTextOfLatestToast());
        // The refused pick must leave the earlier time text in place.
        assertEquals(time, text(manual, R.id.timeTv));
    }
}
