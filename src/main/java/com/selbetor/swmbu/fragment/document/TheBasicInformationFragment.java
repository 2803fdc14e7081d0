/*
 * Shows and edits a user's basic profile, held as one SUsersInfo record in info. getDatas loads
 * the record through UserManager, and fillData writes it into the labels, turning stored
 * dictionary codes into display text with the inherited lookup. Tapping a label opens either a
 * single-column dictionary picker or the address picker. The shared fields dataType and
 * addressType remember which label was tapped, so the dataSelect and addressSelect callbacks write
 * the choice back into info and refresh that label. save copies the two text inputs into info and
 * posts the whole record as JSON.
 */
package com.selbetor.swmbu.fragment.document;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.SDictionary;
import com.selbetor.swmbu.model.SUsersInfo;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.StringUtil;
import com.selbetor.swmbu.utils.qmui.QMUIKeyboardHelper;

import java.util.List;

/**
 * 基本信息
 */
public class TheBasicInformationFragment extends BaseDocumentFragment {
    /**
     * Used both as the tag handed to UserManager with each request and as the key passed to
     * cancelTag in onDestroyView.
     */
    private static final String TAG = "TheBasicInformationFragment";
    @BindView(R.id.idTypeTv)
    TextView idTypeTv;
    @BindView(R.id.idNumberEt)
    EditText idNumberEt;
    @BindView(R.id.nationalityTv)
    TextView nationalityTv;
    @BindView(R.id.ethnicTv)
    TextView ethnicTv;
    @BindView(R.id.educationTv)
    TextView educationTv;
    @BindView(R.id.careerTv)
    TextView careerTv;
    @BindView(R.id.jiguanTv)
    TextView jiguanTv;
    @BindView(R.id.householdRegistrationTypeTv)
    TextView householdRegistrationTypeTv;
    @BindView(R.id.householdaddressTv)
    TextView householdaddressTv;
    @BindView(R.id.addressPTv)
    TextView addressPTv;
    @BindView(R.id.addressEt)
    EditText addressEt;
    Unbinder unbinder;

    /**
     * Which dictionary list the open picker shows, 0 to 5 in the order of getSDictionaryDatas; set
     * by showDataOptions and read back in dataSelect.
     */
    private int dataType;
    /**
     * Which field pair the address picker fills (0, 1 or 2, see addressSelect); set by
     * showAddressOptions.
     */
    private int addressType;
    public TheBasicInformationFragment() {
    }

    /**
     * Null until getDatas succeeds; save and onViewClicked return early while it is null, and the
     * picker callbacks write into it.
     */
    private SUsersInfo info;

