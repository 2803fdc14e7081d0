/*
 * Edits the husband's record for the pregnancy passed in the `gProperty` argument. After the base
 * loads the dictionaries, `getDatas` fetches the record into `info` and `fillData` shows it,
 * mapping dictionary codes to names and comma-separated habit codes to selections in a grid.
 * Pickers and habit taps write into `info` and the views at once, while the free-text fields are
 * copied into `info` only when `save()` sends it as JSON. Clicks and saves do nothing until `info`
 * has loaded.
 */
package com.selbetor.swmbu.fragment.document;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GPregnant;
import com.selbetor.swmbu.model.HusbandInfo;
import com.selbetor.swmbu.model.SDictionary;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.qmui.QMUIKeyboardHelper;
import com.selbetor.swmbu.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 丈夫信息
 */
public class HusbandInformationFragment extends BaseDocumentFragment {
    private static final String TAG = "HusbandInformationFragment";
    @BindView(R.id.chineseNameEt)
    EditText chineseNameEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.idTypeTv)
    TextView idTypeTv;
    @BindView(R.id.idNumberTv)
    EditText idNumberEt;
    @BindView(R.id.nationalityTv)
    TextView nationalityTv;
    @BindView(R.id.jiguanTv)
    TextView jiguanTv;
    @BindView(R.id.ethnicTv)
    TextView ethnicTv;
    @BindView(R.id.educationTv)
    TextView educationTv;
    @BindView(R.id.householdaddressTv)
    TextView householdaddressTv;
    @BindView(R.id.householdRegistrationTypeTv)
    TextView householdRegistrationTypeTv;
    @BindView(R.id.careerTv)
    TextView careerTv;
    @BindView(R.id.husbandWorkplaceEt)
    EditText husbandWorkplaceEt;
    @BindView(R.id.disgustingHabitIv)
    ImageView disgustingHabitIv;
    @BindView(R.id.disgustingHabitGv)
    ScrollGridView disgustingHabitGv;
    @BindView(R.id.disgustingHabitEt)
    EditText disgustingHabitEt;
    Unbinder unbinder;

    /**
     * Record from the server; it is null until `getDatas` succeeds, and it is the object that
     * `save()` sends.
     */
    private HusbandInfo info;
    //当前选择器对应的控件id和字典
    private int dataType;
    /**
     * Dictionary list shown in that picker, indexed by `dataSelect`.
     */
    private List<SDictionary> dataList;
    //true 为籍贯，false 为户籍地址
    private boolean jiguan;
    //选中的不良嗜好
    private List<String> habits = new ArrayList<>();
    /**
     * Built in `initData`; `fillData` calls `refresh` on it with the habit dictionary.
     */
    private BaseRecyclerAdapter<SDictionary> habitAdapter;

    @Override
    protected void initData() {
        // Starts the dictionary request first; the adapter is created right after, in the same
        // call.
        super.initData();
        // A row is styled as selected when its code is in `habits`.
        habitAdapter = new BaseRecyclerAdapter<SDictionary>(R.layout.item_risk_pregnant) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SDictionary model, int position) {
                boolean selected = habits.contains(model.value);
                holder.backgroundResource(R.id.nameTv, selected ? R.drawable.btn_gaowei_selected : R.drawable.btn_gaowei_normal);
                holder.textColorId(R.id.nameTv, selected ? R.color.red1 : R.color.black2);
                holder.text(R.id.nameTv, model.name);
            }
        }.setOnItemClickListener((parent, view, position, id) -> {
            // Taps toggle a code. `remove` returns false when the code was absent, so it is added
            // instead; for example, `habits` ["1"] becomes [] on tapping "1" and ["1", "2"] on
            // tapping "2".
            String value = habitAdapter.get(position).value;
            if (!habits.remove(value)) {
                habits.add(value);
            }
            // Redraws every row so it reflects the new selection.
            habitAdapter.notifyListDataSetChanged();
        });
        disgustingHabitGv.setAdapter(habitAdapter);
    }

    @Override
    protected void getDatas() {
        // The host must pass a `GPregnant` under "gProperty"; its id selects which husband record
        // is fetched.
        GPregnant gPregnant = (GPregnant) getArguments().getSerializable("gProperty");
        Map<String, String> map = new HashMap<>();
        map.put("pregnantId", gPregnant.id);
        UserManager.getHusbandInfo(TAG, map, new MyCallBack<MyResponse<HusbandInfo>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<HusbandInfo>> response) {
                info = response.body().content;
                fillData();
            }
        });
    }

    private void fillData() {
        // Returns if the bound views are gone, which happens when the response comes after
        // `onDestroyView`.
        if (chineseNameEt == null) return;
        chineseNameEt.setText(info.chineseName);
        mobileEt.setText(info.mobile);
        birthdayTv.setText(info.birthday);
        // Dictionary fields store codes; missing or unknown codes show as empty text.
        idTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhengjianleixing, info.idType));
        idNumberEt.setText(info.idNumber);
        nationalityTv.setText(getTextFormDictionaryAll(sDictionaryAll.guoji, info.nationality));
        ethnicTv.setText(getTextFormDictionaryAll(sDictionaryAll.minzu, info.ethnic));
        educationTv.setText(getTextFormDictionaryAll(sDictionaryAll.wenhuachengdu, info.education));
        careerTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhiye, info.career));
        householdRegistrationTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.hujileixing, info.householdRegistrationType));
        jiguanTv.setText(join(info.province, info.cities));
        householdaddressTv.setText(join(info.householdProvince, info.householdCity));
        husbandWorkplaceEt.setText(info.husbandWorkplace);
        disgustingHabitEt.setText(info.disgustingHabitOther);
        // Splits "1,3" into ["1", "3"], wrapped in a new `ArrayList` because the `Arrays.asList`
        // view cannot grow or shrink when rows are tapped; an empty or null string gives an empty
        // list.
        habits = TextUtils.isEmpty(info.disgustingHabit) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(info.disgustingHabit.split(",")));
        // Refreshes after `habits` is set, so the rows bind against the loaded selection.
        habitAdapter.refresh(sDictionaryAll.buliangshihao);
    }

    private static String join(String province, String city) {
        // Null parts become empty and no separator is added: ("A", null) gives "A", and two nulls
        // give "".
        return (province == null ? "" : province) + (city == null ? "" : city);
    }

    @Override
    public void save() {
        // Nothing is saved, and no picker opens, until getDatas has loaded info.
        if (info == null) return;
        // Only the text fields are read here; picker fields and the birthday were already written
        // into `info` when chosen.
        info.chineseName = chineseNameEt.getText().toString();
        info.mobile = mobileEt.getText().toString();
        info.idNumber = idNumberEt.getText().toString();
        info.husbandWorkplace = husbandWorkplaceEt.getText().toString();
        info.disgustingHabitOther = disgustingHabitEt.getText().toString();
        // Joins the codes back together, so ["1", "3"] becomes "1,3", the same format that
        // `fillData` splits.
        info.disgustingHabit = TextUtils.join(",", habits);
        UserManager.saveHusbandInfo(TAG, GsonUtil.GsonString(info), new DialogCallback<MyResponse>(getContext()) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                toastShort("保存成功");
            }
        });
    }

    @OnClick({R.id.birthdayTv, R.id.idTypeTv, R.id.nationalityTv, R.id.jiguanTv, R.id.ethnicTv, R.id.educationTv, R.id.householdaddressTv, R.id.householdRegistrationTypeTv, R.id.careerTv, R.id.disgustingHabitLl})
    public void onViewClicked(View view) {
        // The keyboard is hidden even when `info` has not loaded yet.
        QMUIKeyboardHelper.hideKeyboard(view);
        if (info == null) return;
        switch (view.getId()) {
            case R.id.birthdayTv:
                new TimePickerBuilder(mContext, (date, v) -> {
                    // Stored in `info` as yyyy-MM-dd text and shown as it is.
                    info.birthday = TimeUtil.convertTime("yyyy-MM-dd", date);
                    birthdayTv.setText(info.birthday);
                }).build().show();
                break;
            case R.id.idTypeTv:
                showDataOptions(view.getId(), sDictionaryAll.zhengjianleixing);
                break;
            case R.id.nationalityTv:
                showDataOptions(view.getId(), sDictionaryAll.guoji);
                break;
            case R.id.ethnicTv:
                showDataOptions(view.getId(), sDictionaryAll.minzu);
                break;
            case R.id.educationTv:
                showDataOptions(view.getId(), sDictionaryAll.wenhuachengdu);
                break;
            case R.id.careerTv:
                showDataOptions(view.getId(), sDictionaryAll.zhiye);
                break;
            case R.id.householdRegistrationTypeTv:
                showDataOptions(view.getId(), sDictionaryAll.hujileixing);
                break;
            case R.id.jiguanTv:
            case R.id.householdaddressTv:
                // Remembers which address field was tapped, so `addressSelect` knows whether to
                // fill the native place or the household address.
                jiguan = view.getId() == R.id.jiguanTv;
                // A built picker is reused; the first tap loads the area list and shows the picker
                // when the list arrives.
                if (addressOptions != null) {
                    addressOptions.show();
                } else {
                    initAddressPickerView();
                }
                break;
            case R.id.disgustingHabitLl:
                //展开或收起不良嗜好
                boolean show = disgustingHabitGv.getVisibility() != View.VISIBLE;
                // Toggles on the grid's current visibility, and the arrow icon turns 180 degrees
                // while the grid is open.
                disgustingHabitGv.setVisibility(show ? View.VISIBLE : View.GONE);
                disgustingHabitIv.setRotation(show ? 180 : 0);
                break;
        }
    }

    private void showDataOptions(int dataType, List<SDictionary> list) {
        // A missing dictionary list shows an error toast instead of opening the picker.
        if (list == null) {
            toastShort("数据错误");
            return;
        }
        this.dataType = dataType;
        dataList = list;
        // Refills the picker with this field's list on each tap, because all six dictionary fields
        // share one picker.
        dataOptions.setNPicker(list, null, null);
        dataOptions.show();
    }

    @Override
    protected void dataSelect(int options1, int options2, int options3) {
        // `options1` indexes `dataList`, the list last passed to `showDataOptions`.
        String value = dataList.get(options1).value;
        String name = dataList.get(options1).name;
        // The code is stored in `info` and the name is shown; a `dataType` outside these six ids
        // does nothing.
        switch (dataType) {
            case R.id.idTypeTv:
                info.idType = value;
                idTypeTv.setText(name);
                break;
            case R.id.nationalityTv:
                info.nationality = value;
                nationalityTv.setText(name);
                break;
            case R.id.ethnicTv:
                info.ethnic = value;
                ethnicTv.setText(name);
                break;
            case R.id.educationTv:
                info.education = value;
                educationTv.setText(name);
                break;
            case R.id.careerTv:
                info.career = value;
                careerTv.setText(name);
                break;
            case R.id.householdRegistrationTypeTv:
                info.householdRegistrationType = value;
                householdRegistrationTypeTv.setText(name);
                break;
        }
    }

    @Override
    protected void addressSelect(String province, String city) {
        // true fills `province` and `cities`; false fills the household province and city.
        if (jiguan) {
            info.province = province;
            info.cities = city;
            jiguanTv.setText(join(province, city));
        } else {
            info.householdProvince = province;
            info.householdCity = city;
            householdaddressTv.setText(join(province, city));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base inflates the layout and resets the load flag, and binding follows because the
        // views exist only after that.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which `fillData` checks, and `cancelTag` stops pending
        // requests made with `TAG`.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    protected boolean isSaveShow() {
        // This tab always offers a save button.
        return true;
    }

    @Override
    public int initViewId() {
        return R.layout.fragment_husband_information;
    }
}
