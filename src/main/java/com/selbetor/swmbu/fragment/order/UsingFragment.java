/*
 * Supplies status code 2, sent as the status parameter of the shared order request.
 */
package com.selbetor.swmbu.fragment.order;

/**
 * 使用中
 */
public class UsingFragment extends OrderFragment {

    @Override
    protected String status() {
        return "2";
    }
}
