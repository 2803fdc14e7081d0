/*
 * Single flag wrapper for the server's purchase-channel check.
 */
package com.selbetor.swmbu.model;

/**
 * 医院是否有购买渠道
 */
public class InspectHospital {
    public boolean inspectHospital;
}
