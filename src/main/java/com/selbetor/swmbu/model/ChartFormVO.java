/*
 * One day of the blood sugar table: date text plus its period cells.
 */
package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 血糖表格的一行（一天）
 */
public class ChartFormVO {
    public String monitorTime;
    public List<ChartFormRespones> chartFormRespones;
}
