/*
 * Turns on link movement handling at construction so that ClickableSpan regions in the text
 * receive taps.
 */
package com.selbetor.swmbu.widget.qmui.textview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字中的 ClickableSpan 可以点击的 TextView
 */
public class QMUISpanTouchFixTextView extends TextView {

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
