/*
 * Supplies status code 4, sent as the status parameter of the shared order request.
 */
package com.selbetor.swmbu.fragment.order;

/**
 * 退款/售后
 */
public class RefundAfterSalesServiceFragment extends OrderFragment {

    @Override
    protected String status() {
        return "4";
    }
}
