/*
 * Lets the user type in a blood pressure reading by hand and save it to the server. On creation it
 * reads the monitor type id from the intent and builds a three-column value picker and a date-time
 * picker. It also starts loading the property template for that type into gBaseProperty.
 * Confirming a picker fills ssTv, szTv, xlTv and timeTv. Saving copies the three values into the
 * matching template children and posts them, with flat fields, as JSON. On success it either
 * closes back to an earlier screen or opens BloodSugarTreatmentActivity, chosen by the
 * application's save type.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodsugarManagerActivity;
import com.selbetor.swmbu.base.BaseWhiteActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.manager.AppManager;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GBaseProperty;
import com.selbetor.swmbu.model.GMonitor;
import com.selbetor.swmbu.model.GProperty;
import com.selbetor.swmbu.model.MonitorIdBeen;
import com.selbetor.swmbu.utils.AppUtils;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.UserSp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 血压的手录界面
 */
public class BloodPressureActivity extends BaseWhiteActivity {


    /**
     * Tag passed with each MonitorManager request made from this screen.
     */
    private static final String TAG = "BloodSugarActivity";
    @BindView(R.id.ssTv)
    TextView ssTv;
    @BindView(R.id.szTv)
    TextView szTv;
    @BindView(R.id.xlTv)
    TextView xlTv;
    @BindView(R.id.dataLl)
    LinearLayout dataLl;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.saveBt)
    Button saveBt;
    private TimePickerView timePickerView;
    private OptionsPickerView dataOptions;
    /**
     * Picker labels, each a Chinese prefix followed by a number; the confirm handler strips the
     * prefix by its length to get the number back.
     */
    private ArrayList<String> ones = new ArrayList<>();
    private ArrayList<String> twos = new ArrayList<>();
    private ArrayList<String> threes = new ArrayList<>();

    /**
     * Measurement time in epoch milliseconds, sent as beginTime; initView sets it to now, and
     * later only a picked time that is not in the future replaces it.
     */
    private long time;
    /**
     * Monitor type id from the launching intent; used for the property request and in gMonitor,
     * and handed on to the next screen.
     */
    private String id;

    private GMonitor gMonitor;
    /**
     * Property template the server returns for this monitor type; null until that request
     * succeeds, so saveMonitor fetches it again while it is still null.
     */
    private GBaseProperty gBaseProperty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure);
        ButterKnife.bind(this);
        initTopBar(getString(R.string.blood_pressure_test), "设备测量");
        // Must be read before the property request and setDefaultData below, since both use it.
        id = getIntent().getStringExtra("id");

        initNoLinkPickView();
        initTimePickView();
        // Preloads the template without saving; the request is asynchronous, so a quick save can
        // still find gBaseProperty null.
        getMonitorPropertyList(false);
        gMonitor = new GMonitor();
        setDefaultData();
        initView();
    }

    /**
     * Right top-bar action: hands the same monitor type id to the Bluetooth measuring screen and
     * closes this manual one.
     */
    @Override
    protected void toRight() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(BloodPressureBluetoothActivity.class,bundle);
        finish();
    }

    private void initView() {
        time = System.currentTimeMillis();
        timeTv.setText(TimeUtil.convertTime("yyyy-MM-dd HH:mm", new Date(time)));
    }


    /**
     * 设置必要的默认值
     */
    private void setDefaultData(){
        // saveMonitor later reads the type id, serial number, source and collection type back from
        // gMonitor, but makes its own version value.
        gMonitor.setUserId(UserSp.getUserId(mContext));
        gMonitor.setCollectionType(1);
        gMonitor.setMonitorTypeId(id);
        gMonitor.setSource(2);
        gMonitor.setStatus(1);
        gMonitor.setVersion(AppUtils.getRandomLong(15));
    }

    private void initNoLinkPickView() {
        // The first two columns run from 1 to 300 and the third from 1 to 200, so list index i
        // holds the value i + 1.
        for (int i = 1; i <= 300; i++) {
            ones.add("收缩压" + i);
        }
        for (int i = 1; i <= 300; i++) {
            twos.add("舒张压" + i);
        }
        for (int i = 1; i <= 200; i++) {
            threes.add("心率" + i);
        }
        dataOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // substring(3) drops the three-character prefix, so index 119 gives a label ending in
            // 120, which becomes 120; the heart rate prefix is two characters, hence substring(2)
            // below.
            int ss = Integer.valueOf(ones.get(options1).substring(3));
            int sz = Integer.valueOf(twos.get(options2).substring(3));
            if (ss < 0 || ss > 300) {
                toastShort("收缩压范围在0~300之间");
            } else {
                if (sz < 0 || sz > 300) {
                    toastShort("舒张压范围在0~300之间");
                } else {
                    ssTv.setText(ss + "");
                    szTv.setText(sz + "");
                    xlTv.setText(threes.get(options3).substring(2));
                }
            }
        }).isRestoreItem(true).setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20).setSubCalSize(14).setContentTextSize(20).build();
        dataOptions.setNPicker(ones, twos, threes);
        // Opens at indices 119, 89 and 59, which are the values 120, 90 and 60.
        dataOptions.setSelectOptions(119, 89, 59);
    }

    private void initTimePickView() {
        // Only the first five columns are enabled, so no seconds are picked, matching the
        // minute-level display format.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            // A future time is refused with a toast, and time and timeTv stay unchanged.
            if (date.getTime() > System.currentTimeMillis()) {
                toastShort("选择时间不能大于当前时间!");
                return;
            }
            time = date.getTime();
            timeTv.setText(TimeUtil.convertTime("yyyy-MM-dd HH:mm", date));
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }


    @OnClick({R.id.dataLl, R.id.timeTv, R.id.saveBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dataLl:
                showDataPickView();
                break;
            case R.id.timeTv:
                showTimePickView();
                break;
            case R.id.saveBt:
                //保存数据
                String ss = ssTv.getText().toString();
                // Save is refused while ssTv's text contains the number_init1 string; the value
                // picker writes only a number into ssTv.
                if (ss.contains(getString(R.string.number_init1))) {
                    toastShort("请选择血压数据!");
                    return;
                }
                saveMonitor();
                break;
        }
    }

    private void saveMonitor(){
        // The values have nowhere to go without the template, so it is fetched with isSave true,
        // and its success handler calls this method again; if the fetch fails, only a toast is
        // shown and nothing is saved.
        if(gBaseProperty == null){
            getMonitorPropertyList(true);
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("monitorTypeId",gMonitor.getMonitorTypeId());
        map.put("serialNumber",gMonitor.getSerialNumber());
        map.put("source",gMonitor.getSource());
        map.put("beginTime",time);
        map.put("collectionType",gMonitor.getCollectionType());
        // Writes the three displayed values into the matching children of the cached template in
        // place, so gBaseProperty keeps the latest values between saves; children with other ids
        // stay as received.
        for(GProperty group : gBaseProperty.getPropertys()){
            for(GProperty gProperty : group.getChildren()){
                if(gProperty.getId().equals("323224958950191104")){
                    //收缩压
                    gProperty.setValue(ssTv.getText().toString()+"");
                }
                if(gProperty.getId().equals("323225182464651264")){
                    //舒张压
                    gProperty.setValue(szTv.getText().toString()+"");
                }
                if(gProperty.getId().equals("323225309673697280")){
                    //心率
                    gProperty.setValue(xlTv.getText().toString()+"");
                }
            }
        }
        // The same values go out twice: inside the template under monitorMap and as flat fields.
        map.put("monitorMap",gBaseProperty);
        map.put("systolicPressure",ssTv.getText().toString()+"");//收缩压
        map.put("diastolicPressure",szTv.getText().toString()+"");//舒张压
        map.put("pulsePate",xlTv.getText().toString()+"");//心率
        // A new random version for each save attempt, generated apart from the one set on
        // gMonitor.
        map.put("version",Long.parseLong(AppUtils.getRandomLong(15)));
        postMonitor(GsonUtil.GsonString(map));
    }

    private void postMonitor(String json){
        MonitorManager.saveMonitor(TAG,json,new DialogCallback<MyResponse<MonitorIdBeen>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<MonitorIdBeen>> response) {
                // Save types 1 and 2 each post IntEvent 1009, close the top instance of one
                // earlier screen and then this one; any other value falls through to the code
                // below.
                if(((MyApplication)getApplicationContext()).getSaveType()==1){
                    EventBus.getDefault().post(new IntEvent(1009));
                    AppManager.getAppManager().finishTopActivity(BloodSugarTreatmentActivity.class);
                    finish();
                    return;
                }
                if(((MyApplication)getApplicationContext()).getSaveType()==2){
                    EventBus.getDefault().post(new IntEvent(1009));
                    AppManager.getAppManager().finishTopActivity(BloodsugarManagerActivity.class);
                    finish();
                    return;
                }
                // Otherwise opens the treatment screen with the server's monitorId and beginTime,
                // flagged as a pressure reading, then posts IntEvent 1006 and closes.
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                bundle.putString("monitorId",response.body().content.monitorId);
                bundle.putBoolean("isPressure",true);
                bundle.putLong("beginTimeInterface",response.body().content.beginTime);
                startActivity(BloodSugarTreatmentActivity.class,bundle);
                EventBus.getDefault().post(new IntEvent(1006));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void showTimePickView() {
        timePickerView.show();
    }

    private void showDataPickView() {
        dataOptions.show();
    }


    /**
     * Loads the property template for id into gBaseProperty; when isSave is true, the save
     * continues through saveMonitor once the template arrives.
     */
    private void getMonitorPropertyList(boolean isSave) {
        Map<String, String> map = new HashMap<>();
        map.put("monitorTypeId", id);
        MonitorManager.getMonitorPropertyList(TAG, map, new DialogCallback<MyResponse<GBaseProperty>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<GBaseProperty>> response) {
                gBaseProperty = response.body().content;
                if(isSave){
                    saveMonitor();
                }
            }

            @Override
            public void onError(Response<MyResponse<GBaseProperty>> response) {
                super.onError(response);
                toastShort("获取配置信息失败,请尝试重新获取.如多次获取失败,请联系客服");
            }
        });
    }


}
