/*
 * Screen where a patient fills in pregnancy and body data, reviews fetched blood pressure and
 * blood sugar records, adds current medications and uploaded image attachments, then submits
 * everything as one JSON record. onCreate prepares the upload manager and starts the upload-token
 * request, binds views and click handlers, builds the option lists and the shared options picker,
 * then fetches user info, pressure and sugar data. Picker selections and network responses fill
 * fields that savePatientDate later reads, so the activity's fields are the state shared by every
 * path. Image attachments go through the gallery picker, onActivityResult and upload, which
 * appends URLs to the same list the gallery adapter displays.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jmessage.support.google.gson.Gson;
import cn.jmessage.support.google.gson.GsonBuilder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.adapter.MyParkGalleryAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.MyPressureDataAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.MySugarDataAdapter;
import com.selbetor.swmbu.activity.consulte.adapter.UploadUseDrugsAdapter;
import com.selbetor.swmbu.activity.consulte.bean.ConsultConditionInfo;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataListObj;
import com.selbetor.swmbu.activity.consulte.bean.GetPressureDataObj;
import com.selbetor.swmbu.activity.consulte.bean.GetSugarDataObj;
import com.selbetor.swmbu.activity.consulte.bean.SavePatientDataResultObj;
import com.selbetor.swmbu.activity.consulte.bean.SugarDataRecordVOListObj;
import com.selbetor.swmbu.activity.consulte.bean.UseDrugsObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.SUsersInfo;
import com.selbetor.swmbu.utils.FilePathUtils;
import com.selbetor.swmbu.utils.SPUtils;
import com.selbetor.swmbu.utils.StringUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PatientDataActivity extends BaseActivity {
    private static final String TAG = "PatientDataActivity";
    @BindView(R.id.patient_data_user_name_tv)
    TextView patient_data_user_name_tv;
    @BindView(R.id.patient_data_user_sex_tv)
    TextView patient_data_user_sex_tv;
    @BindView(R.id.patient_data_user_age_tv)
    TextView patient_data_user_age_tv;
    @BindView(R.id.blood_pressure_data_rv)
    RecyclerView blood_pressure_data_rv;
    @BindView(R.id.blood_sugar_data_rv)
    RecyclerView blood_sugar_data_rv;
    @BindView(R.id.see_more_blood_pressure_data_rl)
    RelativeLayout see_more_blood_pressure_data_rl;
    @BindView(R.id.current_drugs_data_rv)
    RecyclerView current_drugs_data_rv;

    @BindView(R.id.patient_data_gestation_week_tv)
    TextView patient_data_gestation_week_tv;

    @BindView(R.id.patient_data_expected_date_of_childbirth_tv)
    TextView patient_data_expected_date_of_childbirth_tv;

    @BindView(R.id.patient_data_user_height_tv)
    TextView patient_data_user_height_tv;

    @BindView(R.id.patient_data_user_before_weight_tv)
    TextView patient_data_user_before_weight_tv;
    @BindView(R.id.patient_data_user_before_bmi_tv)
    TextView patient_data_user_before_bmi_tv;
    @BindView(R.id.patient_data_user_current_weight_tv)
    TextView patient_data_user_current_weight_tv;
    @BindView(R.id.patient_data_user_current_bmi_tv)
    TextView patient_data_user_current_bmi_tv;
    @BindView(R.id.upload_current_use_drugs_bt)
    Button upload_current_use_drugs_bt;
    @BindView(R.id.patient_data_next_bt)
    Button patient_data_next_bt;

    @BindView(R.id.blood_pressure_measure_all_num_tv)
    TextView blood_pressure_measure_all_num_tv;
    @BindView(R.id.blood_pressure_measure_normal_num_tv)
    TextView blood_pressure_measure_normal_num_tv;
    @BindView(R.id.blood_pressure_measure_high_num_tv)
    TextView blood_pressure_measure_high_num_tv;
    @BindView(R.id.blood_pressure_measure_low_num_tv)
    TextView blood_pressure_measure_low_num_tv;

    @BindView(R.id.blood_sugar_measure_all_num_tv)
    TextView blood_sugar_measure_all_num_tv;
    @BindView(R.id.blood_sugar_measure_normal_num_tv)
    TextView blood_sugar_measure_normal_num_tv;
    @BindView(R.id.blood_sugar_measure_high_num_tv)
    TextView blood_sugar_measure_high_num_tv;
    @BindView(R.id.blood_sugar_measure_low_num_tv)
    TextView blood_sugar_measure_low_num_tv;

    @BindView(R.id.yjxnew_casWtFile_item_GridView)
    MyGridView myGridView;

    /**
     * Adapters are created once in initView; later data arrives through setDatas as network or
     * result callbacks complete.
     */
    private MyPressureDataAdapter myPressureDataAdapter;
    private MySugarDataAdapter mySugarDataAdapter;
    private UploadUseDrugsAdapter uploadUseDrugsAdapter;
    /**
     * One picker instance serves four inputs, so every show method must set this before calling
     * show, since the shared select listener switches on it to decide which lists to index and
     * which field to fill.
     */
    private int OptionsPickerViewType = 1; //1:选择孕周 2:用户选择身高 3:用户选择孕前体重 4:用户选择当前体重
    private OptionsPickerView dataOptions;

    /**
     * Built in initData; the first level holds weeks and each week owns an identical second level
     * of day labels.
     */
    private ArrayList<String> gestationWeekOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> gestationWeekOptions2Items = new ArrayList<>();

    private ArrayList<String> userHeightOptions1Items = new ArrayList<>();

    private ArrayList<String> userWeightOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> userWeightOptions2Items = new ArrayList<>();
    /**
     * Three-level weight lists: integer kilograms, a single "." entry, then one decimal digit with
     * "kg", so concatenating a selection yields text such as "65.5kg".
     */
    private ArrayList<ArrayList<ArrayList<String>>> userWeightOptions3Items = new ArrayList<>();

    private String gestationalWeek;
    private String dueDate;
    /**
     * Height and weights start as empty strings rather than null because countBMI compares them
     * with equals("").
     */
    private String height = "";
    private String pregnancyWeight = "";
    private String currentWeight = "";
    /**
     * Rounded to one decimal place in countBMI and sent as strings in savePatientDate.
     */
    private float prePregnancyBmi;
    private float currentBmi;
    private String illnessDescription;
    private List<SugarDataRecordVOListObj> sugarDataRecordVOListObjs;
    private List<GetPressureDataListObj> getPressureDataListObjs;
    /**
     * Holds at most the first five pressure records when the full list is longer, so the screen
     * shows a preview.
     */
    private List<GetPressureDataListObj> tempPressureDataListObjs;
    private List<UseDrugsObj> useDrugsObjs;
    private List<String> otherAttachments;
    private TimePickerView timePickerView;
    /**
     * Stay null until the matching fetch succeeds with content; savePatientDate sends whatever is
     * here, and the Gson used there serializes nulls.
     */
    private GetSugarDataObj getSugarDataObj = null;
    private GetPressureDataObj getPressureDataObj = null;
    private int sex;
    private int age;
    private String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_data);
        ButterKnife.bind(this);
        initTopBar("病情资料");
        // Read before any upload, because upload prefixes each object key with this id.
        userId = UserSp.getUserId(mContext);

        // The upload manager must exist before any image is picked; the token arrives
        // asynchronously and is stored in token.
        initQiniu();//初始化七牛云
        getQiNiuToken();
        initView();
        initNoLinkPickView();
        // Option lists are filled here, after the picker is built, but they are only handed to the
        // picker inside the show methods, so the order is harmless.
        initData();
        getNetData();
    }


    private void initView() {
        tempPressureDataListObjs = new ArrayList<>();
        myPressureDataAdapter = new MyPressureDataAdapter();
        mySugarDataAdapter = new MySugarDataAdapter();
        uploadUseDrugsAdapter = new UploadUseDrugsAdapter();
        blood_pressure_data_rv.setAdapter(myPressureDataAdapter);
        blood_sugar_data_rv.setAdapter(mySugarDataAdapter);
        current_drugs_data_rv.setAdapter(uploadUseDrugsAdapter);
        // 创建线性布局管理器
        LinearLayoutManager bpLayoutManager = new LinearLayoutManager(this);
        // 创建线性布局管理器
        LinearLayoutManager bsLayoutManager = new LinearLayoutManager(this);
        // 创建线性布局管理器
        LinearLayoutManager cdLayoutManager = new LinearLayoutManager(this);
        blood_pressure_data_rv.setLayoutManager(bpLayoutManager);
        blood_sugar_data_rv.setLayoutManager(bsLayoutManager);
        current_drugs_data_rv.setLayoutManager(cdLayoutManager);

        patient_data_gestation_week_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGestationWeekPickView();
            }
        });

        patient_data_expected_date_of_childbirth_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExpectedDatePickView();
            }
        });

        patient_data_user_height_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserHeightPickView();
            }
        });

        patient_data_user_before_weight_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserBeforeWeightPickView();
            }
        });

        patient_data_user_current_weight_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserCurrentWeightPickView();
            }
        });

        see_more_blood_pressure_data_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full pressure list is reached through a separate activity; this row is only
                // visible when more than five records exist.
                startActivity(LookMoreBloodPressureActivity.class);
            }
        });
        upload_current_use_drugs_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 201; the returned medication is handled in onActivityResult.
                startForResult(UploadUseDrugsActivity.class, 201);
            }
        });

        // The same list instance is shared with the gallery adapter and later serialized, so
        // upload adds to it and notifies the adapter instead of replacing it.
        otherAttachments = new ArrayList<>();
        // The adapter's click callback opens the image picker, which is the only way attachments
        // are added.
        galleryAdapter = new MyParkGalleryAdapter(this, otherAttachments, view -> getPhoto());
        myGridView.setAdapter(galleryAdapter);
        patient_data_next_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePatientDate();
            }
        });
    }

    private void initData() {
        useDrugsObjs = new ArrayList<>();
        // Free-text description supplied by the launching activity; it is passed through unchanged
        // to the saved record.
        illnessDescription = getIntent().getStringExtra("illnessDescription");
        //获取用户孕周信息
        for (int i = 1; i < 43; i++) {
            // Weeks run 1 to 42; for example a selection of indices 11 and 3 gives "12周" plus
            // "3天", read back as "12周3天".
            gestationWeekOptions1Items.add(i + "周");
            ArrayList<String> options2Items_01 = new ArrayList<>();
            for (int j = 0; j < 7; j++) {
                options2Items_01.add(j + "天");
            }
            gestationWeekOptions2Items.add(options2Items_01);
        }
        // Heights from 50cm to 199cm, so index 120 (the default in showUserHeightPickView) is
        // "170cm".
        for (int i = 50; i < 200; i++) {
            userHeightOptions1Items.add(i + "cm");
        }
        // Integer weights from 20 to 199; each gets its own "." list and decimal list so the
        // three-level picker stays aligned, and index 45 (the default) is 65, giving for example
        // "65.5kg".
        for (int i = 20; i < 200; i++) {
            userWeightOptions1Items.add(i + "");
            ArrayList<String> options2 = new ArrayList<>();
            ArrayList<String> options3 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3s = new ArrayList<>();
            options2.add(".");
            for (int j = 0; j < 10; j++) {
                options3.add(j + "kg");
            }
            options3s.add(options3);
            userWeightOptions2Items.add(options2);
            userWeightOptions3Items.add(options3s);
        }
    }


    /**
     * 初始化非联动类型的选择器
     */
    private void initNoLinkPickView() {
        // The listener receives index positions for each level and rebuilds the display string
        // from the same lists the current show method installed, so the lists and
        // OptionsPickerViewType must match.
        dataOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            switch (OptionsPickerViewType) {
                case 1:
                    // Appends the day label of the chosen week, e.g. "1周" and "0天" become "1周0天".
                    gestationalWeek = gestationWeekOptions1Items.get(options1) + gestationWeekOptions2Items.get(options1).get(options2);
                    patient_data_gestation_week_tv.setText(gestationalWeek);
                    break;
                case 2:
                    // Height alone cannot be converted yet, so BMI is recomputed for whichever
                    // weights are already chosen.
                    height = userHeightOptions1Items.get(options1);
                    patient_data_user_height_tv.setText(height);
                    //计算bmi
                    countBMI();
                    break;
                case 3:
                    // The middle level always has one "." entry, so options2 is 0 and the decimal
                    // comes from options3.
                    pregnancyWeight = userWeightOptions1Items.get(options1) + userWeightOptions2Items.get(options1).get(options2) + userWeightOptions3Items.get(options1).get(options2).get(options3);
                    patient_data_user_before_weight_tv.setText(pregnancyWeight);
                    countBMI();
                    break;
                case 4:
                    currentWeight = userWeightOptions1Items.get(options1) + userWeightOptions2Items.get(options1).get(options2) + userWeightOptions3Items.get(options1).get(options2).get(options3);
                    patient_data_user_current_weight_tv.setText(currentWeight);
                    countBMI();
                    break;
            }
        })
                .isRestoreItem(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)//确定和取消文字大小
                .setContentTextSize(20)//滚轮文字大小
                .build();
    }

    /**
     * 初始化预产期时间选择器
     */
    private void initTimePicker() {
        // calendar2 is 1200 months, that is 100 years, after today; the range set later in the
        // chain spans from now to that point.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH, 1200);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted and stored as dueDate for validation and saving.
                setExpectedDate(date);
            }
        }).setRangDate(null, Calendar.getInstance())
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)//确定和取消文字大小
                .setRangDate(calendar, calendar2)
                .setContentTextSize(20)//滚轮文字大小
                .build();
    }

    /**
     * 显示孕周选择器
     */
    private void showGestationWeekPickView() {
        // The type is set before the picker data so the shared listener interprets the next
        // selection as a gestation week.
        OptionsPickerViewType = 1;
        dataOptions.setSelectOptions(0);
        dataOptions.setPicker(gestationWeekOptions1Items, gestationWeekOptions2Items);//二级选择器
        dataOptions.show();
    }

    /**
     * 显示预产期选择器
     */
    private void showExpectedDatePickView() {
        // The date picker is built lazily on the first tap and reused afterwards.
        if (timePickerView == null) {
            initTimePicker();
        }
        timePickerView.show();
    }

    /**
     * 显示用户身高选择器
     */
    private void showUserHeightPickView() {
        OptionsPickerViewType = 2;
        // A single-level list; the listener then reads only options1.
        dataOptions.setPicker(userHeightOptions1Items);//一级选择器
        dataOptions.setSelectOptions(120);
        dataOptions.show();
    }

    /**
     * 显示用户选择孕前体重选择器
     */
    private void showUserBeforeWeightPickView() {
        OptionsPickerViewType = 3;
        // Pre-pregnancy and current weight share the same three-level lists; only the type value
        // decides which field receives the result.
        dataOptions.setPicker(userWeightOptions1Items, userWeightOptions2Items, userWeightOptions3Items);
        dataOptions.setSelectOptions(45);
        dataOptions.show();
    }

    /**
     * 显示用户选择当前体重选择器
     */
    private void showUserCurrentWeightPickView() {
        OptionsPickerViewType = 4;
        dataOptions.setPicker(userWeightOptions1Items, userWeightOptions2Items, userWeightOptions3Items);
        dataOptions.setSelectOptions(45);
        dataOptions.show();
    }

    /**
     * 设置预产期
     *
     * @param date
     */
    private void setExpectedDate(Date date) {
        // Stored in "yyyy-MM-dd" form, which is both displayed and sent in the saved record.
        dueDate = TimeUtil.convertTime("yyyy-MM-dd", date);
        patient_data_expected_date_of_childbirth_tv.setText(dueDate);
    }

    /**
     * 根据身高体重计算BMI指数
     */
    private void countBMI() {
        //Bmi=体重（千克）/身高的平方（米）
        if (height.equals("")) return;
        // Height text such as "160cm" becomes 1.6 metres; with a weight of "55.0kg", 55 / 2.56 =
        // 21.48, times 10 rounds to 215, and dividing by 10f gives 21.5.
        float temHeight = Float.valueOf(height.replace("cm", "")) / 100;
        // Each BMI is computed only once its weight exists, so picking height first and weights
        // later still fills both values on later calls.
        if (!pregnancyWeight.equals("")) {
            float temPregnancyWeight = Float.valueOf(pregnancyWeight.replace("kg", ""));
            prePregnancyBmi = Math.round(temPregnancyWeight / (temHeight * temHeight) * 10) / 10f;
            patient_data_user_before_bmi_tv.setText("孕前BMI：" + prePregnancyBmi);
        }
        if (!currentWeight.equals("")) {
            float temCurrentWeight = Float.valueOf(currentWeight.replace("kg", ""));
            currentBmi = Math.round(temCurrentWeight / (temHeight * temHeight) * 10) / 10f;
            patient_data_user_current_bmi_tv.setText("当前BMI：" + currentBmi);
        }
    }

    /**
     * The three requests run independently and can complete in any order; each callback writes
     * only its own fields and views.
     */
    private void getNetData() {
        getUserDatas();
        getBloodPressureData();
        getBloodSugarData();
    }

    private void getUserDatas() {
        UserManager.getUserInfo(TAG, new MyCallBack<MyResponse<SUsersInfo>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<SUsersInfo>> response) {
                SUsersInfo sUsersInfo = response.body().content;
                userName = sUsersInfo.chineseName;
                sex = sUsersInfo.sex;
                // Age arrives as text; it is parsed for the saved record while the raw text is
                // shown directly.
                age = Integer.parseInt(sUsersInfo.age);
                patient_data_user_name_tv.setText(userName);
                // A sex value of 1 shows the male label; any other value shows the female label.
                patient_data_user_sex_tv.setText(sex == 1 ? "男" : "女");
                patient_data_user_age_tv.setText(sUsersInfo.age);
            }
        });
    }

    private void getBloodPressureData() {
        ConsultManager.getPressureData(TAG, null, new MyCallBack<MyResponse<GetPressureDataObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GetPressureDataObj>> response) {
                getPressureDataObj = response.body().content;
                if (getPressureDataObj != null) {
                    blood_pressure_measure_all_num_tv.setText(getPressureDataObj.getTotalPressureMoniterCount() + "次");
                    blood_pressure_measure_normal_num_tv.setText(getPressureDataObj.getNormalCount() + "次");
                    blood_pressure_measure_high_num_tv.setText(getPressureDataObj.getHighCount() + "次");
                    blood_pressure_measure_low_num_tv.setText(getPressureDataObj.getLowCount() + "次");
                    getPressureDataListObjs = getPressureDataObj.getPressureDataRecordVOList();
                    // More than five records shows only the first five plus the see-more row; five
                    // or fewer are shown in full and the row is hidden.
                    if (getPressureDataListObjs.size() > 5) {
                        see_more_blood_pressure_data_rl.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 5; i++) {
                            tempPressureDataListObjs.add(getPressureDataListObjs.get(i));
                            myPressureDataAdapter.setDatas(tempPressureDataListObjs);
                        }
                    } else {
                        myPressureDataAdapter.setDatas(getPressureDataListObjs);
                        see_more_blood_pressure_data_rl.setVisibility(View.GONE);
                    }
                } else {
                    // With no pressure content the see-more row stays hidden, and
                    // getPressureDataObj remains null for saving.
                    see_more_blood_pressure_data_rl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getBloodSugarData() {
        ConsultManager.getSugarData(TAG, null, new MyCallBack<MyResponse<GetSugarDataObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GetSugarDataObj>> response) {
                getSugarDataObj = response.body().content;
                if (getSugarDataObj != null) {
                    sugarDataRecordVOListObjs = getSugarDataObj.getSugarDataRecordVOList();
                    // Unlike pressure data, the whole sugar list is shown without a preview limit.
                    mySugarDataAdapter.setDatas(sugarDataRecordVOListObjs);
                    blood_sugar_measure_all_num_tv.setText(getSugarDataObj.getTotalSugarMoniterCount() + "次");
                    blood_sugar_measure_normal_num_tv.setText(getSugarDataObj.getNormalCount() + "次");
                    blood_sugar_measure_high_num_tv.setText(getSugarDataObj.getHighCount() + "次");
                    blood_sugar_measure_low_num_tv.setText(getSugarDataObj.getLowCount() + "次");
                }
            }
        });
    }

    private void savePatientDate() {
        // Fields are checked in display order and the first missing one stops the save with a
        // toast, so at most one message appears per tap.
        if (StringUtil.isEmpty(gestationalWeek)) {
            Toast.makeText(mContext, "请先选择孕周", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(dueDate)) {
            Toast.makeText(mContext, "请先选择预产期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(height)) {
            Toast.makeText(mContext, "请先选择身高", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(pregnancyWeight)) {
            Toast.makeText(mContext, "请先选择孕前体重", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(currentWeight)) {
            Toast.makeText(mContext, "请先选择当前体重", Toast.LENGTH_SHORT).show();
            return;
        }
        // serializeNulls keeps absent values such as an unfetched pressure or sugar object as
        // explicit JSON nulls instead of dropping the keys.
        Gson gson = new GsonBuilder().serializeNulls().create();
        ConsultConditionInfo consultConditionInfo = new ConsultConditionInfo();
        consultConditionInfo.setIllnessDescription(illnessDescription);
        consultConditionInfo.setUserName(userName);
        consultConditionInfo.setSex(sex);
        consultConditionInfo.setAge(age);
        consultConditionInfo.setGestationalWeek(gestationalWeek);
        consultConditionInfo.setDueDate(dueDate);
        consultConditionInfo.setHeight(height);
        consultConditionInfo.setPregnancyWeight(pregnancyWeight);
        consultConditionInfo.setCurrentWeight(currentWeight);
        // Because height and both weights are required above, countBMI has already run with all
        // three set, so both BMI values are filled here.
        consultConditionInfo.setPrePregnancyBmi(String.valueOf(prePregnancyBmi));
        consultConditionInfo.setCurrentBmi(String.valueOf(currentBmi));
        consultConditionInfo.setPressureDataVO(getPressureDataObj);
        consultConditionInfo.setSugarDataVO(getSugarDataObj);
        consultConditionInfo.setConsultCurrentMedicationVOList(useDrugsObjs);
        consultConditionInfo.setOtherAttachments(otherAttachments);
        String consultConditionInfoStr = gson.toJson(consultConditionInfo);
        MLog.d("==========consultConditionInfoStr:::" + consultConditionInfoStr);
        ConsultManager.saveConsultConditionInfo(TAG, consultConditionInfoStr, new MyCallBack<MyResponse<SavePatientDataResultObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<SavePatientDataResultObj>> response) {
                String conditionId = response.body().content.getConditionId();
                // The stored "hasFree" flag, defaulting to false, decides whether the new
                // condition id goes to the package list or to the purchase screen.
                Boolean hasFree = (Boolean) SPUtils.get(mContext, "hasFree", false);
                if (hasFree) {
                    Intent intent = new Intent(PatientDataActivity.this, SetMealListActivity.class);
                    intent.putExtra("conditionId", conditionId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PatientDataActivity.this, ToBuyActivity.class);
                    intent.putExtra("conditionId", conditionId);
                    startActivity(intent);
                }
                // Finishing removes this form from the back stack, so returning does not resubmit
                // the same data.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 201 carries a serialized medication; it is appended and the whole list
        // is handed back to the adapter.
        if (resultCode == 201) {
            UseDrugsObj useDrugsObj = (UseDrugsObj) data.getSerializableExtra("useDrugsObj");
            if (useDrugsObj == null) return;
            MLog.d(useDrugsObj.getDrugNames());
            useDrugsObjs.add(useDrugsObj);
            uploadUseDrugsAdapter.setDatas(useDrugsObjs);
        }
        // 图片选择返回
        if (requestCode == 188) {
            // Image picker results arrive under request code 188, set in getPhoto; only the first
            // selected item is uploaded.
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                if (!StringUtil.isEmpty(path)) {
                    showNetLoading();
                    // The next button stays disabled until the upload callback or the missing-file
                    // branch runs, so saving cannot start while an attachment is still pending.
                    patient_data_next_bt.setEnabled(false);
                    upload(path);
                }
            }
        }
    }

    private String userId;
    private UploadManager uploadManager;
    private String token;

    /**
     * 初始化七牛
     */
    private void initQiniu() {
        //config为了七牛云分片上传
        String theBreakpointFilePath = FilePathUtils.getIntance(mContext).getTheBreakpointFilePath();
        // If the recorder for resumable uploads cannot be created, null is passed on and the
        // exception is ignored.
        FileRecorder fileRecorder = null;
        try {
            fileRecorder = new FileRecorder(theBreakpointFilePath);
        } catch (Exception ignored) {
        }
        // The record key combines the upload key with the reversed absolute file path, so the same
        // key used for different local files keeps separate resume records.
        KeyGenerator keyGen = (key, file) -> key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
        Configuration.Builder builder = new Configuration.Builder()
                .recorder(fileRecorder, keyGen);
        // 设置 swmbu.host 时上传到该地址的七牛表单上传
        String host = System.getProperty("swmbu.host");
        // When the "swmbu.host" system property is set, its http or https prefix is stripped and
        // "qiniu/upload" appended to form the single fixed upload host.
        if (host != null) {
            builder.zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "") + "qiniu/upload"}));
        }
        Configuration config = builder.build();
        uploadManager = new UploadManager(config);
    }

    /**
     * 获取七牛上传所需的token
     */
    private void getQiNiuToken() {
        // The token is stored only on success; on error the user is asked to retry and token keeps
        // its previous value.
        UserManager.getQiNiuToken(this, new MyCallBack<MyResponse<String>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                token = response.body().content;
            }

            @Override
            public void onError(Response<MyResponse<String>> response) {
                super.onError(response);
                toastShort("获取配置信息失败,请尝试重新获取.如多次获取失败,请联系客服");
            }
        });
    }

    MyParkGalleryAdapter galleryAdapter;

    /**
     * Results come back to onActivityResult under request code 188.
     */
    private void getPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .forResult(188);
    }

    private void upload(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // Object key is the user id, a hyphen and the local file name, e.g. user 12 uploading
            // a.jpg gives "12-a.jpg".
            String uploadKey = userId + "-" + file.getName();
            uploadManager.put(file, uploadKey, token,
                    (key, info, res) -> {
                        if (info.isOK()) {
                            // The attachment URL joins a fixed prefix with the key returned by the
                            // server, and is added to the list that savePatientDate sends.
                            String url = "http://files.example/" + res.optString("key");//七牛返回的文件名
                            otherAttachments.add(url);
                            galleryAdapter.notifyDataSetChanged();
                            Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both outcomes clear the loading state and re-enable the next button,
                        // undoing what onActivityResult set before calling upload.
                        dismissNetLoading();
                        patient_data_next_bt.setEnabled(true);
                    }, new UploadOptions(null, null, false,
                            (progressKey, percent) -> {
                            }, null));
        } else {
            // A path that no longer exists ends the upload early but still restores the loading
            // state and the next button.
            toastShort("没有找到文件");
            dismissNetLoading();
            patient_data_next_bt.setEnabled(true);
        }

    }

}
