/*
 * Checks the blood-sugar dashboard opened without extras, as the home entry opens it, against two
 * readings seeded on the test server. It covers the counts, the chart, the day's summary, and the
 * measure and history buttons. text(id) and chart() read from the activity field, which the test
 * builds before either is called.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.XyLineChart;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.fragment.Readings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class BloodsugarManagerActivityTest extends AppTestCase {

    private BloodsugarManagerActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<Float> chart() {
        // values is read by reflection from the chart, giving the plotted points.
        return ReflectionHelpers.getField((XyLineChart) activity.findViewById(R.id.xtChart), "values");
    }

    @Test
    public void showsThePeriodsCurvesTheDayAndOpensMeasuringAndHistory() {
        signIn();
        Readings.sugar(context(), server.baseUrl(), 2, 2, "5.0", 0);
        // The two readings differ in their last argument. The chart shows one at a time, 5.0 by
        // default and 8.0 after clicking chTv, while the counts include both.
        Readings.sugar(context(), server.baseUrl(), 1, 2, "8.0", 1);
        // 首页的血糖管理入口，不带参数
        activity = Robolectric.buildActivity(BloodsugarManagerActivity.class).setup().get();
        settle();
        assertEquals("1次", text(R.id.qalifiedNumTv));
        assertEquals("1次", text(R.id.unQualifiedNumTv));
        assertEquals(Arrays.asList(5.0f), chart());
        click(activity.findViewById(R.id.chTv));
        assertEquals(Arrays.asList(8.0f), chart());
        assertEquals("5.0", text(R.id.abbreviationTv));
        // The summary shows the 5.0 reading with its state text.
        assertEquals("空腹 血糖正常", text(R.id.abbreviationStateTv));

        click(activity.findViewById(R.id.toDetectBt));
        Intent measure = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodSugarBluetoothActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals(Readings.SUGAR, measure.getStringExtra("id"));
        // As on the pressure dashboard, measuring from here sets saveType 2.
        assertEquals(2, ((MyApplication) context()).getSaveType());
        click(activity.findViewById(R.id.theHistoricalRecordBt));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodSugarHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(Readings.SUGAR, history.getStringExtra("id"));
    }
}
