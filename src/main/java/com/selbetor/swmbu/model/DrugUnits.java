/*
 * A dose unit with its full name and a short display form.
 */
package com.selbetor.swmbu.model;

/**
 * 剂量单位
 */
public class DrugUnits {
    public String unitName;
    public String unitShortName;
}
