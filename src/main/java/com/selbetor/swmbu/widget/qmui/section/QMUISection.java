/*
 * Holds one group of a sectioned list: a header, its item list and a fold flag. The adapter asks
 * getItemCount how many item rows to lay out, so a folded group shows only its header.
 */
package com.selbetor.swmbu.widget.qmui.section;

import java.util.List;

/**
 * 分组列表的一组：组头和组内条目，isFold 为 true 时条目收起
 */
public class QMUISection<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {

    private final H header;
    private final List<T> itemList;
    private final boolean isFold;

    public QMUISection(H header, List<T> itemList, boolean isFold) {
        this.header = header;
        this.itemList = itemList;
        this.isFold = isFold;
    }

    public H getHeader() {
        return header;
    }

    public T getItemAt(int index) {
        return itemList.get(index);
    }

    /** 展开时的条目数 */
    public int getItemCount() {
        return isFold || itemList == null ? 0 : itemList.size();
    }

    /** 组头和条目的数据 */
    public interface Model<T> {
    }
}
