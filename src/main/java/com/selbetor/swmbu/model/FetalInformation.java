/*
 * Wraps the weekly Growth data returned for the fetus.
 */
package com.selbetor.swmbu.model;

/**
 * 胎儿发育信息
 */
public class FetalInformation {
    public Growth growth;
}
