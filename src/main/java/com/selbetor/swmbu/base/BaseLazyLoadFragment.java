/*
 * Defers a fragment's data loading until it is visible to the user and has a view, then runs
 * `initData` once per created view. The check runs on `onResume` and on visibility changes while
 * resumed, and the `loaded` flag, reset in `onCreateView`, stops repeats.
 */
package com.selbetor.swmbu.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载：页面第一次显示时才调用 initData（每次重建视图后重新计算）
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset so that a recreated view loads its data again.
        loaded = false;
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the fragment is resumed; those are left for
        // `onResume` to handle.
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!loaded && getUserVisibleHint() && getView() != null) {
            loaded = true;
            initData();
        }
    }

    /**
     * Subclasses inflate and return their layout here.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }
}
