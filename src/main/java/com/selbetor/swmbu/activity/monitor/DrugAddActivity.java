/*
 * Screen for recording one medication dose against a monitoring entry received through the intent.
 * Creating it starts two requests: one loads the drug names that can be picked, the other loads
 * the dose units. Meanwhile it builds pickers for time, unit, frequency and name. Saving checks
 * the fields in order. A typed name that matches no picked entry is first created on the server,
 * and the returned id is fed back into complete. The record is then posted, and success broadcasts
 * an event and closes the screen.
 */
package com.selbetor.swmbu.activity.monitor;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BasePickerWhiteActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.DrugCreat;
import com.selbetor.swmbu.model.DrugUnits;
import com.selbetor.swmbu.model.GProjectsVo;
import com.selbetor.swmbu.model.ProjectByUserDayResponse;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.ToastTools;
import com.selbetor.swmbu.utils.qmui.QMUIKeyboardHelper;
import com.selbetor.swmbu.widget.ShowMissageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DrugAddActivity extends BasePickerWhiteActivity {
    private static final String TAG = "DrugAddActivity";

    /**
     * Built in initNoLinkPickView and filled with dataNames only when nameChoice is tapped.
     */
    protected OptionsPickerView nameChoiceOptions;

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.name_choice)
    TextView nameChoice;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.projectsValue)
    TextView projectsValue;
    @BindView(R.id.addTime)
    TextView addTime;
    @BindView(R.id.medicationUnit)
    TextView medicationUnit;
    @BindView(R.id.medicationFrequency)
    TextView medicationFrequency;
    private String title;
    private GProjectsVo gProjectsVo;
    private List<ProjectByUserDayResponse> datas;
    /**
     * Kept in the same order as datas, so a picker index selects the matching datas entry.
     */
    private List<String> dataNames = new ArrayList<>();
    private TimePickerView timePickerView;
    private List<String> medicationUnitList;
    private List<DrugUnits> drugUnits;
    protected OptionsPickerView medFrequencyOptions;
    /**
     * pc, unit and cs are three independent frequency columns; picking indexes 1, 1 and 2 gives
     * the text "2天3次".
     */
    List<Integer> pc = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
    List<String> cs = Arrays.asList("1次", "2次", "3次", "4次", "5次", "6次", "7次", "8次", "9次", "10次");
    List<String> unit = Arrays.asList("小时", "天", "周", "月");


    protected OptionsPickerView medDataOptions;
    /**
     * Measurement time in milliseconds; it anchors the allowed window for the medication time.
     */
    private Long beginTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_add);
        ButterKnife.bind(this);
        gProjectsVo = (GProjectsVo) getIntent().getSerializableExtra("data");
        title = getIntent().getStringExtra("title");
        // Falls back to the current time when the caller passes no measurement time.
        beginTime = getIntent().getLongExtra("beginTimeInterface", new Date().getTime());
        init();


    }

    private void init() {
        // initTimePickView needs beginTime, which onCreate has already read. The unit picker is
        // built here with no data and rebuilt once getDrugUnit returns.
        initTopBar(title, getString(R.string.save));
        initTimePickView();
        company.setText(gProjectsVo.company);
        medicationUnitSetOnclick();
        getProjectByparentId();
        getDrugUnit();
    }


    private String choiceNameParentId;
    private String choiceName;


    /**
     * Asks for the child entries of the monitoring entry, filtered by its monitor type. nameChoice
     * gets its click listener only after the list arrives, so taps made before then open nothing.
     */
    private void getProjectByparentId() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", gProjectsVo.id);
        map.put("monitorTypeId", gProjectsVo.monitorTypeId);
        MonitorManager.getProjectByparentId(TAG, map, new MyCallBack<MyResponse<List<ProjectByUserDayResponse>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<ProjectByUserDayResponse>>> response) {
                datas = response.body().content;
                for (ProjectByUserDayResponse projectsVo : datas) {
                    dataNames.add(projectsVo.name);
                }
                nameChoice.setOnClickListener(v -> {
                    hideInput();
                    nameChoiceOptions.setNPicker(dataNames, null, null);
                    nameChoiceOptions.show();
                });

            }
        });
    }

    /**
     * Builds one label per unit: the name, followed by the short name in parentheses unless the
     * two are equal. For example, name "milligram" and short name "mg" gives "milligram(mg)".
     */
    private void getDrugUnit() {
        MonitorManager.getMedicationUnits(TAG, new HashMap<>(), new MyCallBack<MyResponse<List<DrugUnits>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<DrugUnits>>> response) {
                drugUnits = response.body().content;
                medicationUnitList = new ArrayList<>(drugUnits.size());
                for (DrugUnits drugUnit : drugUnits) {
                    medicationUnitList.add(drugUnit.unitName + (drugUnit.unitName.equals(drugUnit.unitShortName) ? "" : "(" + drugUnit.unitShortName + ")"));
                }
                // Rebuilds the unit picker now that drugUnits and the labels exist.
                medicationUnitSet();
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initTimePickView() {//时间选择器
        // Guards the case where beginTime is unset before the picker callback subtracts from it.
        if (beginTime == null) {
            beginTime = new Date().getTime();
        }
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(new Date(beginTime - 1000 * 60 * 10));
        calendar2.setTime(new Date(beginTime - 1000 * 60));
        //时间选择器
        timePickerView = new TimePickerBuilder(this, (Date date, View v) -> {

            // Gap between measurement and the chosen time. It is accepted only from 60000 ms (1
            // min) to 10800000 ms (3 h). For example, with a 14:00 measurement, 13:30 gives
            // 1800000 and is accepted, while 10:59 gives 10860000 and opens the notice dialog
            // instead.
            long endTime = beginTime - date.getTime();
            if (endTime < 60000 || endTime > 10800000) {
                // A rejected choice leaves addTime unchanged. The left button reopens the picker
                // and the right button just closes the dialog.
                new ShowMissageDialog.ShowMissageBuilder(this)
                        .setTilte("温馨提示")
                        .setMsg("用药时间选择框限定范围:测量时间前1分钟至测量时间前3小时；如测量时间是14:00，" +
                                "则用药时间选择范围未11:00-13:59")
                        .setLeftBt("重选", dialogView ->
                                timePickerView.show())
                        .setRightBt("确认", null).create().show();
            } else {
                // Shown in the same pattern that complete later parses back to milliseconds.
                addTime.setText(TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

        addTime.setOnClickListener(v -> {
            hideInput();
            timePickerView.show();
        });
    }

    /**
     * Selection shows the label and stores the unit's short name. If the units never loaded, it
     * stores "U".
     */
    private void medicationUnitSet() {
        medDataOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            medicationUnit.setText(medicationUnitList.get(options1));
            medicationUnitShort = drugUnits == null ? "U" : drugUnits.get(options1).unitShortName;
        }).isRestoreItem(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)
                .setContentTextSize(20)
                .build();

        medicationUnit.setOnClickListener(v -> {
            hideInput();
            // With no unit data, a one-item "U" list is shown, so index 0 matches the "U" fallback
            // in the selection handler.
            if (drugUnits == null) {
                medicationUnitList = new ArrayList<>(1);
                medicationUnitList.add("U");
            }
            medDataOptions.setNPicker(medicationUnitList, null, null);
            medDataOptions.show();
        });
    }

    /**
     * Builds the frequency and name pickers, the initial unit picker, and the frequency click
     * handler.
     */
    private void medicationUnitSetOnclick() {
        initNoLinkPickView();
        medicationUnitSet();
        medicationFrequency.setOnClickListener(v -> {
            hideInput();
            medFrequencyOptions.setNPicker(pc, unit, cs);
            medFrequencyOptions.show();
        });
    }


    /**
     * Each picker's columns move independently. The name picker keeps both the id and the name of
     * the chosen entry.
     */
    private void initNoLinkPickView() {

        medFrequencyOptions = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v) ->
                medicationFrequency.setText(String.valueOf(pc.get(options1)) + unit.get(option2) + cs.get(options3)))
                .isRestoreItem(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)
                .setContentTextSize(20)
                .build();

        nameChoiceOptions = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v) -> {
            // choiceName is stored with its id so toRight can tell whether the user later edited
            // the text in nameEt.
            nameEt.setText(datas.get(options1).name);
            choiceNameParentId = datas.get(options1).id;
            choiceName = datas.get(options1).name;
        })
                .isRestoreItem(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)
                .setContentTextSize(20)
                .build();
    }

    /**
     * Stays null until a unit is picked, which the save check in toRight relies on.
     */
    private String medicationUnitShort;

    /**
     * Checks name, time, dose, unit and frequency in that order, and stops with a message at the
     * first empty one.
     */
    @Override
    protected void toRight() {
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toastShort(R.string.please_enter_name);
            return;
        }
        if (TextUtils.isEmpty(addTime.getText().toString())) {
            toastShort(R.string.please_enter_addTime);
            return;
        }
        if (TextUtils.isEmpty(projectsValue.getText().toString())) {
            toastShort(R.string.please_enter_projectsValue);
            return;
        }
        if (TextUtils.isEmpty(medicationUnitShort)) {
            toastShort(R.string.please_enter_medicationUnit);
            return;
        }
        if (TextUtils.isEmpty(medicationFrequency.getText().toString())) {
            toastShort(R.string.please_enter_medicationFrequency);
            return;
        }
        // Uses the picked entry's id only when the name is still exactly the picked name.
        // Otherwise it passes null, which makes complete create the entry first.
        if (name.equals(choiceName))
            complete(choiceNameParentId);
        else
            complete(null);
    }

    /**
     * Has two paths. With no id, it sends the name with company "U" and the parent id to create an
     * entry; its callback calls complete again with the new id. With an id, it sends a one-item
     * list holding the full dose record.
     */
    private void complete(String projectsId) {


        ArrayList<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("monitorTypeId", gProjectsVo.monitorTypeId);
        if (TextUtils.isEmpty(projectsId)) {
            map.put("name", nameEt.getText().toString());
            map.put("company", "U");
            map.put("parentId", gProjectsVo.id);
            saveOrUpdateGprojects(map);
        } else {
            map.put("projectsId", projectsId);
            String addTimeS = addTime.getText().toString();
            // Turns the displayed time back into milliseconds, using the same pattern that set the
            // text.
            map.put("addTime", TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", addTimeS));
            map.put("projectsValue", projectsValue.getText().toString());
            map.put("medicationUnit", medicationUnitShort);
            map.put("monitorId", getIntent().getStringExtra("monitorId"));
            map.put("medicationFrequency", medicationFrequency.getText().toString());
            list.add(map);
            saveProjectsRecord(list);
        }
    }


    private void saveOrUpdateGprojects(Map<String, Object> params) {
        MonitorManager.saveOrUpdateGprojects(TAG, GsonUtil.GsonString(params), new DialogCallback<MyResponse<DrugCreat>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<DrugCreat>> response) {
                MyResponse<DrugCreat> result = response.body();
                // Both a failed response and a success without an id show the same failure toast
                // and save nothing.
                if (!result.isSussess()) {
                    Toast.makeText(DrugAddActivity.this, "保存用药辅助项失败！", Toast.LENGTH_LONG).show();
                    return;
                }
                //创建成功
                if (TextUtils.isEmpty(result.content.projectsId)) {
                    ToastTools.showToastLong(DrugAddActivity.this, "保存用药辅助项失败！");
                } else {
                    // Re-enters complete with the new id, which now takes the record-saving path.
                    complete(result.content.projectsId);
                }

            }
        });

    }

    private void saveProjectsRecord(ArrayList<Map<String, Object>> list) {
        MonitorManager.saveProjectsRecord(TAG, GsonUtil.GsonString(list), new DialogCallback<MyResponse>(this) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                MyResponse myResponse = response.body();
                if (!myResponse.isSussess()) {
                    Toast.makeText(DrugAddActivity.this, "保存用药记录失败！", Toast.LENGTH_LONG).show();
                    return;
                }
                //创建成功
                EventBus.getDefault().post(new IntEvent(1009));
                finish();
            }
        });
    }

    @Override
    protected int initType() {
        return 1;
    }

    @Override
    protected void pickerSelect(int a, int b, int c) {
        // Reads the first column as whole units and the second as tenths: a=2 and b=5 give 2.5.
        // The third column is ignored.
        float dose = a + b / 10f;
        // A zero dose clears the text, so toRight treats it as missing.
        String value = dose == 0 ? "" : dose + "";
        projectsValue.setText(value);
    }

    @OnClick(R.id.projectsValue)
    public void onViewClicked() {
        QMUIKeyboardHelper.hideKeyboard(projectsValue);
        // dataOptions is inherited from the base activity; hiding the keyboard first keeps it from
        // covering the picker.
        dataOptions.show();
    }
}
