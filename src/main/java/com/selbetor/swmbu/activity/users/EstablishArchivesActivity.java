/*
 * Runs a three-step archive wizard whose steps are three views switched by showStep, with the
 * bottom buttons moving between them. Each choice made in steps one and two is written into the
 * shared archive map. savePregnant sends that map to the server as JSON when leaving step two, and
 * only a successful save moves on to step three. Step three shows the saved record's risk level
 * and a grid of risk factors; tapping a factor toggles it on the server, and then the list and the
 * level are reloaded. Hospital, department and doctor cascade, so changing a higher choice clears
 * the ones below it.
 */
package com.selbetor.swmbu.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.common.Constants;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GDepartment;
import com.selbetor.swmbu.model.GHospital;
import com.selbetor.swmbu.model.GPregnant;
import com.selbetor.swmbu.model.GRiskPregnant;
import com.selbetor.swmbu.model.RiskPregnantParent;
import com.selbetor.swmbu.model.SArea;
import com.selbetor.swmbu.model.SDictionaryAll;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.utils.WeekAndDayUtils;
import com.selbetor.swmbu.widget.qmui.QMUIRadiusImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 建档：1 本人信息，2 孕期信息（下一步时保存档案），3 高危因素和风险等级，完成后进入建档完成页
 */
public class EstablishArchivesActivity extends BaseActivity {

    /**
     * Request code for the gallery picker result, handled in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 188;
    /**
     * Request code for the HospitalListActivity result.
     */
    private static final int REQUEST_HOSPITAL = 1;
    //风险等级 1-5 的颜色和名称，其他按低风险
    private static final int[] LEVEL_COLORS = {R.color.gw_green, R.color.gw_green, R.color.gw_yellow, R.color.gw_orange, R.color.gw_red, R.color.gw_purple};
    /**
     * Indexed by the same clamped level as LEVEL_COLORS, so the two arrays must keep the same
     * length and order; for example riskLevel 4 gives gw_red with "高风险".
     */
    private static final String[] LEVEL_NAMES = {"低风险", "低风险", "一般风险", "较高风险", "高风险", "传染病"};

