package com.selbetor.swmbu.model;

/**
 * 某状态的订单数量
 */
public class OrderCont {
    public String name;
    public int count;
}
