/*
 * Supplies status code 3, sent as the status parameter of the shared order request.
 */
package com.selbetor.swmbu.fragment.order;

/**
 * 已逾期
 */
public class OverDueFragment extends OrderFragment {

    @Override
    protected String status() {
        return "3";
    }
}
