// Stand-in for the app's custom chart com.github.mikephil.charting.charts.XyBgLineChart (the
// blood-pressure dashboard's chart, not an MPAndroidChart class): the same plain polyline chart
// as XyLineChart, taking its data through setData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class XyBgLineChart extends XyLineChart {

    public XyBgLineChart(Context context) {
        super(context);
    }

    public XyBgLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
