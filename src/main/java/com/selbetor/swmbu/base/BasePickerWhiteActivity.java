/*
 * White-bar activity that builds a two-column number picker in `onCreate` and passes the chosen
 * column indexes to `pickerSelect`.
 */
package com.selbetor.swmbu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selbetor.swmbu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数值选择器的白色页面：dataOptions 为整数（下标即数值）和一位小数两列，选中后回调 pickerSelect
 */
public abstract class BasePickerWhiteActivity extends BaseWhiteActivity {

    protected OptionsPickerView dataOptions;
    protected List<String> integers = new ArrayList<>();
    protected List<String> decimals = new ArrayList<>();

    /** 选择器类型，1：整数 + 小数 */
    protected abstract int initType();

    /**
     * Receives the selected index of each column rather than its text.
     */
    protected void pickerSelect(int i1, int i2, int i3) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each index equals its value: 301 entries, from "0" at index 0 to "300" at index 300.
        for (int i = 0; i <= 300; i++) {
            integers.add(String.valueOf(i));
        }
        // Tenths from ".0" to ".9"; together with the integer column, indexes 36 and 5 read as
        // 36.5.
        for (int i = 0; i <= 9; i++) {
            decimals.add("." + i);
        }
        dataOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> pickerSelect(options1, options2, options3))
                .setDividerColor(ContextCompat.getColor(this, R.color.gray2))
                .setSubmitColor(ContextCompat.getColor(this, R.color.black1))
                .setCancelColor(ContextCompat.getColor(this, R.color.black1))
                .build();
        // Only type 1 fills the columns; any other `initType` leaves the picker without data.
        if (initType() == 1) {
            dataOptions.setNPicker(integers, decimals, null);
        }
    }
}
