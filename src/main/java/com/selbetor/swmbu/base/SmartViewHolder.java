/*
 * Wraps a list row view and caches its children by id, so repeated binds skip `findViewById`.
 * Chained setters set text, text color, background and visibility on those children.
 */
package com.selbetor.swmbu.base;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 列表项的 View 缓存，setter 可链式调用
 */
public class SmartViewHolder {

    public final View itemView;
    /**
     * Keyed by view id and filled lazily by `getView`.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SmartViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        // A miss, including a cached null for an id that is absent from the row, falls through to
        // `findViewById` again.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong type fails with `ClassCastException` where the
        // result is used.
        return (V) view;
    }

    public SmartViewHolder text(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /**
     * Resolves the color resource through the row's context before applying it.
     */
    public SmartViewHolder textColorId(@IdRes int id, @ColorRes int colorId) {
        ((TextView) getView(id)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
        return this;
    }

    public SmartViewHolder backgroundResource(@IdRes int id, @DrawableRes int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public SmartViewHolder backgroundColor(@IdRes int id, @ColorRes int colorId) {
        getView(id).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorId));
        return this;
    }

    public SmartViewHolder setVisible(@IdRes int id, boolean visible) {
        // false uses `GONE`, so the hidden view takes no space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
