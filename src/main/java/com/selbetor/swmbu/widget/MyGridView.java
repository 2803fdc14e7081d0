package com.selbetor.swmbu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动、展开全部条目的 GridView
 */
public class MyGridView extends ScrollGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
