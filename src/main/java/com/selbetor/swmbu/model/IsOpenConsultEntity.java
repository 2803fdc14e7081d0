/*
 * Single flag telling whether online consultation is enabled.
 */
package com.selbetor.swmbu.model;

/**
 * 是否开通互联网咨询
 */
public class IsOpenConsultEntity {
    public boolean checkIsOpenConsult;
}
