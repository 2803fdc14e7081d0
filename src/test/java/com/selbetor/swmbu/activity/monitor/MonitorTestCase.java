package com.selbetor.swmbu.activity.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the monitor screens: open a screen, answer its dialogs and pickers, let time pass.
 */
public abstract class MonitorTestCase extends AppTestCase {

    /** the blood-pressure monitor type of the seed */
    protected static final String BP = "316189802716475392";

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** clicks the view showing this text in the last dialog shown */
    protected static void press(String label) {
        for (TextView v : views(dialog(), TextView.class)) {
            if (v.getText().toString().equals(label) && v.isShown()) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** the message of the last dialog shown */
    protected static String message() {
        for (TextView v : views(dialog(), TextView.class)) {
            if (v.getId() == android.R.id.message) {
                return v.getText().toString();
            }
        }
        return null;
    }

    /** sets the shown wheels of the last picker, in order */
    protected static void wheels(int... values) {
        int i = 0;
        for (NumberPicker p : views(dialog(), NumberPicker.class)) {
            if (p.isShown() && i < values.length) {
                p.setValue(values[i++]);
            }
        }
    }

    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** enters 120/90/60 by hand for the pressure type and saves; the treatment screen's intent */
    protected Intent measureByHand() {
        Intent intent = new Intent().putExtra("id", BP);
        BloodPressureActivity manual = open(BloodPressureActivity.class, intent);
        click(manual.findViewById(R.id.dataLl));
        press("确定");
        click(manual.findViewById(R.id.saveBt));
        settle();
        return next(manual);
    }
}
