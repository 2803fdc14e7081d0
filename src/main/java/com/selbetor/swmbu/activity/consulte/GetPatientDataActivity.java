/*
 * Shows a consultation's collected case data: patient details, blood-pressure and blood-sugar
 * summaries with record lists, current medication and attached images. onCreate reads the user id
 * and the conditionId intent extra, builds the list adapters, then requests the case by
 * conditionId. The success callback fills text views and hands each list to its adapter only when
 * it is present and non-empty. The attachment grid gets an adapter only when attachments exist.
 */
package com.selbetor.swmbu.activity.consulte;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.adapter.MyParkGalleryAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.MyPressureDataAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.MySugarDataAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.UploadUseDrugsAdapter;
import com.selbetor.swmbu.activity.consulte.bean.ConsultConditionInfo;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataListObj;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataObj;
import com.selbetor.swmbu.activity.consulte.bean.GetSugarDataObj;
import com.selbetor.swmbu.activity.consulte.bean.SugarDataRecordVOListObj;
import com.selbetor.swmbu.activity.consulte.bean.UseDrugsObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采集病历资料的界面
 */

public class GetPatientDataActivity extends BaseActivity {
    private static final String TAG = "PatientDataActivity";

    /**
     * Read from UserSp in onCreate.
     */
    private String userId;
    private String userName;

    private int age;
    private int sex;
    private String gestationalWeek;
    private String dueDate;
    private float prePregnancyBmi;
    private float currentBmi;
    private String illnessDescription;
    /**
     * Comes from the "conditionId" intent extra and is the only parameter of the case request.
     */
    private String conditionId;//病历id

    private GetSugarDataObj getSugarDataObj;//血糖监测数据
    private List<SugarDataRecordVOListObj> sugarDataRecordVOListObjs;
    private GetPressureDataObj getPressureDataObj;//血压监测数据
    private List<GetPressureDataListObj> getPressureDataListObjs;
    private List<GetPressureDataListObj> tempPressureDataListObjs;
    private List<UseDrugsObj> useDrugsObjs;
    /**
     * Attachment list from the last response, assigned in the success callback.
     */
    private List<String> otherAttachments;

    private MySugarDataAdapter mySugarDataAdapter;
    private MyPressureDataAdapter myPressureDataAdapter;
    private UploadUseDrugsAdapter uploadUseDrugsAdapter;

    @BindView(R.id.patient_data_user_name_tv)
    TextView patient_data_user_name_tv;
    @BindView(R.id.patient_data_user_sex_tv)
    TextView patient_data_user_sex_tv;
    @BindView(R.id.patient_data_user_age_tv)
    TextView patient_data_user_age_tv;
    @BindView(R.id.patient_data_gestation_week_tv)
    TextView patient_data_gestation_week_tv;
    @BindView(R.id.patient_data_expected_date_of_childbirth_tv)
    TextView patient_data_expected_date_of_childbirth_tv;
    @BindView(R.id.patient_data_user_height_tv)
    TextView patient_data_user_height_tv;
    @BindView(R.id.patient_data_user_before_weight_tv)
    TextView patient_data_user_before_weight_tv;
    @BindView(R.id.patient_data_user_current_weight_tv)
    TextView patient_data_user_current_weight_tv;
    @BindView(R.id.patient_data_user_before_bmi_tv)
    TextView patient_data_user_before_bmi_tv;
    @BindView(R.id.patient_data_user_current_bmi_tv)
    TextView patient_data_user_current_bmi_tv;

    @BindView(R.id.blood_sugar_measure_all_num_tv)
    TextView blood_sugar_measure_all_num_tv;//次数合计
    @BindView(R.id.blood_sugar_measure_normal_num_tv)
    TextView blood_sugar_measure_normal_num_tv;//正常血糖次数
    @BindView(R.id.blood_sugar_measure_high_num_tv)
    TextView blood_sugar_measure_high_num_tv;//高血糖次数
    @BindView(R.id.blood_sugar_measure_low_num_tv)
    TextView blood_sugar_measure_low_num_tv;//低血糖次数
    @BindView(R.id.blood_sugar_data_rv)
    RecyclerView blood_sugar_data_rv;//血糖数据列表

    @BindView(R.id.blood_pressure_measure_all_num_tv)
    TextView blood_pressure_measure_all_num_tv;//次数合计
    @BindView(R.id.blood_pressure_measure_normal_num_tv)
    TextView blood_pressure_measure_normal_num_tv;//正常血压次数
    @BindView(R.id.blood_pressure_measure_high_num_tv)
    TextView blood_pressure_measure_high_num_tv;//高血压次数
    @BindView(R.id.blood_pressure_measure_low_num_tv)
    TextView blood_pressure_measure_low_num_tv;//低血压次数
    @BindView(R.id.blood_pressure_data_rv)
    RecyclerView blood_pressure_data_rv;//血压数据列表

    @BindView(R.id.current_drugs_data_rv)
    RecyclerView current_drugs_data_rv;//当前用药

    @BindView(R.id.see_more_blood_pressure_data_rl)
    RelativeLayout see_more_blood_pressure_data_rl;//查看更多血压数据
    /**
     * Grid of attachment items. Its adapter is assigned only when the response carries
     * attachments.
     */
    @BindView(R.id.yjxnew_casWtFile_item_GridView)
    MyGridView myGridView;
    MyParkGalleryAdapter galleryAdapter;
    private OptionsPickerView dataOptions;
    private TimePickerView timePickerView;

    private int OptionsPickerViewType = 1;
    //孕周孕天选择器的数据源
    private ArrayList<String> gestationWeekOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> gestationWeekOptions2Items = new ArrayList<>();
    //用户身高
    private ArrayList<String> userHeightOptions1Items = new ArrayList<>();
    //用户体重选择器的数据源
    private ArrayList<String> userWeightOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> userWeightOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> userWeightOptions3Items = new ArrayList<>();

