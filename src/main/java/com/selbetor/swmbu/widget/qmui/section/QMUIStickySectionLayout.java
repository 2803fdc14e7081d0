/*
 * Wraps a RecyclerView that fills this frame and forwards the layout manager and adapter to it.
 * Callers must set both before rows appear, since a RecyclerView lays out nothing without a layout
 * manager.
 */
package com.selbetor.swmbu.widget.qmui.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 放分组列表的布局（内含 RecyclerView）；组头不吸顶（现有页面都传 sticky=false）
 */
public class QMUIStickySectionLayout extends FrameLayout {

    private final RecyclerView mRecyclerView;

    public QMUIStickySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created in code, so no layout XML is needed for it.
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(QMUIStickySectionAdapter adapter, boolean sticky) {
        mRecyclerView.setAdapter(adapter);
    }
}
