/*
 * Builds the blood-sugar management screen from chained requests. getInfo runs first and stores
 * the monitor type id, then starts getHistory and getDayRecords, which both send that id.
 * getHistory fills the qualified and unqualified counts and draws the curve for the selected
 * period; getDayRecords rebuilds the tab strip with one tab per record, and selecting a tab shows
 * that record. The two date text views hold the only copy of each date: the picker writes them and
 * the fetches read them back. A type 1009 bus event reloads both, and onDestroy unregisters and
 * cancels requests tagged TAG.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.github.mikephil.charting.charts.XyLineChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.ConsultIntroduceActivity;

import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.BaseWhiteActivity;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.fragment.bloodsugar.BloodSugarCurveFragment;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.ManageInfoVO;
import com.selbetor.swmbu.model.RecordHistoryVO;
import com.selbetor.swmbu.model.SugarAndPressure;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.JustifyTextView;
import com.selbetor.swmbu.widget.ScrollListView;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;
import com.selbetor.swmbu.widget.qmui.textview.QMUISpanTouchFixTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血糖管理：用户与病情、某日起的达标统计和各时段曲线、某天的记录、去检测、历史记录、控糖方案、咨询
 */
public class BloodsugarManagerActivity extends BaseWhiteActivity {
    /**
     * Tag sent with every request from this screen, so onDestroy can cancel any that are still
     * pending with cancelTag.
     */
    private static final String TAG = "BloodsugarManagerActivity";
    /**
     * Milliseconds in one day: 24 × 60 × 60 = 86,400, times 1000L gives 86,400,000 as a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.chineseNameAndWeekDayTv)
    TextView chineseNameAndWeekDayTv;
    @BindView(R.id.conditionNameTv)
    TextView conditionNameTv;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.startDateTv)
    TextView startDateTv;
    @BindView(R.id.sqTv)
    TextView sqTv;
    @BindView(R.id.chTv)
    TextView chTv;
    @BindView(R.id.lcTv)
    TextView lcTv;
    @BindView(R.id.periodLl)
    LinearLayout periodLl;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.qalifiedNumTv)
    TextView qalifiedNumTv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.unQualifiedNumTv)
    TextView unQualifiedNumTv;
    @BindView(R.id.xtChart)
    XyLineChart xtChart;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.startDate1Tv)
    TextView startDate1Tv;
    @BindView(R.id.mTabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.imageUrlIv)
    ImageView imageUrlIv;
    @BindView(R.id.abbreviationTv)
    TextView abbreviationTv;
    @BindView(R.id.abbreviation1Tv)
    TextView abbreviation1Tv;
    @BindView(R.id.abbreviationStateTv)
    TextView abbreviationStateTv;
    @BindView(R.id.toDetectBt)
    Button toDetectBt;
    @BindView(R.id.theHistoricalRecordBt)
    Button theHistoricalRecordBt;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.ktmbTv)
    TextView ktmbTv;
    @BindView(R.id.jcfaTv)
    TextView jcfaTv;
    @BindView(R.id.yyfaTv)
    TextView yyfaTv;
    @BindView(R.id.ktLl)
    LinearLayout ktLl;
    @BindView(R.id.ktmbMsgTv)
    TextView ktmbMsgTv;
    @BindView(R.id.mKtList)
    ScrollListView mKtList;
    @BindView(R.id.ktBt)
    Button ktBt;
    @BindView(R.id.ftv1)
    TextView ftv1;
    @BindView(R.id.ftv2)
    TextView ftv2;
    @BindView(R.id.ftv3)
    JustifyTextView ftv3;
    @BindView(R.id.ftv4)
    TextView ftv4;
    @BindView(R.id.ftv5)
    JustifyTextView ftv5;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.tieshiTv)
    QMUISpanTouchFixTextView tieshiTv;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.v7)
    View v7;
    @BindView(R.id.zhixunBt)
    Button zhixunBt;

    /** 血糖的监测类型 id，由 getUserInFoAndCondition 给出 */
    private String id;
    /** 曲线的时段：0 餐前 1 餐后2小时 2 凌晨 */
    private int period;
    /**
     * Last statistics from getHistory; null until the first reply, which showChart checks, so a
     * period tap before then only recolours the tabs.
     */
    private RecordHistoryVO history;
    /**
     * Records for the chosen day, one per tab in the same order; null until getDayRecords gets its
     * first reply.
     */
    private List<SugarAndPressure> dayRecords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodsugar_manager);
        ButterKnife.bind(this);
        initTopBar("血糖管理");
        // 统计默认从 7 天前开始，记录默认看今天
        long now = System.currentTimeMillis();
        // Subtracting six days gives a seven-day window that counts today; for example, on the
        // 10th the start is the 4th, and the 4th through the 10th is seven days.
        startDateTv.setText(TimeUtil.convertTime("yyyy-MM-dd", now - 6 * DAY));
        startDate1Tv.setText(TimeUtil.convertTime("yyyy-MM-dd", now));
        // The tab index maps straight into dayRecords because getDayRecords adds exactly one tab
        // per record, in list order.
        mTabSegment.addOnTabSelectedListener(index -> showRecord(dayRecords.get(index)));
        // Must run before the other fetches, since it supplies the id that getHistory and
        // getDayRecords send.
        getInfo();
        // onDestroy unregisters this subscriber again.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread so the refresh calls can update views; every other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        // 测量保存后刷新
        if (event.getType() == 1009) {
            getHistory();
            getDayRecords();
        }
    }

    /**
     * Sends type "2" for the user and condition header, then starts both data requests from inside
     * the success callback, because both need the monitorTypeId learned here.
     */
    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MonitorManager.getUserInFoAndCondition(TAG, map, new MyCallBack<MyResponse<ManageInfoVO>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<ManageInfoVO>> response) {
                ManageInfoVO info = response.body().content;
                id = info.monitorTypeId;
                chineseNameAndWeekDayTv.setText(info.chineseName + "  孕" + info.week + "周+" + info.day + "天");
                // A null condition name shows a prompt to add a condition instead.
                conditionNameTv.setText(info.conditionName == null ? "添加病情" : info.conditionName);
                tieshiTv.setText(info.tips);
                ktmbMsgTv.setText("控糖措施：");
                mKtList.setAdapter(new BaseRecyclerAdapter<String>(info.controlList, R.layout.item_history_plan) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        // Numbers items from 1; for example, position 0 with text "X" shows "1.
                        // X".
                        holder.text(R.id.textTv, (position + 1) + ". " + model);
                    }
                });
                getHistory();
                getDayRecords();
            }
        });
    }

    /**
     * The start date is read back from startDateTv, which is the only place it is kept, so the
     * picker must write there before this runs.
     */
    private void getHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("monitorTypeId", id);
        map.put("startDate", startDateTv.getText().toString());
        MonitorManager.getRecordHistory(TAG, map, new MyCallBack<MyResponse<RecordHistoryVO>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<RecordHistoryVO>> response) {
                history = response.body().content;
                qalifiedNumTv.setText(history.qualifiedNum + "次");
                unQualifiedNumTv.setText(history.unQualifiedNum + "次");
                // Redraws with the current period, so a new start date keeps the time slot the
                // user chose.
                showChart();
            }
        });
    }

    /**
     * Colours the tab that matches period with the primary colour and the others black2, then
     * plots the matching series: 0 before meal, 1 after meal, any other value the dawn series. For
     * example, period 1 highlights chTv and plots afterMealOrLowPressure.
     */
    private void showChart() {
        TextView[] tabs = {sqTv, chTv, lcTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResColor(i == period ? R.color.colorPrimary : R.color.black2));
        }
        if (history != null) {
            BloodSugarCurveFragment.setChart(xtChart, period == 0 ? history.beforeMealOrHighPressure
                    : period == 1 ? history.afterMealOrLowPressure : history.beforeDawnOrPulseRate);
        }
    }

    /**
     * Reloads the records for the date in startDate1Tv and titles each tab with characters 11 to
     * 15 of beginTime, so every beginTime must be at least 16 characters long.
     */
    private void getDayRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("monitorTypeId", id);
        map.put("date", startDate1Tv.getText().toString());
        MonitorManager.getRecordDetailsByDate(TAG, map, new MyCallBack<MyResponse<List<SugarAndPressure>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<SugarAndPressure>>> response) {
                dayRecords = response.body().content;
                // Clears the old tabs first so a new day's tabs replace the previous day's instead
                // of being appended.
                mTabSegment.reset();
                for (SugarAndPressure record : dayRecords) {
                    mTabSegment.addTab(new QMUITabSegment.Tab(record.beginTime.substring(11, 16)));
                }
                // With no records there is no tab to select, so the value area is set to a
                // placeholder and a no-record message here instead of through showRecord.
                if (dayRecords.isEmpty()) {
                    abbreviationTv.setText(R.string.number_init1);
                    abbreviation1Tv.setText("");
                    abbreviationStateTv.setText("当天没有测量记录");
                    abbreviationStateTv.setTextColor(getResColor(R.color.black3));
                } else {
                    // showRecord is only reached through the tab listener set in onCreate;
                    // selecting tab 0 is the step that leads to it for a day with records.
                    mTabSegment.selectTab(0);
                }
            }
        });
    }

    /** 某次测量：血糖值、单位、时段和结果（异常为红色） */
    private void showRecord(SugarAndPressure record) {
        abbreviationTv.setText(record.sugar);
        abbreviation1Tv.setText("mmol/L");
        abbreviationStateTv.setText(record.getPeriodStr() + " " + record.getBloodResultStr());
        // Only bloodResult 2 is shown in black1; every other value shows in red1.
        abbreviationStateTv.setTextColor(getResColor(record.bloodResult == 2 ? R.color.black1 : R.color.red1));
    }

    /** 选日期（年月日） */
    private void pickDate(TextView dateTv, Runnable then) {
        // The callback writes the formatted date into dateTv before calling then, because the
        // fetch methods read their date from that view; the six type flags show only the year,
        // month and day columns.
        new TimePickerBuilder(this, (date, v) -> {
            dateTv.setText(TimeUtil.convertTime("yyyy-MM-dd", date));
            then.run();
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    @OnClick({R.id.conditionNameTv, R.id.startDateTv, R.id.sqTv, R.id.chTv, R.id.lcTv, R.id.startDate1Tv, R.id.toDetectBt,
            R.id.theHistoricalRecordBt, R.id.ktBt, R.id.zhixunBt})
    public void onViewClicked(View view) {
        // The condition label and the control-plan button open the same screen with the same
        // extras.
        switch (view.getId()) {
            case R.id.conditionNameTv:
            case R.id.ktBt:
                // 病情与控糖目标
                startActivity(new Intent(this, BloodSugarAccusedOfSugarActivity.class).putExtra("isSugar", true).putExtra("id", id));
                break;
            case R.id.startDateTv:
                // A new start date reloads only the statistics and chart; the day records keep
                // their own date.
                pickDate(startDateTv, this::getHistory);
                break;
            case R.id.sqTv:
            case R.id.chTv:
            case R.id.lcTv:
                // Maps the tapped view to 0, 1 or 2, the same order as the tabs array in
                // showChart.
                period = view.getId() == R.id.sqTv ? 0 : view.getId() == R.id.chTv ? 1 : 2;
                showChart();
                break;
            case R.id.startDate1Tv:
                // A new day reloads only the records and tabs; the statistics keep their start
                // date.
                pickDate(startDate1Tv, this::getDayRecords);
                break;
            case R.id.toDetectBt:
                // 保存后回到本页（saveType 2）
                ((MyApplication) getApplicationContext()).setSaveType(2);
                // Passes the id from getInfo, which is still null if this is tapped before that
                // reply arrives.
                startActivity(new Intent(this, BloodSugarBluetoothActivity.class).putExtra("isSugar", true).putExtra("id", id));
                break;
            case R.id.theHistoricalRecordBt:
                startActivity(new Intent(this, BloodSugarHistoryActivity.class).putExtra("isSugar", true).putExtra("id", id));
                break;
            case R.id.zhixunBt:
                startActivity(ConsultIntroduceActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen, and cancelling by TAG stops
        // pending requests whose callbacks would update its views.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(TAG);
    }
}
