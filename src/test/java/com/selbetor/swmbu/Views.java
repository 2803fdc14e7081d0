/*
 * Test helpers that search a view tree depth-first and act on views as a user would: setting the
 * NumberPicker wheels in the latest dialog, dragging with synthetic touch events and reading text
 * by id.
 */
package com.selbetor.swmbu;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds views by type or text, and works the pickers the way a user does.
 */
public class Views {

    /**
     * A pre-order walk that includes the root itself, so results come in layout tree order; pick
     * relies on that order to number the wheels.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Returns the first TextView, in tree order, whose whole text equals the given string; partial
     * matches do not count.
     */
    public static View withText(View root, String text) {
        for (TextView tv : find(root, TextView.class)) {
            if (text.equals(tv.getText().toString())) {
                return tv;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Turns the shown picker's wheels to the given indexes and presses 确定. */
    public static void pick(int... indexes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class);
        // Wheels beyond the number of values given keep their current value; passing more values
        // than there are wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
        AppTestCase.click(withText(root, "确定"));
    }

    /** A finger put down at fromY on the view, moved to toY and lifted. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves spaced 20 ms apart: dragging from 100 to 600 reports y values of 200,
            // 300, 400, 500 and 600, all at x 50.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
