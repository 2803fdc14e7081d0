/*
 * Order created by buying a consult, with the same three fields and types as the unpaid-order
 * holder.
 */
package com.selbetor.swmbu.activity.consulte.bean;

/**
 * 购买咨询生成的订单：GotoPayActivity 按 long/long/float 读取
 */
public class ToBuyConsultObj {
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
