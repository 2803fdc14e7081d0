/*
 * Read-only holder for a consult package together with its remaining consult count. The fields
 * have no setters or constructor here, and every value except the count is kept as a String.
 */
package com.selbetor.swmbu.activity.consulte.bean;

/**
 * 套餐：所属订单、商品和剩余的图文咨询次数
 */
public class GetConsultLastQuantityPresentationObj {
    /**
     * A String here, unlike the long order ids in the unpaid-order and purchase holders.
     */
    String orderId;
    String commodityId;
    String orderName;
    String imageUrl;
    String createTime;
    String status;
    String price;
    int lastQuantity;

    public String getOrderId() {
        return orderId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public int getLastQuantity() {
        return lastQuantity;
    }
}
