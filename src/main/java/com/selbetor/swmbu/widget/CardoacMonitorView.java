package com.selbetor.swmbu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 胎心曲线：纵轴 50~210 bpm，110~160 的正常范围为浅色底，最近的值在右边
 */
public class CardoacMonitorView extends View {
    private static final int MIN = 50;
    private static final int MAX = 210;

    private final List<Integer> values = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();

    public CardoacMonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF4F6B"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        bandPaint.setColor(Color.parseColor("#E8F5E9"));
    }

    public void addValue(int fhr) {
        values.add(fhr);
        invalidate();
    }

    public void clear() {
        values.clear();
        invalidate();
    }

    public List<Integer> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        canvas.drawRect(0, y(160, h), w, y(110, h), bandPaint);
        // 每个点 4dp，超出宽度时只画最近的
        float step = 4 * getResources().getDisplayMetrics().density;
        int count = Math.min(values.size(), (int) (w / step) + 1);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = i * step;
            float y = y(values.get(values.size() - count + i), h);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }

    private static float y(int fhr, float h) {
        return h - h * (fhr - MIN) / (MAX - MIN);
    }
}
