/*
 * Tests the treatment screen that follows a saved reading, opened each time from measureByHand()
 * after signIn(). row() is the shared lookup: it scans the section layout for a TextView with a
 * given id and text and returns its parent. Button lookups on the result therefore find that row's
 * own controls, and a null result proves the row is gone. The cases add, edit and delete a drug
 * record; delete a hand reading and check that the dashboard and history agree; and measure again
 * from this screen while refusing to delete a cuff reading.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.DrugAddActivity;
import com.selbetor.swmbu.activity.monitor.MonitorTestCase;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureHistoryV1Activity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodpressureManagerActivity;
import com.selbetor.swmbu.fragment.Readings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class BloodSugarTreatmentActivityTest extends MonitorTestCase {

    /**
     * Each test sets this before calling row(), which dereferences it.
     */
    private BloodSugarTreatmentActivity treatment;

    @Before
    public void login() {
        signIn();
    }

    /** the row whose view `id` shows this text, null if none */
    private View row(int id, String text) {
        // Every lookup first advances by 100, so callers need no separate wait before checking a
        // row.
        advance(100);
        for (TextView tv : views(treatment.findViewById(R.id.mSectionLayout), TextView.class)) {
            if (tv.getId() == id && tv.getText().toString().equals(text)) {
                // Only the first matching TextView counts, and its direct parent is taken as the
                // row.
                return (View) tv.getParent();
            }
        }
        return null;
    }

    @Test
    public void addsChangesAndDeletesARecord() {
        treatment = open(BloodSugarTreatmentActivity.class, measureByHand());
        assertTrue(row(R.id.valueTv, "120/90mmHg") != null);
        click(row(R.id.nameTv, "口服降压药").findViewById(R.id.addTv));
        Intent add = next(treatment);
        // The measurement time handed to DrugAddActivity is the base for the drug time picked
        // below, 30 minutes earlier.
        long measured = add.getLongExtra("beginTimeInterface", 0);
        DrugAddActivity drug = open(DrugAddActivity.class, add);
        assertEquals("口服降压药", text(drug, R.id.titleTv));
        ((EditText) drug.findViewById(R.id.nameEt)).setText("甲基多巴");
        click(drug.findViewById(R.id.projectsValue));
        // These are the whole and tenth digits: 2 and 5 give the 2.5粒 row checked after saving.
        wheels(2, 5);
        press("确定");
        click(drug.findViewById(R.id.medicationUnit));
        press("确定");
        click(drug.findViewById(R.id.medicationFrequency));
        wheels(1, 1, 2);
        press("确定");
        // Indices 1, 1 and 2 are expected to read 2天3次.
        assertEquals("2天3次", text(drug, R.id.medicationFrequency));
        click(drug.findViewById(R.id.addTime));
        pickTime(measured - 30 * 60000);
        press("确定");
        click(drug.findViewById(R.id.rightTv));
        settle();
        assertTrue(drug.isFinishing());

        View record = row(R.id.valueTv, "2.5粒");
        // A drug record shows editTv, unlike the blood-pressure reading checked in the next test.
        assertEquals(View.VISIBLE, record.findViewById(R.id.editTv).getVisibility());
        assertEquals("甲基多巴", ((TextView) record.findViewById(R.id.nameTv)).getText().toString());
        click(record.findViewById(R.id.editTv));
        // Editing reopens the dose wheels; 3 and 0 turn 2.5粒 into 3.0粒.
        wheels(3, 0);
        press("确定");
        settle();
        record = row(R.id.valueTv, "3.0粒");
        click(record.findViewById(R.id.deleteTv));
        press("确认");
        settle();
        // row() returning null after the confirmation shows the record was removed from the
        // screen.
        assertNull(row(R.id.valueTv, "3.0粒"));
    }

    @Test
    public void deletingAReadingFromTodaysRecordsDeletesItEverywhere() {
        // A second reading, 150/95, is seeded so the dashboard and history still have something
        // left after the hand reading is deleted.
        Readings.pressure(context(), server.baseUrl(), 5, 1, 150, 95, 110);
        treatment = open(BloodSugarTreatmentActivity.class, measureByHand());
        View reading = row(R.id.valueTv, "120/90mmHg");
        // 血压读数不在这里修改
        assertEquals(View.GONE, reading.findViewById(R.id.editTv).getVisibility());
        click(reading.findViewById(R.id.deleteTv));
        press("确认");
        settle();
        assertNull(row(R.id.valueTv, "120/90mmHg"));

        // The reopened dashboard must no longer count or plot the deleted reading: only 150/95,
        // one unqualified and a single chart point.
        BloodpressureManagerActivity dashboard = open(BloodpressureManagerActivity.class, new Intent());
        assertEquals("150/95", text(dashboard, R.id.abbreviationTv));
        assertEquals("1次", text(dashboard, R.id.unQualifiedNumTv));
        assertEquals(Arrays.asList(150f), ReflectionHelpers.getField(dashboard.findViewById(R.id.xyChart), "values"));
        BloodPressureHistoryV1Activity history = open(BloodPressureHistoryV1Activity.class, Readings.route(2, 4, Readings.PRESSURE));
        assertEquals(1, ((ListView) history.findViewById(R.id.mList)).getAdapter().getCount());
    }

    @Test
    public void measuresAgainFromHereAndRefusesDeletingTheDeviceReading() {
        cuffReady();
        treatment = open(BloodSugarTreatmentActivity.class, measureByHand());
        click(row(R.id.nameTv, "血压").findViewById(R.id.addTv));
        // The measure button here sets saveType 1, where the dashboard sets 2.
        assertEquals(1, ((MyApplication) treatment.getApplicationContext()).getSaveType());
        BloodPressureBluetoothActivity bp = open(BloodPressureBluetoothActivity.class, next(treatment));
        measure(bp);
        click(bp.findViewById(R.id.saveBt));
        settle();
        assertTrue(bp.isFinishing());
        // With saveType 1, saving finishes the cuff screen but leaves this screen open.
        assertTrue(!treatment.isFinishing());

        click(row(R.id.valueTv, "120/80mmHg").findViewById(R.id.deleteTv));
        press("确认");
        // The cuff reading 120/80 cannot be deleted here; the confirmation leads to a refusal
        // toast instead of removal.
        assertEquals("设备测量不让删除", ShadowToast.getTextOfLatestToast());

        treatment.onBackPressed();
        // Leaving with back asks for confirmation, and only confirming finishes the screen.
        assertEquals("点击返回按钮，跳转到首页，无法查看检测结果及小微提醒。确认操作？", message());
        press("确认");
        assertTrue(treatment.isFinishing());
    }
}
