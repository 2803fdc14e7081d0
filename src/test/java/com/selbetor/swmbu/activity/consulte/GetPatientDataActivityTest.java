/*
 * Opens the patient-data screen the way a user reaches it from a consultation chat, and checks
 * what it shows. It adds a second sugar-record day to the server store's condition entry "901" and
 * opens the chat for order "802". It then taps the condition-data card in the chat list's first
 * row and builds GetPatientDataActivity from the intent that tap started. The data field holds
 * that screen for the text and rows helpers, so both can run only after it is set.
 */
package com.selbetor.swmbu.activity.consulte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.ChatActivityGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GetPatientDataActivityTest extends AppTestCase {

    private GetPatientDataActivity data;

    private String text(int id) {
        return ((TextView) data.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items, not laid-out rows, so the result does not depend on how many rows fit
     * on screen.
     */
    private int rows(int id) {
        return ((RecyclerView) data.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theChatHeaderShowsTheSubmittedData() {
        signIn();
        // 第二天只测了空腹血糖
        server.store.table("consultConditions").get("901").getAsJsonObject("sugarDataVO")
                .getAsJsonArray("sugarDataRecordVOList").add(JsonParser.parseString("{'moniterDate': '12-14', "
                        + "'sugarDataRecordDetailVOList': [{'period': '0', 'monitorData': 5.0, 'bloodResult': 2}]}"));
        Intent intent = new Intent(context(), ChatActivityGroup.class).putExtra("orderId", "802");
        ChatActivityGroup chat = Robolectric.buildActivity(ChatActivityGroup.class, intent).setup().get();
        settle();
        ListView list = chat.findViewById(R.id.chatAcTwo_listView);
        // getView(0, null, list) inflates a fresh view for the first chat item instead of reading
        // one out of the laid-out list.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.chat_condition_data));
        data = Robolectric.buildActivity(GetPatientDataActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        settle();

        assertEquals("病情资料", text(R.id.titleTv));
        assertEquals("张三", text(R.id.patient_data_user_name_tv));
        assertEquals("女", text(R.id.patient_data_user_sex_tv));
        assertEquals("30周2天", text(R.id.patient_data_gestation_week_tv));
        assertEquals("24.0", text(R.id.patient_data_user_current_bmi_tv));
        assertEquals("1次", text(R.id.blood_pressure_measure_high_num_tv));
        assertEquals(2, rows(R.id.blood_pressure_data_rv));
        // Two sugar rows: the seeded day and the day added above.
        assertEquals(2, rows(R.id.blood_sugar_data_rv));
        // 第一天那一行换给第二天用时，餐后那格不留第一天的读数
        RecyclerView sugar = data.findViewById(R.id.blood_sugar_data_rv);
        RecyclerView.ViewHolder row = sugar.findViewHolderForAdapterPosition(0);
        assertEquals("8.2", ((TextView) row.itemView.findViewById(R.id.sugar_data_morning_after_tv)).getText().toString());
        // Rebinding the same holder to position 1 does what recycling does. The added day has only
        // a period '0' reading, so the morning_after cell must be emptied rather than keep 8.2.
        sugar.getAdapter().bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.sugar_data_morning_after_tv)).getText().toString());
        assertEquals(1, rows(R.id.current_drugs_data_rv));
    }
}
