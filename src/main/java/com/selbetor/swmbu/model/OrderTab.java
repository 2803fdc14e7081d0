package com.selbetor.swmbu.model;

import android.support.annotation.StringRes;

/**
 * 订单列表的一个标签：页面类和标题
 */
public class OrderTab {
    private final Class<?> fragment;
    private final int title;

    public OrderTab(Class<?> fragment, @StringRes int title) {
        this.fragment = fragment;
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
