/*
 * Generic `BaseAdapter` for `ListView` and `GridView` that keeps its own copy of the items and
 * inflates one layout per row. `getView` reuses a `SmartViewHolder` stored in the row's tag and
 * hands it, with the item, to the subclass's `onBindViewHolder`. `refresh` replaces the items and
 * `loadMore` appends to them, and both notify the view.
 */
package com.selbetor.swmbu.base;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表通用适配器（ListView / GridView）
 */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter {

    private final int mLayoutId;
    private final List<T> mList;
    private AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this(null, layoutId);
    }

    public BaseRecyclerAdapter(Collection<T> collection, @LayoutRes int layoutId) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // the adapter; null starts an empty list.
        mList = collection == null ? new ArrayList<T>() : new ArrayList<>(collection);
        mLayoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        // Recycled rows keep their holder in the tag, so each row is inflated and wrapped only
        // once.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            holder = new SmartViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SmartViewHolder) convertView.getTag();
        }
        // The listener is set on the parent `AdapterView`, not on row views, and is reapplied on
        // each `getView`; its position argument matches this adapter's indexes.
        if (mListener != null && parent instanceof AdapterView) {
            ((AdapterView<?>) parent).setOnItemClickListener(mListener);
        }
        onBindViewHolder(holder, mList.get(position), position);
        return convertView;
    }

    public T get(int index) {
        return mList.get(index);
    }

    public List<T> getDatas() {
        // Returns the live list; changes made through it need `notifyListDataSetChanged` to show.
        return mList;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // A null collection leaves the list empty.
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }
}
