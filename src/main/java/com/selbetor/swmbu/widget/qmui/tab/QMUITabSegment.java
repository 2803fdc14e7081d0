/*
 * Builds a horizontally scrolling row of text tabs inside a LinearLayout. addTab appends a tab
 * whose click calls selectTab with the position the tab had when it was added. selectTab recolours
 * every tab and then notifies each registered listener, so listeners fire for user clicks and for
 * selection from code alike.
 */
package com.selbetor.swmbu.widget.qmui.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetor.swmbu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的一排标签，选中的标签为主题色
 */
public class QMUITabSegment extends HorizontalScrollView {

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** 去掉全部标签 */
    public void reset() {
        container.removeAllViews();
    }

    public void addTab(Tab tab) {
        // Twelve density-independent pixels: at density 3 this gives 36 px of padding on the sides
        // and 18 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView tv = new TextView(getContext());
        tv.setText(tab.text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, padding / 2, padding, padding / 2);
        tv.setTextColor(getResources().getColor(R.color.black2));
        // Read before addView, so the first tab gets 0; after reset the count starts again from 0.
        final int index = container.getChildCount();
        tv.setOnClickListener(v -> selectTab(index));
        container.addView(tv);
    }

    public void selectTab(int index) {
        // An out-of-range index, including any call made while there are no tabs, changes nothing
        // and notifies no one.
        if (index < 0 || index >= container.getChildCount()) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.black2));
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(index);
        }
    }
}
