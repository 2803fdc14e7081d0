/*
 * Response holder for an unpaid consult order with two long ids and a float price, readable only
 * through getters.
 */
package com.selbetor.swmbu.activity.consulte.bean;

/**
 * 未支付的咨询订单，orderId 为 0 表示没有
 */
public class CheckHasNoPaymentOrderObj {
    long orderId;
    long consultOrderId;
    float price;

    public long getOrderId() {
        return orderId;
    }

    public long getConsultOrderId() {
        return consultOrderId;
    }

    public float getPrice() {
        return price;
    }
}
