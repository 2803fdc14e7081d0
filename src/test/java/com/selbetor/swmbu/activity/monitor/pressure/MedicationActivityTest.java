/*
 * Follows the medication list reached from a pressure reading. A reading is entered by hand, and
 * its stored record is rebuilt into the SugarAndPressure and GProjectsHistoryVO extras the list
 * expects; the list then opens empty. Adding one drug through DrugAddActivity must then show up as
 * the list's single row, with its name and dose.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.monitor.DrugAddActivity;
import com.selbetor.swmbu.activity.monitor.MonitorTestCase;
import com.selbetor.swmbu.model.GProjectsHistoryVO;
import com.selbetor.swmbu.model.SugarAndPressure;
import com.selbetor.swmbu.utils.TimeUtil;

import org.junit.Test;

public class MedicationActivityTest extends MonitorTestCase {

    @Test
    public void listsTheMedicationsOfAReadingAndAddsOne() {
        signIn();
        Intent treatment = measureByHand();
        // as the reading's card in the pressure history hands them on
        SugarAndPressure reading = new SugarAndPressure();
        reading.monitorId = treatment.getStringExtra("monitorId");
        reading.monitorTypeId = BP;
        // beginTime comes from the server's stored record, so the title date and the drug time are
        // both derived from the same millisecond value.
        long measured = server.store.table("monitors").get(reading.monitorId).get("beginTime").getAsLong();
        reading.beginTime = TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", measured);
        GProjectsHistoryVO item = new GProjectsHistoryVO();
        item.name = "口服降压药";
        item.company = "粒";
        item.projectsId = "bp-drug";
        MedicationActivity list = open(MedicationActivity.class, new Intent().putExtra("data", reading).putExtra("modelItem", item));
        // The title joins the item name with only the date part of beginTime.
        assertEquals("口服降压药(" + TimeUtil.convertTime("yyyy-MM-dd", measured) + ")", text(list, R.id.titleTv));
        ListView rows = list.findViewById(R.id.mList);
        assertEquals(0, rows.getAdapter().getCount());

        click(list.findViewById(R.id.rightTv));
        DrugAddActivity drug = open(DrugAddActivity.class, next(list));
        click(drug.findViewById(R.id.name_choice));
        // Index 1 on the name wheel is expected to give 硝苯地平.
        wheels(1);
        press("确定");
        click(drug.findViewById(R.id.addTime));
        // The drug is dated ten minutes before the measurement.
        pickTime(measured - 10 * 60000);
        press("确定");
        click(drug.findViewById(R.id.projectsValue));
        // The dose wheels give whole and tenth digits, with the item's company as the unit:
        // indices 2 and 0 make 2.0粒.
        wheels(2, 0);
        press("确定");
        click(drug.findViewById(R.id.medicationUnit));
        press("确定");
        click(drug.findViewById(R.id.medicationFrequency));
        wheels(0, 1, 2);
        press("确定");
        click(drug.findViewById(R.id.rightTv));
        settle();

        // rows was fetched before adding, so the same ListView must have been refreshed in place
        // once DrugAddActivity saved.
        assertEquals(1, rows.getAdapter().getCount());
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.name);
        assertEquals("硝苯地平", name.getText().toString());
        TextView value = rows.getAdapter().getView(0, null, rows).findViewById(R.id.projectsValue);
        assertEquals("2.0粒", value.getText().toString());
    }
}
