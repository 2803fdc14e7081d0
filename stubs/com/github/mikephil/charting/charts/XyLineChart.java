// Stand-in for the app's custom chart com.github.mikephil.charting.charts.XyLineChart (not an
// MPAndroidChart class): keeps the points it is given with setData and draws them as a polyline,
// each point with its value above and its label below, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XyLineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();
    private List<Float> values = new ArrayList<>();

    public XyLineChart(Context context) {
        this(context, null);
    }

    public XyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFF26B8A);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 横轴标签和对应的值，一一对应 */
    public void setData(List<String> xLabels, List<Float> yValues) {
        labels = new ArrayList<>(xLabels);
        values = new ArrayList<>(yValues);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = values.size();
        if (n == 0) {
            return;
        }
        float min = values.get(0), max = min;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float pad = textPaint.getTextSize() * 2;
        float left = getPaddingLeft() + pad, right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad, bottom = getHeight() - getPaddingBottom() - pad * 1.5f;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
            float y = max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (values.get(i) - min) / (max - min);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            canvas.drawText(String.valueOf(values.get(i)), x, y - pad / 3, textPaint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x, getHeight() - getPaddingBottom() - pad / 3, textPaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }
}
