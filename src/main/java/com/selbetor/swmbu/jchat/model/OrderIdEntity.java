/*
 * Wraps the consultation order id returned for a chat group.
 */
package com.selbetor.swmbu.jchat.model;

/**
 * 极光群号对应的咨询单
 */
public class OrderIdEntity {
    public String orderId;
}
