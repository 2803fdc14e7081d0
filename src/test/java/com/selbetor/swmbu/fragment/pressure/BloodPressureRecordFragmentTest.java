/*
 * Checks the blood pressure history list of BloodPressureHistoryV1Activity. Readings are first
 * written to the server through Readings helpers; open() then takes the Intent from
 * Readings.route, starts the activity from it and keeps its ListView. Rows are built straight from
 * the adapter, so assertions see text, colours and spans without scrolling. The tests cover result
 * colouring and the medication cell, the empty view, and paging driven by pull-up and pull-down
 * drags on the refresh layout.
 */
package com.selbetor.swmbu.fragment.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.Views;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureHistoryV1Activity;
import com.selbetor.swmbu.activity.monitor.pressure.MedicationActivity;
import com.selbetor.swmbu.fragment.Readings;
import com.selbetor.swmbu.model.GProjectsHistoryVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BloodPressureRecordFragmentTest extends AppTestCase {

    /**
     * Both fields are set by open(), so each test writes its readings first and opens afterwards.
     */
    private BloodPressureHistoryV1Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        signIn();
    }

    /** the pressure service's history, through MonitorUtils */
    private void open() {
        // If routing for these arguments stops landing on BloodPressureHistoryV1Activity, the test
        // fails here rather than later on a missing view.
        Intent intent = Readings.route(2, 4, Readings.PRESSURE);
        assertEquals(BloodPressureHistoryV1Activity.class.getName(), intent.getComponent().getClassName());
        // setup().visible() takes the activity through resume and attaches its window, so the list
        // can lay out; settle() follows before the list is read.
        activity = Robolectric.buildActivity(BloodPressureHistoryV1Activity.class, intent).setup().visible().get();
        settle();
        list = activity.findViewById(R.id.mList);
    }

    private View row(int i) {
        // Passing null as convertView asks for a fresh row each call, so two calls for one
        // position give two separate views.
        return list.getAdapter().getView(i, null, list);
    }

    private static TextView tv(View v, int id) {
        return v.findViewById(id);
    }

    @Test
    public void showsTheReadingsWithResultColoursAndMedication() {
        Readings.pressure(context(), server.baseUrl(), 120, 1, 120, 80, 70);
        String high = Readings.pressure(context(), server.baseUrl(), 60, 2, 150, 95, 110);
        // Medication is attached only to the second, high reading, so only that row's cell shows a
        // count.
        Readings.medication(context(), server.baseUrl(), high);
        open();
        // The second reading written comes out as row 0, the first as row 1.
        assertEquals(2, list.getAdapter().getCount());
        int red = activity.getResColor(R.color.red1);
        int black = activity.getResColor(R.color.black1);

        View abnormal = row(0);
        assertEquals("血压偏高/心率偏高", tv(abnormal, R.id.bloodResultTv).getText().toString());
        Spanned result = (Spanned) tv(abnormal, R.id.bloodResultTv).getText();
        // The result text has two coloured parts, one for pressure and one for pulse, each with
        // its own ForegroundColorSpan.
        assertEquals(2, result.getSpans(0, result.length(), ForegroundColorSpan.class).length);
        assertEquals("150", tv(abnormal, R.id.systolicPressureTv).getText().toString());
        // Every value of the high reading is red: systolic 150, diastolic 95 and pulse 110.
        assertEquals(red, tv(abnormal, R.id.systolicPressureTv).getCurrentTextColor());
        assertEquals(red, tv(abnormal, R.id.diastolicPressureTv).getCurrentTextColor());
        assertEquals(red, tv(abnormal, R.id.pulsePateTv).getCurrentTextColor());
        assertEquals("设备测量", tv(abnormal, R.id.collectionTypeTv).getText().toString());

        View normal = row(1);
        assertEquals("血压正常", tv(normal, R.id.bloodResultTv).getText().toString());
        assertEquals(black, tv(normal, R.id.systolicPressureTv).getCurrentTextColor());
        assertEquals(black, tv(normal, R.id.pulsePateTv).getCurrentTextColor());
        assertEquals("手动录入", tv(normal, R.id.collectionTypeTv).getText().toString());

        // 用药记录：有次数的打开用药页，没有的显示 "--" 且不打开
        GridView grid = normal.findViewById(R.id.mGridView);
        // The medication record is the grid's first cell, position 0.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("用药记录", tv(cell, R.id.name).getText().toString());
        assertEquals("--", tv(cell, R.id.projectsValue).getText().toString());
        tv(cell, R.id.name).performClick();
        // With no count, clicking the name starts nothing, so no next activity is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        grid = abnormal.findViewById(R.id.mGridView);
        cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("1次", tv(cell, R.id.projectsValue).getText().toString());
        tv(cell, R.id.name).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicationActivity.class.getName(), intent.getComponent().getClassName());
        // The counted cell passes its GProjectsHistoryVO as the serializable "modelItem", and its
        // projectsId identifies the medication project.
        assertEquals("bp-drug", ((GProjectsHistoryVO) intent.getSerializableExtra("modelItem")).projectsId);

        // 问号：建议弹窗
        abnormal.findViewById(R.id.toastTv).performClick();
        // The question mark opens an AlertDialog; only a fragment of its advice text is matched.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("血压异常时"));
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        open();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mEmptyView).getVisibility());
    }

    @Test
    public void loadsTheSecondPage() {
        // Systolic values run from 110 to 116; the first page holds six, so the seventh reading,
        // 116, only arrives with page two.
        for (int i = 0; i < 7; i++) {
            Readings.pressure(context(), server.baseUrl(), 10 * (i + 1), 1, 110 + i, 70, 70);
        }
        open();
        assertEquals(6, list.getAdapter().getCount());
        View refresh = activity.findViewById(R.id.mBodySRL);
        // 列表没到底时上拉只是滚动
        Views.drag(refresh, 400, 100);
        settle();
        assertEquals(6, list.getAdapter().getCount());
        // Selecting row 5, the last of six, brings the list to its end, which the next pull-up
        // needs before it loads page two.
        list.setSelection(5);
        settle();
        Views.drag(refresh, 400, 100);
        settle();
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("116", tv(row(6), R.id.systolicPressureTv).getText().toString());
        // 没有更多了
        list.setSelection(6);
        settle();
        Views.drag(refresh, 400, 100);
        settle();
        assertEquals(7, list.getAdapter().getCount());
        list.setSelection(0);
        settle();
        // A pull-down from the top, y 100 to 400, reloads from the first page, so the count drops
        // back to 6.
        Views.drag(refresh, 100, 400);
        settle();
        assertEquals(6, list.getAdapter().getCount());
    }
}
