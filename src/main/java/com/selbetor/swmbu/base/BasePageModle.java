/*
 * Holds one page of results: the items, and whether another page follows.
 */
package com.selbetor.swmbu.base;

import java.util.List;

/**
 * 分页数据
 */
public class BasePageModle<T> {
    public List<T> list;
    public boolean hasNextPage;
}