    @Override
    protected void getDatas() {
        // Only a successful response sets info and fills the screen, so after a failed request
        // info stays null and taps and save do nothing.
        UserManager.getUserInfo(TAG,
                new MyCallBack<MyResponse<SUsersInfo>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<SUsersInfo>> response) {
                        info = response.body().content;
                        fillData();
                    }
                });
    }

    private void fillData() {
        // The response can arrive after onDestroyView, when unbind has set the bound views to
        // null; this check skips filling then.
        if (idTypeTv == null) return;
        // Dictionary-backed fields hold a code, which getTextFormDictionaryAll maps to text using
        // the matching inherited list.
        idTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhengjianleixing, info.idType));
        idNumberEt.setText(info.idNumber);
        nationalityTv.setText(getTextFormDictionaryAll(sDictionaryAll.guoji, info.nationality));
        ethnicTv.setText(getTextFormDictionaryAll(sDictionaryAll.minzu, info.ethnic));
        educationTv.setText(getTextFormDictionaryAll(sDictionaryAll.wenhuachengdu, info.education));
        careerTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhiye, info.career));
        // Joins province and city with no separator, using an empty string for each part
        // StringUtil.isEmpty reports empty; for example, a province with no city shows the
        // province alone.
        addressPTv.setText(String.format("%s%s",
                StringUtil.isEmpty(info.addressProvince) ? "" : info.addressProvince,
                StringUtil.isEmpty(info.addressCity) ? "" : info.addressCity
        ));
        jiguanTv.setText(String.format("%s%s",
                StringUtil.isEmpty(info.province) ? "" : info.province,
                StringUtil.isEmpty(info.cities) ? "" : info.cities
        ));
        householdRegistrationTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.hujileixing, info.householdRegistrationType));
        householdaddressTv.setText(String.format("%s%s",
                StringUtil.isEmpty(info.householdProvince) ? "" : info.householdProvince,
                StringUtil.isEmpty(info.householdCity) ? "" : info.householdCity
        ));
        addressEt.setText(info.address);
    }

    @Override
    public void save() {
        // Nothing is saved until getDatas has loaded info. Only the two EditTexts are copied here.
        // Picker fields were already written into info by dataSelect and addressSelect.
        if (info == null) return;
        // If info.idNumber is null, equals returns false and the current text, possibly empty, is
        // stored.
        if (!idNumberEt.getText().toString().equals(info.idNumber)) {
            info.idNumber = idNumberEt.getText().toString();
        }
        if (!addressEt.getText().toString().equals(info.address)) {
            info.address = addressEt.getText().toString();
        }
        // The whole record, including picker choices made since loading, is serialised by GsonUtil
        // and sent in one request.
        UserManager.savingBaseInfo(TAG, GsonUtil.GsonString(info), new DialogCallback<MyResponse>(getContext()) {
            @Override
            public void onSuccess(Response<MyResponse> response) {
                toastShort("保存成功");
            }
        });
    }

    @OnClick({R.id.idTypeTv, R.id.nationalityTv, R.id.ethnicTv, R.id.educationTv, R.id.careerTv, R.id.jiguanTv, R.id.householdRegistrationTypeTv, R.id.householdaddressTv, R.id.addressPTv})
    public void onViewClicked(View view) {
        // Hides the soft keyboard left open by the EditTexts before a picker is shown. The pickers
        // write into info, so none opens before it is loaded.
        QMUIKeyboardHelper.hideKeyboard(view);
        if (info == null) return;
        // Dictionary pickers use indexes 0 to 5; the address picker uses 0 for jiguanTv, 1 for
        // householdaddressTv and 2 for addressPTv.
        switch (view.getId()) {
            case R.id.idTypeTv:
                showDataOptions(0);
                break;
            case R.id.nationalityTv:
                showDataOptions(1);
                break;
            case R.id.ethnicTv:
                showDataOptions(2);
                break;
            case R.id.educationTv:
                showDataOptions(3);
                break;
            case R.id.careerTv:
                showDataOptions(4);
                break;
            case R.id.householdRegistrationTypeTv:
                showDataOptions(5);
                break;
            case R.id.householdaddressTv:
                showAddressOptions(1);
                break;
            case R.id.addressPTv:
                showAddressOptions(2);
                break;
            case R.id.jiguanTv:
                showAddressOptions(0);
                break;
        }
    }

    /**
     * The index is stored before the picker opens, because dataSelect, called later when the user
     * confirms, has no other way to know which list the chosen position belongs to.
     */
    private void showDataOptions(int dataType) {
        this.dataType = dataType;
        List<SDictionary> options = getSDictionaryDatas();
        if (options != null) {
            dataOptions.setNPicker(options, null, null);
            dataOptions.show();
        } else {
            toastShort("数据错误");
        }
    }

    /**
     * Returns null for an index outside 0 to 5, or when the inherited dictionary has no list for
     * that kind; showDataOptions turns that into an error toast.
     */
    private List<SDictionary> getSDictionaryDatas() {
        List<SDictionary> options = null;
        switch (dataType) {
            case 0:
                options = sDictionaryAll.zhengjianleixing;
                break;
            case 1:
                options = sDictionaryAll.guoji;
                break;
            case 2:
                options = sDictionaryAll.minzu;
                break;
            case 3:
                options = sDictionaryAll.wenhuachengdu;
                break;
            case 4:
                options = sDictionaryAll.zhiye;
                break;
            case 5:
                options = sDictionaryAll.hujileixing;
                break;
        }
        return options;
    }

    /**
     * Only one column was given to the picker, so options1 indexes the same list showDataOptions
     * supplied. Its value is the code stored in info, and the label is rebuilt from that code the
     * same way fillData does it.
     */
    @Override
    protected void dataSelect(int options1, int options2, int options3) {
        switch (dataType) {
            case 0:
                info.idType = sDictionaryAll.zhengjianleixing.get(options1).value;
                idTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhengjianleixing, info.idType));
                break;
            case 1:
                info.nationality = sDictionaryAll.guoji.get(options1).value;
                nationalityTv.setText(getTextFormDictionaryAll(sDictionaryAll.guoji, info.nationality));
                break;
            case 2:
                info.ethnic = sDictionaryAll.minzu.get(options1).value;
                ethnicTv.setText(getTextFormDictionaryAll(sDictionaryAll.minzu, info.ethnic));
                break;
            case 3:
                info.education = sDictionaryAll.wenhuachengdu.get(options1).value;
                educationTv.setText(getTextFormDictionaryAll(sDictionaryAll.wenhuachengdu, info.education));
                break;
            case 4:
                info.career = sDictionaryAll.zhiye.get(options1).value;
                careerTv.setText(getTextFormDictionaryAll(sDictionaryAll.zhiye, info.career));
                break;
            case 5:
                info.householdRegistrationType = sDictionaryAll.hujileixing.get(options1).value;
                householdRegistrationTypeTv.setText(getTextFormDictionaryAll(sDictionaryAll.hujileixing, info.householdRegistrationType));
                break;
        }
    }

    /**
     * addressType is set first so addressSelect routes the result. When the inherited picker has
     * not been created yet, initAddressPickerView is called instead of show.
     */
    private void showAddressOptions(int type) {
        addressType = type;
        if (addressOptions != null) {
            addressOptions.show();
        } else {
            initAddressPickerView();
        }

    }

    /**
     * Overwrites both province and city of the pair chosen by addressType; any other value leaves
     * info unchanged.
     */
    @Override
    protected void addressSelect(String province, String cities) {
        if (addressType == 0) {
            info.province = province;
            info.cities = cities;
            jiguanTv.setText(String.format("%s%s", info.province, info.cities));
        } else if (addressType == 1) {
            info.householdProvince = province;
            info.householdCity = cities;
            householdaddressTv.setText(String.format("%s%s", info.householdProvince, info.householdCity));
        } else if (addressType == 2) {
            info.addressProvince = province;
            info.addressCity = cities;
            addressPTv.setText(String.format("%s%s", info.addressProvince, info.addressCity));
        }
    }

    /**
     * ButterKnife must bind after the superclass builds the view, because it looks the views up by
     * id inside it; the returned Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding nulls the view fields, and cancelling by TAG stops outstanding requests so their
     * callbacks do not touch the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    protected boolean isSaveShow() {
        return true;
    }

    @Override
    public int initViewId() {
        return R.layout.fragment_the_basic_information;
    }
}
