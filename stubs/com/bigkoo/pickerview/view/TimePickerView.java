// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.TimePickerView): a platform
// DatePicker in spinner mode (year/month/day, kept inside the range) and two NumberPickers for hour
// and minute, each shown as the type array says. "确定" calls the listener with the picked Date;
// fields that are not shown, and seconds, are 0.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final boolean[] type;

    /** type: 年、月、日、时、分、秒是否显示 */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate,
                          Calendar endDate, int submitColor, int cancelColor, int buttonTextSize) {
        super(context, submitColor, cancelColor, buttonTextSize);
        this.listener = listener;
        this.type = type;
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        // 初始为当前时间，超出范围时落在边界上
        Calendar now = Calendar.getInstance();
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        hourPicker = wheel(23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = wheel(59, now.get(Calendar.MINUTE));
        // Any one of the year, month or day flags shows the whole DatePicker, so {true, true,
        // false, …} still shows a day column; the library hides each of those wheels on its own.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(type[3] ? View.VISIBLE : View.GONE);
        // type[5] is never read, so no seconds wheel appears, unlike the library.
        minutePicker.setVisibility(type[4] ? View.VISIBLE : View.GONE);
        wheelsLayout.addView(datePicker);
        wheelsLayout.addView(hourPicker);
        wheelsLayout.addView(minutePicker);
    }

    @Override
    protected void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                type[3] ? hourPicker.getValue() : 0, type[4] ? minutePicker.getValue() : 0, 0);
        listener.onTimeSelect(c.getTime(), v);
    }

    private NumberPicker wheel(int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(i -> String.format("%02d", i));
        picker.setValue(value);
        return picker;
    }
}
