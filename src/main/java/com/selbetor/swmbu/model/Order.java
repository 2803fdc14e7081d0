package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 订单；status 1 待付款，2 使用中，3 已逾期，4 退款/售后，5 已完成
 */
public class Order {
    public String id;
    public String number;
    public String createTime;
    public String paymentType;
    public int status;
    public String statusName;
    public String userName;
    public String mobile;
    public String hospitalName;
    public String payable;
    public String logisticsPrice;
    public String totalPrice;
    public String receiver;
    public String phone;
    public String description;
    public String address;
    public String beginTime;
    public String endTime;
    public int endDay;
    public List<Item> shoppingCarts;
    public List<Item> devices;

    /**
     * 购买的商品或设备
     */
    public static class Item {
        public String name;
        public String price;
        public int num;
        public String code;
    }
}