    private String height = "";
    private String pregnancyWeight = "";
    private String currentWeight = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_patient_data);

        ButterKnife.bind(this);
        initTopBar("病情资料");

        // Both values are read before initData, which sends conditionId. A missing extra leaves it
        // null.
        userId = UserSp.getUserId(mContext);
        conditionId = getIntent().getStringExtra("conditionId");
        // initView runs first so the adapters exist before the asynchronous callback calls
        // setDatas on them.
        initView();
        initData();
    }

    private void initView() {
        myPressureDataAdapter = new MyPressureDataAdapter();
        mySugarDataAdapter = new MySugarDataAdapter();
        uploadUseDrugsAdapter = new UploadUseDrugsAdapter();

        blood_pressure_data_rv.setAdapter(myPressureDataAdapter);
        blood_sugar_data_rv.setAdapter(mySugarDataAdapter);
        current_drugs_data_rv.setAdapter(uploadUseDrugsAdapter);
        // All three lists use default vertical linear layout managers.
        blood_pressure_data_rv.setLayoutManager(new LinearLayoutManager(this));
        blood_sugar_data_rv.setLayoutManager(new LinearLayoutManager(this));
        current_drugs_data_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The request body carries only the case id. A null conditionId is put into the map as
        // null.
        params.put("conditionId", conditionId);

        ConsultManager.getConsultConditionInfo(TAG, params, new MyCallBack<MyResponse<ConsultConditionInfo>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<ConsultConditionInfo>> response) {
                // Every field below is read from this content object.
                final ConsultConditionInfo consultConditionInfo = response.body().content;
                //name等数据
                patient_data_user_name_tv.setText(consultConditionInfo.getUserName());
                // Sex code 1 shows "男". Any other value shows "女".
                patient_data_user_sex_tv.setText(consultConditionInfo.getSex() == 1 ? "男" : "女");
                // The int age is turned into text by concatenation, because setText with an int
                // would look it up as a resource id.
                patient_data_user_age_tv.setText(consultConditionInfo.getAge() + "");
                patient_data_gestation_week_tv.setText(consultConditionInfo.getGestationalWeek());
                patient_data_expected_date_of_childbirth_tv.setText(consultConditionInfo.getDueDate());

                patient_data_user_height_tv.setText(consultConditionInfo.getHeight());
                patient_data_user_before_weight_tv.setText(consultConditionInfo.getPregnancyWeight());
                patient_data_user_current_weight_tv.setText(consultConditionInfo.getCurrentWeight());
                patient_data_user_before_bmi_tv.setText(consultConditionInfo.getPrePregnancyBmi());
                patient_data_user_current_bmi_tv.setText(consultConditionInfo.getCurrentBmi());

                //血压数据
                GetPressureDataObj getPressureDataObj = consultConditionInfo.getPressureDataVO();
                // Declared locally, so the field of the same name is not assigned. Without
                // pressure data, the four count views keep their layout text.
                if (getPressureDataObj != null) {
                    // Each count gets a unit suffix, for example 5 becomes "5次".
                    blood_pressure_measure_all_num_tv.setText(getPressureDataObj.getTotalPressureMoniterCount() + "次");
                    blood_pressure_measure_normal_num_tv.setText(getPressureDataObj.getNormalCount() + "次");
                    blood_pressure_measure_high_num_tv.setText(getPressureDataObj.getHighCount() + "次");
                    blood_pressure_measure_low_num_tv.setText(getPressureDataObj.getLowCount() + "次");
                    // A null or empty record list leaves the adapter with whatever data it already
                    // had.
                    if (getPressureDataObj.getPressureDataRecordVOList() != null && getPressureDataObj.getPressureDataRecordVOList().size() > 0) {
                        myPressureDataAdapter.setDatas(getPressureDataObj.getPressureDataRecordVOList());
                    }
                }
                //血糖数据
                GetSugarDataObj getSugarDataObj = consultConditionInfo.getSugarDataVO();
                // Same pattern as blood pressure: counts are suffixed with "次", and records are
                // passed on only when non-empty.
                if (getSugarDataObj != null) {
                    blood_sugar_measure_all_num_tv.setText(getSugarDataObj.getTotalSugarMoniterCount() + "次");
                    blood_sugar_measure_normal_num_tv.setText(getSugarDataObj.getNormalCount() + "次");
                    blood_sugar_measure_high_num_tv.setText(getSugarDataObj.getHighCount() + "次");
                    blood_sugar_measure_low_num_tv.setText(getSugarDataObj.getLowCount() + "次");
                    if (getSugarDataObj.getSugarDataRecordVOList() != null && getSugarDataObj.getSugarDataRecordVOList().size() > 0) {
                        mySugarDataAdapter.setDatas(getSugarDataObj.getSugarDataRecordVOList());
                    }

                }
                //当前用药
                List<UseDrugsObj> consultCurrentMedicationVOList = consultConditionInfo.getConsultCurrentMedicationVOList();
                // Medication rows are set only when the list has entries.
                if (consultCurrentMedicationVOList != null && consultCurrentMedicationVOList.size() > 0) {
                    uploadUseDrugsAdapter.setDatas(consultCurrentMedicationVOList);
                }
                //其他附件
                otherAttachments = consultConditionInfo.getOtherAttachments();
                // A new gallery adapter is built for each non-empty response and attached to the
                // grid.
                if (otherAttachments!=null && otherAttachments.size()>0) {
                    galleryAdapter = new MyParkGalleryAdapter(GetPatientDataActivity.this,otherAttachments, null);
                    myGridView.setAdapter(galleryAdapter);
                }

            }
        });
    }




}
