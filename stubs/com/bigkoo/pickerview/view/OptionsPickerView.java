// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView): up to three
// platform NumberPicker wheels. setPicker links them (the second list is chosen by the first
// wheel, the third by the first two); setNPicker gives three independent lists. "确定" calls the
// listener with the three wheel indexes (0 for an unused wheel).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    // 联动时切换上一级是否把下一级还原到第一项
    private final boolean restoreItem;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<?> options2;
    private List<?> options3;
    private boolean linked;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean restoreItem,
                             int submitColor, int cancelColor, int buttonTextSize) {
        super(context, submitColor, cancelColor, buttonTextSize);
        this.listener = listener;
        this.restoreItem = restoreItem;
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(View.GONE);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linked) {
                fill(1, restoreItem ? 0 : wheels[1].getValue());
                fill(2, restoreItem ? 0 : wheels[2].getValue());
            }
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linked) {
                fill(2, restoreItem ? 0 : wheels[2].getValue());
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        set(true, options1Items, options2Items, options3Items);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        set(false, options1Items, options2Items, options3Items);
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        reload();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        reload();
    }

    @Override
    protected void returnData(View v) {
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
    }

    private void set(boolean linked, List<T> o1, List<?> o2, List<?> o3) {
        this.linked = linked;
        options1 = o1;
        options2 = o2;
        options3 = o3;
        reload();
    }

    private void reload() {
        for (int i = 0; i < 3; i++) {
            fill(i, selected[i]);
        }
    }

    /** 第 k 个滚轮的数据；联动时按前面滚轮的位置取 */
    private List<?> column(int k) {
        if (k == 0) {
            return options1;
        }
        List<?> list = k == 1 ? options2 : options3;
        for (int i = 0; linked && list != null && i < k; i++) {
            int index = wheels[i].getValue();
            list = index < list.size() ? (List<?>) list.get(index) : null;
        }
        return list;
    }

    private void fill(int k, int index) {
        NumberPicker wheel = wheels[k];
        List<?> list = column(k);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (list == null || list.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from String.valueOf of each item; the library shows getPickerViewText()
            // for items that implement its IPickerViewData.
            labels[i] = String.valueOf(list.get(i));
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(index, labels.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }
}
