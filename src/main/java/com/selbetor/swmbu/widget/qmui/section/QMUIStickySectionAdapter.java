/*
 * Flattens a list of groups into RecyclerView rows: for each group, one header row followed by its
 * visible item rows. Creation and binding are routed to subclass hooks by row kind. setData must
 * run before the list asks for rows, because it rebuilds the position table that getItemViewType,
 * onBindViewHolder and getItemCount all index into.
 */
package com.selbetor.swmbu.widget.qmui.section;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的适配器：每组一个组头，其后是该组的条目
 */
public abstract class QMUIStickySectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>, VH extends QMUIStickySectionAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<QMUISection<H, T>> sections = new ArrayList<>();
    /** 每个位置对应的组和条目下标（条目下标 -1 为组头） */
    private final List<int[]> positions = new ArrayList<>();

    public void setData(List<QMUISection<H, T>> data, boolean animate) {
        sections.clear();
        positions.clear();
        // Example: a group with two items followed by a folded group yields
        // {0,-1},{0,0},{0,1},{1,-1}. getItemCount is then 4, and row 3 binds as the second header.
        for (int s = 0; s < data.size(); s++) {
            sections.add(data.get(s));
            positions.add(new int[]{s, -1});
            for (int i = 0; i < data.get(s).getItemCount(); i++) {
                positions.add(new int[]{s, i});
            }
        }
        // The whole table is replaced, so only a full refresh keeps the rows already on screen
        // consistent with it.
        notifyDataSetChanged();
    }

    protected abstract VH onCreateSectionHeaderViewHolder(@NonNull ViewGroup viewGroup);

    protected abstract VH onCreateSectionItemViewHolder(@NonNull ViewGroup viewGroup);

    protected abstract void onBindSectionHeader(VH holder, int sectionIndex, QMUISection<H, T> section);

    protected abstract void onBindSectionItem(VH holder, int sectionIndex, QMUISection<H, T> section, int itemIndex);

    @Override
    public int getItemViewType(int position) {
        // A negative item index marks a header row; every other row is an item.
        return positions.get(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_HEADER ? onCreateSectionHeaderViewHolder(viewGroup) : onCreateSectionItemViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int[] p = positions.get(position);
        if (p[1] < 0) {
            onBindSectionHeader(holder, p[0], sections.get(p[0]));
        } else {
            onBindSectionItem(holder, p[0], sections.get(p[0]), p[1]);
        }
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
