/*
 * A purchasable monitoring package whose price is kept as text.
 */
package com.selbetor.swmbu.model;

/**
 * 医院的监测服务套餐
 */
public class GPackage {
    public String id;
    public String name;
    public String price;
}
