/*
 * Seeds two sugar readings: 5.0 two hours ago with collection type 2 and period 0, and 8.0 an hour
 * ago with collection type 1 and period 1. It then opens BloodSugarHistoryActivity with the intent
 * MonitorUtils routes for the sugar service's history. The tests read the record list, the table
 * tab and the curve tab, reaching the tab fragments through page(). The newest reading's monitorId
 * is kept so that a medication record can be attached to it.
 */
package com.selbetor.swmbu.fragment.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.XyLineChart;
import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.pressure.MedicationActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarHistoryActivity;
import com.selbetor.swmbu.fragment.Readings;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** 血糖记录的三页：记录、表格、曲线 */
public class BloodSugarHistoryTest extends AppTestCase {

    private BloodSugarHistoryActivity activity;
    private String newest;

    @Before
    public void setUp() {
        signIn();
        Readings.sugar(context(), server.baseUrl(), 120, 2, "5.0", 0);
        // Kept so aCountedCellOpensItsMedicationRecords can attach a record to this reading.
        newest = Readings.sugar(context(), server.baseUrl(), 60, 1, "8.0", 1);
        // the sugar service's history, through MonitorUtils
        Intent intent = Readings.route(2, 3, Readings.SUGAR);
        // Route type 2 is not 1, so MonitorUtils picks the history screen rather than measuring.
        activity = Robolectric.buildActivity(BloodSugarHistoryActivity.class, intent).setup().get();
        settle();
    }

    /** a tab of the page, as the user taps it */
    private View page(int index, Class<?> fragment, int id) {
        ((QMUITabSegment) activity.findViewById(R.id.mTabSegment)).selectTab(index);
        settle();
        // Finds the first attached fragment of the given class and returns the view with the id
        // inside it, or null when no such fragment is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void recordCardsShowTheResultInItsColour() {
        ListView list = activity.findViewById(R.id.mList);
        // Newest first: position 0 is the 8.0 reading, position 1 the 5.0 one.
        assertEquals(2, list.getAdapter().getCount());
        View high = list.getAdapter().getView(0, null, list);
        assertEquals("8.0", text(high, R.id.sugarTv));
        assertEquals("血糖偏高", text(high, R.id.bloodResultTv));
        assertEquals("早餐后2h", text(high, R.id.periodTv));
        // The high result's value is drawn in red1, while the normal one below stays black1.
        assertEquals(activity.getResColor(R.color.red1), ((TextView) high.findViewById(R.id.sugarTv)).getCurrentTextColor());
        View normal = list.getAdapter().getView(1, null, list);
        assertEquals("血糖正常", text(normal, R.id.bloodResultTv));
        assertEquals(activity.getResColor(R.color.black1), ((TextView) normal.findViewById(R.id.sugarTv)).getCurrentTextColor());
    }

    @Test
    public void aCountedCellOpensItsMedicationRecords() {
        // 口服降糖药 (no record) comes before 胰岛素 (one record on the newest reading)
        for (String[] p : new String[][]{{"sg-drug", "口服降糖药", "粒"}, {"sg-insulin", "胰岛素", "U"}}) {
            JsonObject project = new JsonObject();
            project.addProperty("id", p[0]);
            project.addProperty("monitorTypeId", Readings.SUGAR);
            project.addProperty("name", p[1]);
            project.addProperty("company", p[2]);
            // The projects go straight into the server's store, so the activity is rebuilt below
            // for them to be fetched.
            server.store.table("monitorProjects").put(p[0], project);
        }
        JsonObject record = new JsonObject();
        record.addProperty("projectsId", "sg-insulin");
        record.addProperty("monitorId", newest);
        record.addProperty("projectsValue", "4");
        server.store.table("projectsRecords").put("pr1", record);
        activity = Robolectric.buildActivity(BloodSugarHistoryActivity.class, Readings.route(2, 3, Readings.SUGAR)).setup().get();
        settle();
        ListView list = activity.findViewById(R.id.mList);
        // Row 0 is the newest reading. Its grid cell 1 is 胰岛素, the project holding the record, so
        // clicking its name opens the medication records.
        GridView grid = list.getAdapter().getView(0, null, list).findViewById(R.id.mGridView);
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.name));
        assertEquals(MedicationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tableMarksAbnormalCellsRed() {
        ListView table = (ListView) page(1, BloodSugarFormFragment.class, R.id.mList);
        // Both readings fall into one row, each value in the column of its period, with period2
        // left empty.
        assertEquals(1, table.getAdapter().getCount());
        View day = table.getAdapter().getView(0, null, table);
        assertEquals("5.0", text(day, R.id.period0));
        assertEquals("8.0", text(day, R.id.period1));
        assertEquals("", text(day, R.id.period2));
        // The normal 5.0 cell gets a white background and the high 8.0 cell a red1 one.
        assertEquals(activity.getResColor(R.color.white), ((ColorDrawable) day.findViewById(R.id.period0).getBackground()).getColor());
        assertEquals(activity.getResColor(R.color.red1), ((ColorDrawable) day.findViewById(R.id.period1).getBackground()).getColor());
    }

    @Test
    public void curvesFollowTheChosenSource() {
        TextView fromType = (TextView) page(2, BloodSugarCurveFragment.class, R.id.fromTypeTv);
        // The charts are found through the label's parent, which holds them alongside it.
        View root = (View) fromType.getParent();
        XyLineChart before = root.findViewById(R.id.mBeforeMealOrHighPressureChart);
        XyLineChart after = root.findViewById(R.id.mAfterMealOrLowPressureChart);
        assertEquals(Arrays.asList(5.0f), values(before));
        assertEquals(Arrays.asList(8.0f), values(after));
        // 只看手动录入
        click(fromType);
        // After the click, the before-meal chart loses the 5.0 reading (collection type 2) while
        // the 8.0 reading (collection type 1) stays.
        settle();
        assertEquals("手动录入", fromType.getText().toString());
        assertEquals(0, values(before).size());
        assertEquals(Arrays.asList(8.0f), values(after));
    }

    private static List<Float> values(XyLineChart chart) {
        // Reads the chart's private values field by reflection; the unchecked cast assumes it
        // holds Float values.
        return ReflectionHelpers.getField(chart, "values");
    }
}
