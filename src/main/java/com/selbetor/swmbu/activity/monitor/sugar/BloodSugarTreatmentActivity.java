/*
 * Shows today's monitoring projects for one monitor type as sticky sections, with one header per
 * GProjectsVo and its records as items, and lets the user add, edit or delete records. onCreate
 * reads the id and isPressure extras, builds the empty section layout and fetches the day's data.
 * Each successful delete or edit, and an IntEvent of type 1009, fetches again and rebuilds every
 * section. The adapter calls back into add, changeValue and deleteItem. changeValue stores the
 * record in changeData and opens the inherited picker, whose pickerSelect sends the update.
 * isPressure switches the title, a drug title and the result screen between pressure and sugar.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.DrugAddActivity;
import com.selbetor.swmbu.activity.monitor.MovementListActivity;
import com.selbetor.swmbu.activity.monitor.SymptomsActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureTestResultsActivity;
import com.selbetor.swmbu.activity.monitor.weight.WeightMonitoringActivity;
import com.selbetor.swmbu.activity.monitor.weight.WeightPregnancyHeightActivity;
import com.selbetor.swmbu.adapter.ListSectionProjectsVoAdapter;
import com.selbetor.swmbu.base.BasePickerWhiteActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GProjectsVo;
import com.selbetor.swmbu.model.MonitorJudgeVO;
import com.selbetor.swmbu.model.ProjectByUserDayResponse;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.widget.ShowMissageDialog;
import com.selbetor.swmbu.widget.qmui.section.QMUISection;
import com.selbetor.swmbu.widget.qmui.section.QMUIStickySectionAdapter;
import com.selbetor.swmbu.widget.qmui.section.QMUIStickySectionLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖治疗
 */
public class BloodSugarTreatmentActivity extends BasePickerWhiteActivity {

