package com.selbetor.swmbu.model;

/**
 * 支付参数：微信为 JSON 串，支付宝为订单串
 */
public class PayInfo {
    public String content;
}
