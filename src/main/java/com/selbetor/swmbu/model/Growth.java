/*
 * All values arrive as strings except beginDay, which is a plain count.
 */
package com.selbetor.swmbu.model;

/**
 * 宝宝本周发育：体重(克)、身长(毫米)、孕周、孕天、今日变化、已怀孕天数
 */
public class Growth {
    public String notice;
    public String weight;
    public String weeks;
    public String days;
    public String height;
    public int beginDay;
}
