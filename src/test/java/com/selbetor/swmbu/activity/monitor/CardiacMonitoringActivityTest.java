/*
 * Walks the fetal-heart monitoring flow from the device list to a saved record.
 * BluetoothListActivity starts with type "taixin" and id "fhr-type", and tapping its first device
 * starts CardiacMonitoringActivity. That screen's start, retest and save controls are then driven
 * while looper time advances. The saved record is looked up in the server store's monitors table
 * and compared with the curve view's values.
 */
package com.selbetor.swmbu.activity.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.widget.CardoacMonitorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CardiacMonitoringActivityTest extends AppTestCase {

    @Test
    public void monitorsTheFetalHeartWithTheStandInDeviceAndSaves() {
        signIn();
        // MonitorUtils 的胎心测量（服务 1）打开设备列表
        Intent start = new Intent(context(), BluetoothListActivity.class).putExtra("type", "taixin").putExtra("id", "fhr-type");
        BluetoothListActivity list = Robolectric.buildActivity(BluetoothListActivity.class, start).setup().get();
        ListView devices = list.findViewById(R.id.mList);
        assertEquals("FHR-Doppler", ((TextView) devices.getAdapter().getView(0, null, devices).findViewById(R.id.nameTv)).getText());
        shadowOf(devices).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CardiacMonitoringActivity.class.getName(), intent.getComponent().getClassName());

        CardiacMonitoringActivity activity = Robolectric.buildActivity(CardiacMonitoringActivity.class, intent).setup().get();
        CardoacMonitorView curve = activity.findViewById(R.id.fhrview);
        // 没有监测数据时不能保存
        click(activity.findViewById(R.id.saveLl));
        assertEquals("请先完成胎心监测", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.startBt));
        // Three seconds of looper time must give at least five curve points and a heart rate
        // between 120 and 160.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(curve.getValues().size() >= 5);
        int fhr = Integer.parseInt(((TextView) activity.findViewById(R.id.fhrTv)).getText().toString());
        assertTrue(fhr >= 120 && fhr <= 160);
        assertEquals("停止监测", ((TextView) activity.findViewById(R.id.startBt)).getText());

        // 重新监测从头开始
        click(activity.findViewById(R.id.retestLl));
        assertEquals(0, curve.getValues().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(activity.findViewById(R.id.startBt));
        assertEquals("开始监测", ((TextView) activity.findViewById(R.id.startBt)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This is counted after stopping and idling, so it is the number the saved fhrList must
        // match.
        int values = curve.getValues().size();
        assertTrue(values >= 3);

        int before = server.store.table("monitors").size();
        click(activity.findViewById(R.id.saveLl));
        settle();
        assertEquals(before + 1, server.store.table("monitors").size());
        // Keeps whichever record the table's iteration yields last, taken as the one just saved.
        JsonObject saved = null;
        for (JsonObject m : server.store.table("monitors").values()) {
            saved = m;
        }
        assertEquals("fhr-type", saved.get("monitorTypeId").getAsString());
        assertEquals(values, saved.getAsJsonArray("fhrList").size());
        // A successful save also finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
