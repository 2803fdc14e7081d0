package com.selbetor.swmbu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.selbetor.swmbu.utils.NoDoubleClickUtil;

import org.robolectric.Robolectric;

/**
 * The My tab as the app shows it: MainActivity on tab 4.
 */
public class MyTab {

    public static MainActivity open(Context context) {
        Intent intent = new Intent(context, MainActivity.class).putExtra("pos", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestCase.settle();
        return main;
    }

    /** Taps an entry and returns the intent of the screen it starts. */
    public static Intent tap(MainActivity main, int id) {
        NoDoubleClickUtil.recordLastClickTime();
        AppTestCase.click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }
}
