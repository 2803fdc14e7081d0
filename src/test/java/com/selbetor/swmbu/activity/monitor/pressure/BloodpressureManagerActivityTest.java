/*
 * Checks the blood-pressure dashboard opened without extras, as the home entry opens it, against
 * readings seeded on the test server. It asserts the header, the qualified and unqualified counts,
 * the systolic and diastolic chart series, the per-time tabs of the day's readings and the screens
 * its buttons start. It then posts a refresh event and checks the recount. text(id) and chart()
 * read from the activity field, so both work only after it is built.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.XyLineChart;
import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.ConsultIntroduceActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.fragment.Readings;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public class BloodpressureManagerActivityTest extends AppTestCase {

    private BloodpressureManagerActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<Float> chart() {
        // values is read by reflection from XyLineChart, giving the plotted points in order.
        return ReflectionHelpers.getField((XyLineChart) activity.findViewById(R.id.xyChart), "values");
    }

    @Test
    public void showsTheStatisticsTheDayAndOpensMeasuringAndHistory() {
        signIn();
        // 100 天后的预产期：孕 25 周 5 天，与首页一致
        JsonObject archive = new JsonObject();
        archive.addProperty("userId", "1");
        archive.addProperty("expectedDate", LocalDate.now().plusDays(100).toString());
        server.store.table("pregnants").put("1", archive);
        // The last three arguments reappear as the 120/80 and 150/95 texts below; the first
        // reading is counted as qualified and the second as unqualified.
        Readings.pressure(context(), server.baseUrl(), 2, 1, 120, 80, 70);
        Readings.pressure(context(), server.baseUrl(), 1, 2, 150, 95, 110);
        // 首页的血压管理入口，不带参数
        activity = Robolectric.buildActivity(BloodpressureManagerActivity.class).setup().get();
        settle();
        assertEquals("张三  孕25周+5天", text(R.id.chineseNameAndWeekDayTv));
        assertEquals("妊娠期高血压", text(R.id.conditionNameTv));
        assertEquals("1次", text(R.id.qalifiedNumTv));
        assertEquals("1次", text(R.id.unQualifiedNumTv));
        // The systolic series shows by default; clicking shuzhangCl switches the same chart to the
        // diastolic values.
        assertEquals(Arrays.asList(120f, 150f), chart());
        click(activity.findViewById(R.id.shuzhangCl));
        assertEquals(Arrays.asList(80f, 95f), chart());

        // 当天的记录：按测量时间分标签
        assertEquals("120/80", text(R.id.abbreviationTv));
        assertEquals("血压正常", text(R.id.abbreviationStateTv));
        ((QMUITabSegment) activity.findViewById(R.id.mTabSegment)).selectTab(1);
        assertEquals("150/95", text(R.id.abbreviationTv));
        // The second reading's state text is coloured red1 instead of showing normal.
        assertEquals(activity.getResColor(R.color.red1), ((TextView) activity.findViewById(R.id.abbreviationStateTv)).getCurrentTextColor());

        click(activity.findViewById(R.id.toDetectBt));
        Intent measure = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodPressureBluetoothActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals(Readings.PRESSURE, measure.getStringExtra("id"));
        // Starting a measurement from here sets saveType 2; the treatment screen's measure button
        // sets 1.
        assertEquals(2, ((MyApplication) context()).getSaveType());
        click(activity.findViewById(R.id.theHistoricalRecordBt));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodPressureHistoryV1Activity.class.getName(), history.getComponent().getClassName());
        assertEquals(Readings.PRESSURE, history.getStringExtra("id"));

        click(activity.findViewById(R.id.zhixunBt));
        assertEquals(ConsultIntroduceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 测量保存后（1009）刷新
        Readings.pressure(context(), server.baseUrl(), 0, 2, 160, 100, 80);
        // IntEvent(1009) is the refresh signal a saved measurement sends, and the count is read
        // only after settle().
        EventBus.getDefault().post(new IntEvent(1009));
        settle();
        assertEquals("2次", text(R.id.unQualifiedNumTv));
    }
}
