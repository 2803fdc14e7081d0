/*
 * Drives a fetal heart monitoring session: one button toggles start and stop, retest restarts at
 * once, and save posts the collected readings. Each device reading updates the live rate, the
 * chart view and an elapsed timer. The chart view's value list is the only store of readings, and
 * it is what save sums and uploads. A session can be saved only after it has been stopped with at
 * least one reading.
 */
package com.selbetor.swmbu.activity.monitor;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.CardoacMonitorView;

import java.util.HashMap;
import java.util.Map;

import fetalheart.FetalHeartDevice;

/**
 * 胎心监测：开始/停止、重新监测、保存
 */
public class CardiacMonitoringActivity extends BaseActivity {
    private static final String TAG = "CardiacMonitoringActivity";

    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.toastTv)
    TextView toastTv;
    @BindView(R.id.toast1Tv)
    TextView toast1Tv;
    @BindView(R.id.fhrTv)
    TextView fhrTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.fhrview)
    CardoacMonitorView mMonitorView;
    @BindView(R.id.startBt)
    Button startBt;
    @BindView(R.id.retestLl)
    LinearLayout retestLl;
    @BindView(R.id.saveIv)
    ImageView saveIv;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.saveLl)
    LinearLayout saveLl;

    /**
     * Monitor type id from the "id" extra, sent as monitorTypeId on save.
     */
    private String id;
    /**
     * True between start and stop; it decides what the start button does and blocks saving.
     */
    private boolean monitoring;
    /**
     * Wall-clock start time in ms, shown to the user and uploaded as beginTime.
     */
    private long beginTime;
    /** 计时起点（开机以来的毫秒） */
    private long startClock;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardiac_monitoring);
        ButterKnife.bind(this);
        initTopBar("胎心监测");
        id = getIntent().getStringExtra("id");
        // Puts every label into its idle state before the first start.
        reset();
    }

    @OnClick({R.id.startBt, R.id.retestLl, R.id.saveLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startBt:
                if (monitoring) {
                    stop();
                } else {
                    start();
                }
                break;
            case R.id.retestLl:
                // Stops any running session first; reset then clears the chart, and start begins a
                // new session straight away.
                FetalHeartDevice.stop();
                reset();
                start();
                break;
            case R.id.saveLl:
                // Refused while a session runs or when no reading has arrived, so save never
                // divides by zero.
                if (monitoring || mMonitorView.getValues().isEmpty()) {
                    toastShort("请先完成胎心监测");
                    return;
                }
                save();
                break;
        }
    }

    private void start() {
        monitoring = true;
        beginTime = System.currentTimeMillis();
        // elapsedRealtime keeps the timer unaffected by changes to the device clock, while
        // beginTime stays wall-clock for display and upload.
        startClock = SystemClock.elapsedRealtime();
        // Clearing here means that stopping and then starting again discards the earlier readings.
        mMonitorView.clear();
        startTimeTv.setText("开始时间：" + TimeUtil.convertTime("HH:mm:ss", beginTime));
        startBt.setText("停止监测");
        toastTv.setText("监测中，请保持胎心仪位置不动");
        toast1Tv.setText("监测时间建议20分钟");
        // Save stays dimmed until stop finds readings.
        setSaveEnabled(false);
        FetalHeartDevice.start(fhr -> {
            fhrTv.setText(String.valueOf(fhr));
            mMonitorView.addValue(fhr);
            // Whole seconds since start; for example, 125400 ms gives 125.
            long seconds = (SystemClock.elapsedRealtime() - startClock) / 1000;
            // Shown as mm:ss, so 125 s gives 02:05; past 99 minutes the minutes field grows to
            // three digits.
            timeTv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        });
    }

    private void stop() {
        FetalHeartDevice.stop();
        monitoring = false;
        startBt.setText("开始监测");
        toastTv.setText("监测结束，可以保存本次记录");
        // Save looks enabled only if at least one reading arrived.
        setSaveEnabled(!mMonitorView.getValues().isEmpty());
    }

    private void reset() {
        monitoring = false;
        mMonitorView.clear();
        startTimeTv.setText("开始时间：--");
        fhrTv.setText(R.string.number_init1);
        timeTv.setText("00:00");
        startBt.setText("开始监测");
        toastTv.setText("请将胎心仪探头放在腹部胎心位置");
        toast1Tv.setText("点击开始监测");
        setSaveEnabled(false);
    }

    private void setSaveEnabled(boolean enabled) {
        // Only the appearance changes; the click handler checks the save rules again on its own.
        saveIv.setAlpha(enabled ? 1f : 0.4f);
        saveTv.setTextColor(getResColor(enabled ? R.color.red1 : R.color.black3));
    }

    private void save() {
        // Integer sum of all readings, used for the average below.
        int sum = 0;
        for (int v : mMonitorView.getValues()) {
            sum += v;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("monitorTypeId", id);
        map.put("source", 2);
        map.put("collectionType", 2);
        map.put("beginTime", beginTime);
        // Integer division truncates: readings 140, 141 and 141 sum to 422 and give 140.
        map.put("fetalHeartRate", sum / mMonitorView.getValues().size());
        // The full reading list is uploaded alongside the average.
        map.put("fhrList", mMonitorView.getValues());
        MonitorManager.saveMonitor(TAG, GsonUtil.GsonString(map), new DialogCallback<MyResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<Object>> response) {
                toastShort("保存成功");
                // The screen closes only in the success callback.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the device and cancels any pending save tagged with TAG when the screen goes away.
        FetalHeartDevice.stop();
        OkGo.getInstance().cancelTag(TAG);
    }
}
