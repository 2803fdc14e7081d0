/*
 * Drives the drug-entry screen from a hand-entered blood-pressure reading. The add button beside
 * the 口服降压药 section on the treatment screen opens DrugAddActivity. Its save button is tapped after
 * each field is filled, so every validation toast is checked in order. The time picker is tested
 * against the measurement time from beginTimeInterface, and the saved projectsRecords entry is
 * checked for its monitorId and frequency.
 */
package com.selbetor.swmbu.activity.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DrugAddActivityTest extends MonitorTestCase {

    private DrugAddActivity drug;

    /**
     * Compares against the latest toast, so consecutive expected refusals must differ. Otherwise a
     * repeated toast would pass even if no new one were shown.
     */
    private void save(String refusal) {
        click(drug.findViewById(R.id.rightTv));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesWhatTheChecksCatchThenSavesAPickedDrug() {
        signIn();
        BloodSugarTreatmentActivity treatment = open(BloodSugarTreatmentActivity.class, measureByHand());
        advance(100);
        for (TextView tv : views(treatment.findViewById(R.id.mSectionLayout), TextView.class)) {
            if (tv.getText().toString().equals("口服降压药")) {
                click(((View) tv.getParent()).findViewById(R.id.addTv));
            }
        }
        Intent add = next(treatment);
        long measured = add.getLongExtra("beginTimeInterface", 0);
        drug = open(DrugAddActivity.class, add);

        save("请选择药品名称");
        click(drug.findViewById(R.id.name_choice));
        press("确定");
        assertEquals("拉贝洛尔", text(drug, R.id.nameEt));
        save("请选择用药时间");
        click(drug.findViewById(R.id.addTime));
        // One minute after the measurement falls outside the allowed window, which runs from one
        // minute to three hours before it, so a dialog explains the range.
        pickTime(measured + 60000);
        press("确定");
        assertTrue(message().startsWith("用药时间选择框限定范围:测量时间前1分钟至测量时间前3小时"));
        press("重选");
        // Four hours before is also outside the window, and confirming that dialog leaves the time
        // field empty.
        pickTime(measured - 4 * 3600000);
        press("确定");
        press("确认");
        assertEquals("", text(drug, R.id.addTime));
        click(drug.findViewById(R.id.addTime));
        // Two hours before lies inside the window and is accepted.
        pickTime(measured - 2 * 3600000);
        press("确定");
        save("请选择用药剂量");
        click(drug.findViewById(R.id.projectsValue));
        wheels(1, 0);
        press("确定");
        save("请选择剂量单位");
        click(drug.findViewById(R.id.medicationUnit));
        press("确定");
        save("请选择用药频次");
        click(drug.findViewById(R.id.medicationFrequency));
        press("确定");
        click(drug.findViewById(R.id.rightTv));
        settle();

        assertTrue(drug.isFinishing());
        JsonObject record = null;
        for (JsonObject r : server.store.table("projectsRecords").values()) {
            // Keeps the last record the iteration yields whose projectsId is bp-drug-1.
            record = "bp-drug-1".equals(r.get("projectsId").getAsString()) ? r : record;
        }
        assertEquals(add.getStringExtra("monitorId"), record.get("monitorId").getAsString());
        assertEquals("1小时1次", record.get("medicationFrequency").getAsString());
    }
}
