// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.builder.TimePickerBuilder): keeps what
// the app sets and builds a TimePickerView. Wheel colours, divider colour and wheel text size only
// style the original wheels and are ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    // 默认只选年月日
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;
    private int submitColor = 0xFF057DFF;
    private int cancelColor = 0xFF057DFF;
    private int subCalSize = 17;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** 可选范围，null 表示该端不限 */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        subCalSize = size;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, startDate, endDate, submitColor, cancelColor, subCalSize);
    }
}