    @BindView(R.id.imageUrlCiv)
    QMUIRadiusImageView imageUrlCiv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.chineseNameEt)
    EditText chineseNameEt;
    @BindView(R.id.womanIv)
    ImageView womanIv;
    @BindView(R.id.womanTv)
    TextView womanTv;
    @BindView(R.id.womanlL)
    LinearLayout womanlL;
    @BindView(R.id.manIv)
    ImageView manIv;
    @BindView(R.id.manTv)
    TextView manTv;
    @BindView(R.id.manLl)
    LinearLayout manLl;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.tab1Ll)
    ScrollView tab1Ll;
    @BindView(R.id.expectedDateTv)
    TextView expectedDateTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.hospitalNameTv)
    TextView hospitalNameTv;
    @BindView(R.id.tab2Ll)
    ScrollView tab2Ll;
    @BindView(R.id.bodyLl)
    RelativeLayout bodyLl;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.departmentNameTv)
    TextView departmentNameTv;
    @BindView(R.id.doctorNameTv)
    TextView doctorNameTv;
    @BindView(R.id.relationshipTv)
    TextView relationshipTv;
    @BindView(R.id.yzTv)
    TextView yzTv;
    @BindView(R.id.emergencyContactEt)
    EditText emergencyContactEt;
    @BindView(R.id.contactMobileEt)
    EditText contactMobileEt;
    @BindView(R.id.riskLevelIv)
    QMUIRadiusImageView riskLevelIv;
    @BindView(R.id.riskLevelTv)
    TextView riskLevelTv;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.tab3Ll)
    LinearLayout tab3Ll;
    @BindView(R.id.toastTv)
    TextView toastTv;

    //当前步骤 0-2
    private int step;
    //保存的档案内容
    private final Map<String, Object> archive = new HashMap<>();
    /**
     * Filled asynchronously in onCreate; until it arrives, tapping the relationship field does
     * nothing.
     */
    private SDictionaryAll sDictionaryAll;
    /**
     * The server's saved record, set when step two is saved and replaced after each risk factor
     * change; the risk factor requests need its id.
     */
    private GPregnant gPregnant;
    /**
     * Grid adapter for the risk factors; its click handler reads items back through this field by
     * position.
     */
    private BaseRecyclerAdapter<GRiskPregnant> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_establish_archives);
        ButterKnife.bind(this);
        initTopBar("建档");
        // Shows the stored account name; the value that gets saved comes from the editable
        // chineseNameEt.
        nameTv.setText(UserSp.getChineseName(this));
        // Selects female by default, which also puts sex 2 into the archive, so the key is present
        // even if the user never taps.
        setSex(2);
        mAdapter = new BaseRecyclerAdapter<GRiskPregnant>(R.layout.item_risk_pregnant) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GRiskPregnant model, int position) {
                // Factors already recorded on the server (existRisk) are drawn highlighted in red,
                // the others plain.
                holder.backgroundResource(R.id.nameTv, model.existRisk ? R.drawable.btn_gaowei_selected : R.drawable.btn_gaowei_normal);
                holder.textColorId(R.id.nameTv, model.existRisk ? R.color.red1 : R.color.black2);
                holder.text(R.id.nameTv, model.description);
            }
        }.setOnItemClickListener((parent, view, position, id) -> saveRiskPregnant(mAdapter.get(position)));
        mGridView.setAdapter(mAdapter);
        // The dictionary is loaded once up front because the relationship options come from it.
        UserManager.getDictionaryAll(this, new MyCallBack<MyResponse<SDictionaryAll>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<SDictionaryAll>> response) {
                sDictionaryAll = response.body().content;
            }
        });
        // The wizard always starts on step one.
        showStep(0);
    }

    private void showStep(int step) {
        // The stored step decides what the right button does and which step the left button goes
        // back to.
        this.step = step;
        tab1Ll.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        tab2Ll.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        tab3Ll.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        // Step one has no back button, so leftBt can never push step below 0.
        leftBt.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        rightBt.setText(step == 2 ? "完成" : "下一步");
    }

    /**
     * 1 男，2 女
     */
    private void setSex(int sex) {
        // The value is stored at once; the rest only updates both radio icons and label colours so
        // that exactly one appears selected.
        archive.put("sex", sex);
        womanIv.setImageResource(sex == 2 ? R.drawable.button_select : R.drawable.button);
        manIv.setImageResource(sex == 1 ? R.drawable.button_select : R.drawable.button);
        womanTv.setTextColor(getResColor(sex == 2 ? R.color.colorPrimary : R.color.black2));
        manTv.setTextColor(getResColor(sex == 1 ? R.color.colorPrimary : R.color.black2));
    }

    @OnClick({R.id.imageUrlCiv, R.id.womanlL, R.id.manLl, R.id.birthdayTv, R.id.expectedDateTv, R.id.cityTv, R.id.hospitalNameTv, R.id.leftBt, R.id.rightBt, R.id.departmentNameTv, R.id.doctorNameTv, R.id.relationshipTv, R.id.yzTv})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any picker or screen opens over the form.
        hideInput();
        switch (view.getId()) {
            case R.id.imageUrlCiv:
                // Single selection mode; the chosen image comes back in onActivityResult under
                // REQUEST_IMAGE.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(1).forResult(REQUEST_IMAGE);
                break;
            case R.id.womanlL:
                setSex(2);
                break;
            case R.id.manLl:
                setSex(1);
                break;
            case R.id.birthdayTv:
                new TimePickerBuilder(this, (date, v) -> {
                    // The archive gets the same yyyy-MM-dd text that is shown.
                    archive.put("birthday", TimeUtil.convertTime("yyyy-MM-dd", date));
                    birthdayTv.setText(TimeUtil.convertTime("yyyy-MM-dd", date));
                }).build().show();
                break;
            case R.id.expectedDateTv:
                // Picking a due date also recomputes the pregnancy week label through
                // setExpectedDate.
                new TimePickerBuilder(this, (date, v) -> setExpectedDate(date.getTime())).build().show();
                break;
            case R.id.yzTv:
                //孕周和天数
                List<String> weeks = new ArrayList<>();
                // Weeks 0 to 42 inclusive give 43 entries, so the first picker index equals the
                // week number; days 0 to 6 likewise give an index equal to the day.
                for (int i = 0; i <= 42; i++) {
                    weeks.add(i + "周");
                }
                List<String> days = new ArrayList<>();
                for (int i = 0; i <= 6; i++) {
                    days.add(i + "天");
                }
                OptionsPickerView<String> weekOptions = new OptionsPickerBuilder(this, (o1, o2, o3, v) ->
                        setExpectedDate(WeekAndDayUtils.expectedDateFromWeekAndDay(o1, o2))).build();
                weekOptions.setNPicker(weeks, days, null);
                weekOptions.show();
                break;
            case R.id.cityTv:
                showCityPicker();
                break;
            case R.id.hospitalNameTv:
                Intent intent = new Intent(this, HospitalListActivity.class);
                // The hospital list is filtered by the city chosen earlier in the city picker.
                intent.putExtra("hospitalAddress", (String) archive.get("city"));
                startActivityForResult(intent, REQUEST_HOSPITAL);
                break;
            case R.id.departmentNameTv:
                Map<String, String> map = new HashMap<>();
                // Departments are requested for the hospital currently chosen.
                map.put("hospitalId", (String) archive.get("hospitalId"));
                UserManager.getDepartment(this, map, new MyCallBack<MyResponse<List<GDepartment>>>(this) {
                    @Override
                    public void onSuccess(Response<MyResponse<List<GDepartment>>> response) {
                        List<GDepartment> list = response.body().content;
                        showPicker(list, (o1, o2, o3, v) -> {
                            archive.put("departmentId", list.get(o1).id);
                            archive.put("departmentName", list.get(o1).name);
                            departmentNameTv.setText(list.get(o1).name);
                            // A new department invalidates the doctor chosen before.
                            setDoctor(null);
                        });
                    }
                });
                break;
            case R.id.doctorNameTv:
                Map<String, String> map1 = new HashMap<>();
                // The doctor list depends on both the chosen hospital and the chosen department.
                map1.put("hospitalId", (String) archive.get("hospitalId"));
                map1.put("departmentId", (String) archive.get("departmentId"));
                UserManager.getDoctor(this, map1, new MyCallBack<MyResponse<List<GDepartment>>>(this) {
                    @Override
                    public void onSuccess(Response<MyResponse<List<GDepartment>>> response) {
                        List<GDepartment> list = response.body().content;
                        showPicker(list, (o1, o2, o3, v) -> setDoctor(list.get(o1)));
                    }
                });
                break;
            case R.id.relationshipTv:
                // A tap made before the dictionary has loaded is ignored.
                if (sDictionaryAll != null) {
                    showPicker(sDictionaryAll.guanxi, (o1, o2, o3, v) -> {
                        // The dictionary entry's value is what gets saved; its name is only
                        // displayed.
                        archive.put("relationship", sDictionaryAll.guanxi.get(o1).value);
                        relationshipTv.setText(sDictionaryAll.guanxi.get(o1).name);
                    });
                }
                break;
            case R.id.leftBt:
                // Back moves one step; form values already in archive are kept.
                showStep(step - 1);
                break;
            case R.id.rightBt:
                if (step == 0) {
                    showStep(1);
                } else if (step == 1) {
                    // Does not advance here: step 2 is shown only from the save callback, so a
                    // failed save keeps the user on step two.
                    savePregnant();
                } else {
                    // Posts IntEvent 1005 before leaving, then replaces this screen with the
                    // completion page.
                    EventBus.getDefault().post(new IntEvent(1005));
                    startActivity(DocumentCompleteActivity.class);
                    finish();
                }
                break;
        }
    }

    private <T> void showPicker(List<T> list, OnOptionsSelectListener listener) {
        // A null or empty list shows a toast instead of an empty picker, so a caller's listener
        // only runs with an index into a real list.
        if (list == null || list.isEmpty()) {
            toastShort("数据错误");
            return;
        }
        OptionsPickerView<T> options = new OptionsPickerBuilder(this, listener).build();
        options.setPicker(list);
        options.show();
    }

    /**
     * 预产期和孕周同步显示
     */
    private void setExpectedDate(long expectedDate) {
        // Both the archive and the field get the yyyy-MM-dd form of the millisecond timestamp.
        archive.put("expectedDate", TimeUtil.convertTime("yyyy-MM-dd", expectedDate));
        expectedDateTv.setText(TimeUtil.convertTime("yyyy-MM-dd", expectedDate));
        yzTv.setText(WeekAndDayUtils.weekdayFromExpectedDate(expectedDate));
    }

    private void showCityPicker() {
        UserManager.getAreaList(this, new MyCallBack<MyResponse<List<SArea>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<SArea>>> response) {
                // Builds parallel lists: names holds province i at index i and cities.get(i) holds
                // that province's city names, which is the two-level shape setPicker uses for
                // linked options.
                List<SArea> provinces = response.body().content;
                List<String> names = new ArrayList<>();
                List<List<String>> cities = new ArrayList<>();
                for (SArea province : provinces) {
                    names.add(province.name);
                    List<String> list = new ArrayList<>();
                    for (SArea city : province.children) {
                        list.add(city.name);
                    }
                    cities.add(list);
                }
                OptionsPickerView<String> options = new OptionsPickerBuilder(mContext, (o1, o2, o3, v) -> {
                    // o1 selects the province and o2 the city within it; only the city name is
                    // stored.
                    archive.put("city", cities.get(o1).get(o2));
                    cityTv.setText(cities.get(o1).get(o2));
                    // A new city clears hospital, department and doctor, since the hospital list
                    // depends on the city.
                    setHospital(null);
                }).build();
                options.setPicker(names, cities);
                options.show();
            }
        });
    }

    /**
     * 换医院时清空科室和医生
     */
    private void setHospital(GHospital hospital) {
        // Null clears the choice; otherwise the hospital id and name are stored, and the label is
        // empty when cleared.
        archive.put("hospitalId", hospital == null ? null : hospital.id);
        archive.put("hospitalName", hospital == null ? null : hospital.name);
        hospitalNameTv.setText(hospital == null ? "" : hospital.name);
        // Department and doctor belong to one hospital, so they are reset whenever the hospital
        // changes, including when it comes from the list result.
        archive.put("departmentId", null);
        archive.put("departmentName", null);
        departmentNameTv.setText("");
        setDoctor(null);
    }

    private void setDoctor(GDepartment doctor) {
        // Null clears the doctor in both the archive and the label.
        archive.put("doctorId", doctor == null ? null : doctor.id);
        archive.put("doctorName", doctor == null ? null : doctor.name);
        doctorNameTv.setText(doctor == null ? "" : doctor.name);
    }

    private void savePregnant() {
        // The text fields are read only here, at save time, not as they change.
        archive.put("chineseName", chineseNameEt.getText().toString());
        archive.put("emergencyContact", emergencyContactEt.getText().toString());
        archive.put("contactMobile", contactMobileEt.getText().toString());
        // The whole archive map, with every choice from steps one and two, is sent as one JSON
        // string.
        UserManager.savePregnant(this, GsonUtil.GsonString(archive), new DialogCallback<MyResponse<GPregnant>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<GPregnant>> response) {
                gPregnant = response.body().content;
                // The level, the factor list and the step are updated in this order; the factor
                // list request needs gPregnant, which is set on the line before.
                setRiskLevel();
                getRiskPregnantList();
                showStep(2);
            }
        });
    }

    private void getRiskPregnantList() {
        Map<String, String> map = new HashMap<>();
        map.put("pregnantId", gPregnant.id);
        // fillType is sent as the fixed string "1".
        map.put("fillType", "1");
        UserManager.getRiskPregnantList(this, map, new MyCallBack<MyResponse<List<GRiskPregnant>>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<List<GRiskPregnant>>> response) {
                // Replaces the grid contents, so each factor's existRisk highlighting matches the
                // server.
                mAdapter.refresh(response.body().content);
            }
        });
    }

    /**
     * 添加或删除一个高危因素，再刷新列表和风险等级
     */
    private void saveRiskPregnant(GRiskPregnant model) {
        // One callback serves both add and delete. After either succeeds, the factor list is
        // reloaded and the record is fetched again to pick up its recalculated risk level.
        MyCallBack<MyResponse<RiskPregnantParent>> callBack = new MyCallBack<MyResponse<RiskPregnantParent>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<RiskPregnantParent>> response) {
                getRiskPregnantList();
                UserManager.getGpregnant(EstablishArchivesActivity.this, new MyCallBack<MyResponse<GPregnant>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<GPregnant>> response) {
                        gPregnant = response.body().content;
                        setRiskLevel();
                    }
                });
            }
        };
        // A tap toggles the factor: a recorded one is deleted by its configId, and an unrecorded
        // one is added with its id and the archive's id.
        if (model.existRisk) {
            UserManager.deleteRiskPregnant(this, model.configId, callBack);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("riskId", model.id);
            map.put("pregnantId", gPregnant.id);
            UserManager.saveRiskPregnant(this, GsonUtil.GsonString(map), callBack);
        }
    }

    private void setRiskLevel() {
        // Any level outside 1 to 5 is shown as 1, so 0 or 7 displays the green low-risk entry,
        // while 3 gives gw_orange with "较高风险".
        int level = gPregnant.riskLevel >= 1 && gPregnant.riskLevel <= 5 ? gPregnant.riskLevel : 1;
        riskLevelIv.setImageResource(LEVEL_COLORS[level]);
        riskLevelTv.setText(LEVEL_NAMES[level]);
    }

    /**
     * 头像上传到七牛，成功后显示并记下地址
     */
    private void uploadAvatar(final String path) {
        // A fresh upload token is fetched from the server before each upload and passed to
        // UploadManager.
        UserManager.getQiNiuToken(this, new MyCallBack<MyResponse<String>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                Configuration.Builder builder = new Configuration.Builder();
                // 设置 swmbu.host 时上传到该地址的七牛表单上传
                String host = System.getProperty("swmbu.host");
                if (host != null) {
                    builder.zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "") + "qiniu/upload"}));
                }
                File file = new File(path);
                // The object key is the user id, a hyphen and the file name; for example user 7
                // and a.jpg give 7-a.jpg.
                String key = UserSp.getUserId(mContext) + "-" + file.getName();
                new UploadManager(builder.build()).put(file, key, response.body().content, (k, info, res) -> {
                    if (info.isOK()) {
                        // The stored URL uses the key echoed back in the upload response, and the
                        // local file is shown as the avatar only once the upload succeeds.
                        archive.put("imageUrl", Constants.QINIUYUN + res.optString("key"));
                        Glide.with(EstablishArchivesActivity.this).load(path).into(imageUrlCiv);
                    } else {
                        toastShort("上传失败");
                    }
                }, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_IMAGE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                // Only the first selected image is used.
                uploadAvatar(selectList.get(0).getPath());
            }
        } else if (requestCode == REQUEST_HOSPITAL) {
            // Goes through setHospital so that department and doctor are cleared for the new
            // hospital.
            setHospital((GHospital) data.getSerializableExtra("hospital"));
        }
    }
}