    /**
     * Used as the request tag for every MonitorManager call, so onDestroy can cancel all of them
     * at once.
     */
    private static final String TAG = "BloodSugarTreatmentActivity";

    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.mSectionLayout)
    QMUIStickySectionLayout mSectionLayout;

    /**
     * Created in initStickyLayout. It must exist before fillDatas runs, because fillDatas writes
     * straight into it.
     */
    protected QMUIStickySectionAdapter<GProjectsVo, ProjectByUserDayResponse, QMUIStickySectionAdapter.ViewHolder> mAdapter;
    /**
     * Rebuilt from scratch on every fetch rather than patched.
     */
    private ArrayList<QMUISection<GProjectsVo, ProjectByUserDayResponse>> sections;

    /**
     * Monitor type id from the launching intent. It is sent as monitorTypeId and forwarded to the
     * result screen.
     */
    private String id;
    private  boolean isPressure;

    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_treatment);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        isPressure = getIntent().getBooleanExtra("isPressure", false);
        // init must come before the first fetch, since it creates mAdapter, which the success
        // callback fills.
        init();

        getProjectByUserDay();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void toLeft() {
        // Back and the top-bar left button both ask for confirmation. Cancelling keeps the user on
        // this screen, and confirming finishes the activity.
        new ShowMissageDialog.ShowMissageBuilder(this).setTilte("温馨提示")
                .setMsg("点击返回按钮，跳转到首页，无法查看检测结果及小微提醒。确认操作？")
                .setLeftBt("取消")
                .setRightBt("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).create().show();
    }

    @Override
    public void onBackPressed() {
        toLeft();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters and cancels pending requests by TAG, so no late callback refreshes a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntEvent event) {
        switch (event.getType()) {
            // Only type 1009 triggers a reload; any other type is ignored.
            case 1009:
                getProjectByUserDay();
                break;
        }
    }

    /**
     * 今日测量详情
     * 大类：公共监测项目（一级）
     * 小类：具体每一次监测项目（二级）
     */
    private void getProjectByUserDay() {
        Map<String, String> params = new HashMap<>();
        params.put("monitorTypeId", id);
        // Only onSuccess is overridden here, so a failed request leaves the current sections as
        // they are.
        MonitorManager.getProjectByUserDay(TAG, params, new MyCallBack<MyResponse<List<GProjectsVo>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<GProjectsVo>>> response) {
                List<GProjectsVo> data = response.body().content;
                fillDatas(data);
            }
        });
    }

    /**
     * Maps each project to one section whose header is the project and whose items are its
     * gprojectsRecords, in server order. An empty list leaves the layout with no sections.
     */
    private void fillDatas(List<GProjectsVo> data) {
        sections = new ArrayList<>();
        for (GProjectsVo vo : data) {
            QMUISection<GProjectsVo, ProjectByUserDayResponse> section = new QMUISection<>(vo, vo.gprojectsRecords, false);
            sections.add(section);
        }
        // The whole data set is replaced, then notifyDataSetChanged redraws it.
        mAdapter.setData(sections, false);
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        if (isPressure){
            initTopBar(getString(R.string.blood_pressure_test));
        }else {
            initTopBar(getString(R.string.blood_glucose_testing));
        }
        // Shows the device's current day in yyyy-MM-dd form.
        timeTv.setText(TimeUtil.convertTime("yyyy-MM-dd", System.currentTimeMillis()));
        initStickyLayout();
    }

    private void initStickyLayout() {
        // Forces default item params to full width and wrap-content height, so section rows span
        // the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mSectionLayout.setLayoutManager(layoutManager);
        mAdapter = new ListSectionProjectsVoAdapter(this);
        mSectionLayout.setAdapter(mAdapter, false);
    }

    /**
     * Opens the pressure or sugar result screen, passing this screen's id and the monitorId it was
     * started with.
     */
    @OnClick(R.id.nextBt)
    public void onViewClicked() {
        if (isPressure){
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("monitorId", getIntent().getStringExtra("monitorId"));
            startActivity(BloodPressureTestResultsActivity.class, bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("monitorId", getIntent().getStringExtra("monitorId"));
            startActivity(BloodSugarTestResultsActivity.class, bundle);
        }

    }

    /**
     * Called from the adapter. section and item are not used; only the record is passed on, after
     * the user confirms.
     */
    public void deleteItem(final int section, int item, final ProjectByUserDayResponse response) {
        new ShowMissageDialog.ShowMissageBuilder(this).setTilte("温馨提示")
                .setMsg("是否确认删除?")
                .setLeftBt("取消")
                .setRightBt("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete(response);
                    }
                }).create().show();
    }

    private void delete(ProjectByUserDayResponse response) {
        // Records in mmHg or mmol/L with inputType 2 are refused with a toast, and all other
        // records are deleted. For example, a mmol/L reading with inputType 1 is deleted, but one
        // with inputType 2 is not.
        if (response.company.equals("mmHg")|| response.company.equals("mmol/L")){
            if (response.inputType!=2){
                deleteProjectsRecord(response);
            }else {
                toastShort("设备测量不让删除");
            }
        }else {
            deleteProjectsRecord(response);
        }

    }

    private void deleteProjectsRecord(ProjectByUserDayResponse response) {
        Map<String, String> params = new HashMap<>();
        params.put("id", response.id);
        // After the server confirms, the day is fetched again so the removed row disappears.
        MonitorManager.deleteProjectsRecord(TAG, params, new DialogCallback<MyResponse>(this) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                getProjectByUserDay();
            }
        });
    }

    /**
     * Record under edit. It is set in changeValue and read in pickerSelect, so the picker must be
     * opened through changeValue first.
     */
    private ProjectByUserDayResponse changeData;

    /**
     * kg, mmHg and mmol/L records are not edited here. For 分钟 the picker shows only the integer
     * wheel, and other units get integer and decimal wheels. dataOptions, integers and decimals
     * come from the base class.
     */
    public void changeValue(int section, int item, ProjectByUserDayResponse data) {
        if (data.company.equals("kg") || data.company.equals("mmHg")|| data.company.equals("mmol/L")) {
        } else {
            changeData = data;
            if (data.company.equals("分钟")) {
                dataOptions.setNPicker(integers, null, null);
            } else {
                dataOptions.setNPicker(integers, decimals, null);
            }
            // Opens with the first wheel at index 10.
            dataOptions.setSelectOptions(10);
            dataOptions.show();
        }
    }

    @Override
    protected int initType() {
        return 1;
    }

    /**
     * Fills an intent for DrugAddActivity with the project, a title, the monitorId and the session
     * start time. If beginTimeInterface is absent, the current time is used.
     */
    protected void toAdd(Intent intent, GProjectsVo vo, String title) {
        intent.putExtra("data", vo);
        intent.putExtra("title", title);
        intent.putExtra("monitorId", getIntent().getStringExtra("monitorId"));
        intent.putExtra("beginTimeInterface", getIntent().getLongExtra("beginTimeInterface", new Date().getTime()));
        intent.setClass(this, DrugAddActivity.class);
    }

    /**
     * Chooses the add screen from the project's unit. kg goes through toWeight first. sp opens
     * symptoms, U and 粒 open drug entry, 分钟 opens exercise, and mmHg and mmol/L open the Bluetooth
     * measuring screens with description as the id. Any other unit nulls the intent and shows a
     * toast, so nothing starts.
     */
    public void add(int section, GProjectsVo vo) {
        if (vo.company.equals("kg")) {
            toWeight(vo.description);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", vo);
        if (vo.company.equals("sp")) {
            intent.putExtra("monitorId", getIntent().getStringExtra("monitorId"));
            intent.setClass(this, SymptomsActivity.class);
        } else if (vo.company.equals("U")) {//胰岛素
            toAdd(intent, vo, getString(R.string.insulin));
        } else if (vo.company.equals("粒")) {//口服降糖药
            toAdd(intent, vo, isPressure?"口服降压药":getString(R.string.oral_hypoglycemic_agents));
        } else if (vo.company.equals("分钟")) {//运动
            intent.putExtra("monitorId", getIntent().getStringExtra("monitorId"));
            intent.setClass(this, MovementListActivity.class);
        } else if (vo.company.equals("mmHg")) {//血压
            ((MyApplication) getApplicationContext()).setSaveType(1);
            intent.putExtra("id", vo.description);
            intent.setClass(this,BloodPressureBluetoothActivity.class);
        } else if (vo.company.equals("mmol/L")) {//血糖
            ((MyApplication) getApplicationContext()).setSaveType(1);
            intent.putExtra("id", vo.description);
            intent.setClass(this,BloodSugarBluetoothActivity.class);
        } else {
            intent = null;
            toastShort("无效类型，请联系管理员");
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Asks the server about the weight equipment for this type. On success it sets save type 1 and
     * opens WeightMonitoringActivity when isAddHeightWeight is true, or
     * WeightPregnancyHeightActivity otherwise.
     */
    private void toWeight(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("monitorTypeId", id);
        MonitorManager.inspectEquipment(TAG, params, new DialogCallback<MyResponse<MonitorJudgeVO>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<MonitorJudgeVO>> response) {
                Intent intent = new Intent();
                ((MyApplication) getApplicationContext()).setSaveType(1);
                intent.putExtra("id", id);
                intent.setClass(BloodSugarTreatmentActivity.this, response.body().content.isAddHeightWeight ? WeightMonitoringActivity.class : WeightPregnancyHeightActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Uses the wheel indexes directly as the value. A zero integer part is refused with a toast
     * for 分钟. For other units it is dropped silently only when the decimal index is also zero, so
     * 0.0 is never sent but 0.3 is.
     */
    @Override
    protected void pickerSelect(int i1, int i2, int i3) {
        if (i1 == 0) {
            if (changeData.company.equals("分钟")) {
                toastShort("请选择大于0的数据！");
                return;
            } else {
                if (i2 == 0) {
                    return;
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", changeData.id);
        if (changeData.company.equals("分钟")) {
            params.put("projectsValue", i1);
            // Energy is rescaled in proportion to the new minutes. With energy 100 for
            // projectsValue "20", choosing 30 sends 30*100/20 = 150.
            params.put("energy", i1 * changeData.energy / Float.valueOf(changeData.projectsValue));
        } else {
            // The value is i1 plus i2 tenths; for example, i1=3 and i2=5 give 3.5.
            params.put("projectsValue", i1 + i2 / 10f);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(params);
        // The single update is sent as a one-element JSON array, then the day is fetched again.
        MonitorManager.updateProjectsRecord(TAG, GsonUtil.GsonString(list), new DialogCallback<MyResponse>(this) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                getProjectByUserDay();
            }
        });
    }

}
