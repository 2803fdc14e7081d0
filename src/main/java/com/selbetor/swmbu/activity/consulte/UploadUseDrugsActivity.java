/*
 * Collects one medication entry (name, frequency, unit and dose) and returns it to the caller as a
 * UseDrugsObj. Two rows share one wheel picker, loaded either with the three-level frequency lists
 * or the one-level unit list. OptionsPickerViewType tells the picker's callback which of the two
 * is showing, and the callback writes the chosen text to that row's label and to useDrugsObj. The
 * OK button checks each field in turn and stops at the first gap with a toast. Otherwise it
 * finishes with result code 201 carrying the object.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.UseDrugsObj;
import com.selbetor.swmbu.base.BaseActivity;

import java.util.ArrayList;

public class UploadUseDrugsActivity extends BaseActivity {


    private OptionsPickerView dataOptions;
    /**
     * Shared between the row click handlers and the picker callback: 1 means the frequency lists
     * are loaded, 2 the unit list. Each handler must set it before showing the picker, or the
     * callback would read the wrong lists.
     */
    private int OptionsPickerViewType = 1;


    @BindView(R.id.add_use_drugs_rate_ll)
    LinearLayout add_use_drugs_rate_ll;
    @BindView(R.id.add_use_drugs_unit_ll)
    LinearLayout add_use_drugs_unit_ll;
    @BindView(R.id.upload_ok_bt)
    Button upload_ok_bt;
    @BindView(R.id.add_use_drugs_rate_tv)
    TextView add_use_drugs_rate_tv;
    @BindView(R.id.add_use_drugs_unit_tv)
    TextView add_use_drugs_unit_tv;
    @BindView(R.id.upload_use_drugs_name_et)
    EditText upload_use_drugs_name_et;
    @BindView(R.id.upload_use_drugs_quantity_et)
    EditText upload_use_drugs_quantity_et;

    /**
     * These start empty and only the picker callback or the OK handler fills them, so an empty
     * string means the field has not been set yet.
     */
    private String useDrugsNameStr = "";//药品名称
    private String useDrugsRateStr = "";//用药频率
    private String useDrugsUnitStr = "";//单位
    private int useDrugsNum = 0;//用药剂量
    /**
     * Created in initData and filled step by step by the picker callback and the OK handler before
     * being returned whole.
     */
    private UseDrugsObj useDrugsObj;

    /**
     * Parallel lists for the picker: the second and third levels are indexed by the positions
     * chosen on the levels above, as the callback does.
     */
    private ArrayList<String> useDrugsRateOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> useDrugsRateOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> useDrugsRateOptions3Items = new ArrayList<>();
    private ArrayList<String> useDrugsUnitOptions1Items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_use_drugs);
        ButterKnife.bind(this);
        initTopBar("上传用药");
        // The picker must exist before any row is tapped, and initData creates useDrugsObj and the
        // option lists that the callbacks read; all of this runs here before user input is
        // possible.
        initNoLinkPickView();
        initView();
        initData();
    }

    private void initView() {
        add_use_drugs_rate_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Reloads the picker with the frequency lists each time, since the unit row may
                // have loaded other data into the same picker.
                OptionsPickerViewType = 1;
                dataOptions.setPicker(useDrugsRateOptions1Items,
                        useDrugsRateOptions2Items,
                        useDrugsRateOptions3Items);
                dataOptions.show();


            }
        });

        add_use_drugs_unit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                OptionsPickerViewType = 2;
                // A single list gives a one-wheel picker for units.
                dataOptions.setPicker(useDrugsUnitOptions1Items);
                dataOptions.show();
            }
        });

        upload_ok_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                useDrugsNameStr = upload_use_drugs_name_et.getText().toString();
                String useDrugsNumStr = upload_use_drugs_quantity_et.getText().toString();
                // The name is stored at once; if a later check fails, the next tap simply stores
                // it again.
                if (useDrugsNameStr.equals("")) {
                    Toast.makeText(UploadUseDrugsActivity.this, "请输入药品名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    useDrugsObj.setDrugNames(useDrugsNameStr);
                }

                // Passes only after a frequency has been confirmed in the picker, since nothing
                // else sets this string.
                if (useDrugsRateStr.equals("")) {
                    Toast.makeText(UploadUseDrugsActivity.this, "请选择用药频率", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Likewise set only by the picker callback when the unit row was open.
                if (useDrugsUnitStr.equals("")) {
                    Toast.makeText(UploadUseDrugsActivity.this, "请选择用药单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (useDrugsNumStr.equals("")) {
                    Toast.makeText(UploadUseDrugsActivity.this, "请输入用药剂量", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Text that is not a whole int, such as "1.5" or anything above 2147483647, is
                    // refused and the entry stays on screen.
                    try {
                        useDrugsNum = Integer.parseInt(useDrugsNumStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(UploadUseDrugsActivity.this, "请输入正确的用药剂量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any value that parses is stored as it is, including "0" or "-2".
                    useDrugsObj.setEachDose(useDrugsNum);

                }
                Intent intent = new Intent();
                intent.putExtra("useDrugsObj", useDrugsObj);
                // The caller must match result code 201 and the extra key "useDrugsObj" to read
                // the entry back.
                setResult(201, intent);
                finish();
            }
        });
    }


    private void initData() {
        // A fresh object on every launch, so nothing from an earlier entry carries over.
        useDrugsObj = new UseDrugsObj();

        // Builds the frequency wheels by appending three choices per level: 一, 两 and 三, then 天, 周
        // and 月, then 1次, 2次 and 3次, so a picked position is the index of its text.
        for (int i = 0; i < 3; i++) {
            ArrayList<String> options2Item = new ArrayList<>();
            switch (i) {
                case 0:
                    useDrugsRateOptions1Items.add("一");
                    break;
                case 1:
                    useDrugsRateOptions1Items.add("两");
                    break;
                case 2:
                    useDrugsRateOptions1Items.add("三");
                    break;
            }
            for (int j = 0; j < 3; j++) {
                ArrayList<String> options3Item = new ArrayList<>();
                ArrayList<ArrayList<String>> options3 = new ArrayList<>();
                switch (j) {
                    case 0:
                        options2Item.add("天");
                        break;
                    case 1:
                        options2Item.add("周");
                        break;
                    case 2:
                        options2Item.add("月");
                        break;
                }
                for (int x = 0; x < 3; x++) {
                    switch (x) {
                        case 0:
                            options3Item.add("1次");
                            break;
                        case 1:
                            options3Item.add("2次");
                            break;
                        case 2:
                            options3Item.add("3次");
                            break;
                    }
                    options3.add(options3Item);

                }
                useDrugsRateOptions2Items.add(options2Item);
                useDrugsRateOptions3Items.add(options3);
            }
        }

        // Five units appended in wheel order; position 0 is 微克.
        useDrugsUnitOptions1Items.add("微克");
        useDrugsUnitOptions1Items.add("毫克");
        useDrugsUnitOptions1Items.add("毫升");
        useDrugsUnitOptions1Items.add("克");
        useDrugsUnitOptions1Items.add("片");
    }

    /**
     * Builds the one picker both rows use; the callback receives the three selected positions and
     * reads them against the lists that OptionsPickerViewType says were loaded.
     */
    private void initNoLinkPickView() {
        //不联动效果
        dataOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            switch (OptionsPickerViewType) {
                // Positions 1, 2 and 0 give 两 + 月 + 1次, the text "两月1次", which is shown on the
                // rate label and stored as the frequency.
                case 1:
                    useDrugsRateStr = useDrugsRateOptions1Items.get(options1) + useDrugsRateOptions2Items.get(options1).get(option2) + useDrugsRateOptions3Items.get(options1).get(option2).get(options3);
                    add_use_drugs_rate_tv.setText(useDrugsRateStr);
                    useDrugsObj.setDrugUseFrequency(useDrugsRateStr);
                    break;
                case 2:
                    // Only the first position matters here; position 1, for example, gives 毫克.
                    useDrugsUnitStr = useDrugsUnitOptions1Items.get(options1);
                    add_use_drugs_unit_tv.setText(useDrugsUnitStr);
                    useDrugsObj.setUnit(useDrugsUnitStr);
                    break;

            }
        }).isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setDividerColor(ContextCompat.getColor(mContext, R.color.gray2))//设置分割线的颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black1))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.black1))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.black2))
                .setContentTextSize(20)
                .setSubCalSize(14)
                .setContentTextSize(20)
                .build();
    }


}
