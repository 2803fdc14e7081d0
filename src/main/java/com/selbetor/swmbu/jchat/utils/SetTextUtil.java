/*
 * Sets text without failing: a null view is skipped, and null text shows as empty.
 */
package com.selbetor.swmbu.jchat.utils;

import android.widget.TextView;

/**
 * 设置文字，控件或文字为空时不出错
 */
public class SetTextUtil {

    public static void setTextViewText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }
}
