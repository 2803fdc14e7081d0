/*
 * One shipment tracking entry: time text and its status description.
 */
package com.selbetor.swmbu.model;

/**
 * 一条物流记录
 */
public class Logistics {
    public String time;
    public String context;
}
