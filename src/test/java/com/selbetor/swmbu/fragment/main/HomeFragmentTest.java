/*
 * Saves an archive due 100 days from now and opens MainActivity on tab 2. It then adds
 * HomeFragment into mainFl with commitNow so its view exists at once, and checks the growth card
 * and that the xyIv shortcut makes MainActivity start the Bluetooth pressure screen.
 */
package com.selbetor.swmbu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.selbetor.swmbu.HomeTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The older home tab, put in MainActivity's container in place of HomeFragmentV2.
 */
public class HomeFragmentTest extends HomeTestCase {

    @Test
    public void showsTheGrowthCardAndSendsItsShortcutsToMainActivity() {
        // A due date 100 days ahead; the card's 25 weeks + 5 days is 25 × 7 + 5 = 180 days, which
        // with the 100 remaining makes 280.
        archive(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 100L * 24 * 60 * 60 * 1000)));
        MainActivity main = open(2);
        HomeFragment home = new HomeFragment();
        // commitNow adds the fragment synchronously, so getView() is ready after settle().
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainFl, home).commitNow();
        settle();
        View view = home.getView();
        assertEquals("300克\n宝宝体重", ((TextView) view.findViewById(R.id.weightTv)).getText().toString());
        assertEquals("孕25周+5天\n100天后出生", ((TextView) view.findViewById(R.id.weekTv)).getText().toString());

        click(view.findViewById(R.id.xyIv));
        settle();
        // The shortcut is started by MainActivity, so the intent is read from its shadow.
        assertEquals(BloodPressureBluetoothActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
