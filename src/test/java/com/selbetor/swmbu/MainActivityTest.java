/*
 * Drives MainActivity through the ways a tab can be chosen and through the pregnancy-archive
 * paths. Each test checks which fragment is shown in mainFl and which screen is started next.
 */
package com.selbetor.swmbu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.selbetor.swmbu.activity.monitor.pressure.BloodPressureBluetoothActivity;
import com.selbetor.swmbu.activity.users.EstablishArchivesActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.fragment.main.DetectionFragment;
import com.selbetor.swmbu.fragment.main.FoundFragment;
import com.selbetor.swmbu.fragment.main.ServiceFragment;
import com.selbetor.swmbu.model.GPackage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends HomeTestCase {

    @Test
    public void tabsSwitchByTapByPosAndBySelectTab() {
        MainActivity main = open(2);
        assertTrue(shown() instanceof DetectionFragment);
        // Position 2 opens the detection tab, whose list holds six entries.
        assertEquals(6, ((ListView) shown().getView().findViewById(R.id.mList)).getAdapter().getCount());
        click(main.findViewById(R.id.foundTab));
        assertTrue(shown() instanceof FoundFragment);
        main.selectTab(1);
        assertTrue(shown() instanceof ServiceFragment);
        // A new intent sent to the running activity must switch tabs again, not only the first
        // launch.
        controller.newIntent(new Intent(context(), MainActivity.class).putExtra("pos", 2));
        assertTrue(shown() instanceof DetectionFragment);
    }

    @Test
    public void aStickyEventPicksTheServiceCategory() {
        // The event is posted sticky before the activity exists, so it is delivered when the
        // service tab subscribes; it filters the list down to one package.
        EventBus.getDefault().postSticky(new IntEvent(10014));
        open(1);
        ListView list = shown().getView().findViewById(R.id.mList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("血压监测服务（30天）", ((GPackage) list.getAdapter().getItem(0)).name);
        // Tapping the all filter reloads the list over the network, which is why settle runs
        // before four packages are counted.
        click(shown().getView().findViewById(R.id.allTv));
        settle();
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void toDetectionOpensTheServiceOfThatType() {
        archive("2027-01-08");
        MainActivity main = open(0);
        // The last menstrual date shown is 280 days before the archived expected date.
        assertEquals("2026-04-03", main.getLastMenstrual());
        main.toDetection(4);
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BloodPressureBluetoothActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("316189802716475392", next.getStringExtra("id"));
    }

    @Test
    public void withoutAnArchiveTheDialogLeadsToEstablishing() {
        MainActivity main = open(0);
        // Without an archive the date is empty, and the dialog's positive button leads to archive
        // creation.
        assertEquals("", main.getLastMenstrual());
        main.showGregnantDialog();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(EstablishArchivesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
