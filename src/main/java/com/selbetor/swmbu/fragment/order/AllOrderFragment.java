/*
 * Supplies an empty status string to the shared order list request.
 */
package com.selbetor.swmbu.fragment.order;

/**
 * 全部订单
 */
public class AllOrderFragment extends OrderFragment {

    @Override
    protected String status() {
        return "";
    }
}
