package com.selbetor.swmbu.activity.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInCuff;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Helpers for the monitor screens: open a screen, answer its dialogs and pickers, let time pass.
 */
public abstract class MonitorTestCase extends AppTestCase {

    /** the blood-pressure monitor type of the seed */
    protected static final String BP = "316189802716475392";

    /** Bluetooth on, location allowed and GPS on, and the stand-in cuff as it comes */
    protected static void cuffReady() {
        StandInCuff.reset();
        BleManager.getInstance().destroy();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** taps the cuff screen's state button and lets the scan, connection and frames run */
    protected static String measure(Activity bp) {
        click(bp.findViewById(R.id.statusBt));
        advance(15000);
        return text(bp, R.id.statusBt);
    }

    /** sets the last time picker to this moment */
    protected static void pickTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        DatePicker date = views(dialog(), DatePicker.class).get(0);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ViewGroup row = (ViewGroup) date.getParent();
        ((NumberPicker) row.getChildAt(1)).setValue(c.get(Calendar.HOUR_OF_DAY));
        ((NumberPicker) row.getChildAt(2)).setValue(c.get(Calendar.MINUTE));
    }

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
        shadowOf(Looper.getMainLooper()).idle();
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
