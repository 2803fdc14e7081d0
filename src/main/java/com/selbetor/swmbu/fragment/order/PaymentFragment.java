/*
 * Supplies status code 1, sent as the status parameter of the shared order request.
 */
package com.selbetor.swmbu.fragment.order;

/**
 * 待付款
 */
public class PaymentFragment extends OrderFragment {

    @Override
    protected String status() {
        return "1";
    }
}
