/*
 * Walks the consultation flow from the introduction screen through the written description, the
 * patient data form, package choice or purchase, payment and the result screen. It checks both the
 * screens and the records the server stores. Each step reads the intent the previous screen
 * launched, builds that activity by hand and settles the network. pkg is the server's record of
 * package 601: changing it steers the flow, and reading it shows the server's updates.
 */
package com.selbetor.swmbu.activity.consulte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.jchat.ChatActivityGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.Period;

public class ConsultTest extends AppTestCase {

    /**
     * Read after a flow to see the server's remaining count; set before a flow to change which
     * path the form takes.
     */
    private JsonObject pkg;

    @Before
    public void setUp() {
        signIn();
        pkg = server.store.table("consultPackages").get("601");
    }

    /**
     * Fails unless the last started activity is of the expected class. It then creates that
     * activity from the same intent, so its extras arrive, and lets its first requests finish.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** 选择器对话框里点"确定"，取默认选中的项 */
    private static void pickDefault(Activity a, int id) {
        click(a.findViewById(id));
        click(find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals label. It returns null
     * when nothing matches, which makes the click that follows fail.
     */
    private static View find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                return v;
            }
            View found = v instanceof ViewGroup ? find((ViewGroup) v, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 从介绍页"立即咨询"，写下描述，到病情资料页 */
    private PatientDataActivity openForm() {
        // The introduction screen loads its data over the network before its button is used.
        ConsultIntroduceActivity intro = Robolectric.buildActivity(ConsultIntroduceActivity.class).setup().get();
        settle();
        click(intro.findViewById(R.id.immediately_consult_bt));
        WriteConsultMessageActivity write = next(intro, WriteConsultMessageActivity.class);
        // Sixteen characters, above the ten-character minimum that
        // descriptionUnderTenCharactersIsRefused checks.
        type(write, R.id.write_consult_message_et, "孕28周，最近两天头晕，血压偏高");
        click(write.findViewById(R.id.write_consult_message_next_bt));
        return next(write, PatientDataActivity.class);
    }

    /**
     * Accepts each picker's default, in the order in which the form validates its fields.
     */
    private static void fillForm(PatientDataActivity form) {
        pickDefault(form, R.id.patient_data_gestation_week_tv);
        pickDefault(form, R.id.patient_data_expected_date_of_childbirth_tv);
        pickDefault(form, R.id.patient_data_user_height_tv);
        pickDefault(form, R.id.patient_data_user_before_weight_tv);
        pickDefault(form, R.id.patient_data_user_current_weight_tv);
    }

    /**
     * Returns the last value in the table's iteration order, or null for an empty table.
     */
    private JsonObject lastOf(String table) {
        JsonObject last = null;
        for (JsonObject o : server.store.table(table).values()) {
            last = o;
        }
        return last;
    }

    @Test
    public void freeConsultationFromTheIntroductionToTheSuccessScreen() {
        PatientDataActivity form = openForm();
        assertEquals("张三", text(form, R.id.patient_data_user_name_tv));
        // 种子用户生于 1996-05-20
        assertEquals(String.valueOf(Period.between(LocalDate.of(1996, 5, 20), LocalDate.now()).getYears()),
                text(form, R.id.patient_data_user_age_tv));
        fillForm(form);
        // With every picker left at its default, the gestation reads one week and zero days.
        assertEquals("1周0天", text(form, R.id.patient_data_gestation_week_tv));
        // BMI is weight in kg divided by height in metres squared; at the 170 cm stored below,
        // 22.5 means a default current weight close to 65 kg.
        assertEquals("当前BMI：22.5", text(form, R.id.patient_data_user_current_bmi_tv));
        click(form.findViewById(R.id.patient_data_next_bt));
        settle();

        SetMealListActivity meals = next(form, SetMealListActivity.class);
        RecyclerView list = meals.findViewById(R.id.blood_sugar_data_rv);
        // The list has no parent size here. An unspecified measure and a layout at 1080 by 1920
        // (the configured 360 by 640 dp at xxhdpi's factor of 3) make its first row exist for
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The seeded package has two free text consultations left, so the form leads to the
        // package list instead of the purchase screen.
        assertEquals("图文咨询剩余2次", text(meals, R.id.set_meal_last_quantity_tv));
        click(list.getChildAt(0).findViewById(R.id.set_meal_select_iv));
        click(meals.findViewById(R.id.commit_consulting_bt));
        settle();

        GotoPayResultActivity result = next(meals, GotoPayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.goto_pay_success_status_tv));
        assertEquals("199.0元", text(result, R.id.goto_pay_success_pice_tv));
        JsonObject order = lastOf("consultOrders");
        // A successful order ends in status 3 and uses up one free consultation: 2 left becomes 1.
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("170cm", server.store.table("consultConditions").get(order.get("conditionId").getAsString())
                .get("height").getAsString());
        assertEquals(1, pkg.get("lastQuantity").getAsInt());
        click(result.findViewById(R.id.leftBt));
        Intent chat = shadowOf(result).getNextStartedActivity();
        assertEquals(ChatActivityGroup.class.getName(), chat.getComponent().getClassName());
        // The chat opens for the order just created.
        assertEquals(order.get("id").getAsString(), chat.getStringExtra("orderId"));
    }

    @Test
    public void paidConsultationEndsUnpaidAndIsCancelled() {
        // With no free consultations left, the form leads to the purchase screen instead of the
        // package list.
        pkg.addProperty("lastQuantity", 0);
        PatientDataActivity form = openForm();
        fillForm(form);
        click(form.findViewById(R.id.patient_data_next_bt));
        settle();
        ToBuyActivity buy = next(form, ToBuyActivity.class);
        click(buy.findViewById(R.id.to_buy_bt));
        settle();

        GotoPayActivity pay = next(buy, GotoPayActivity.class);
        assertEquals("29.9元", text(pay, R.id.goto_need_pay_tv));
        // Chooses the aliPayIv option; the result screen then reports failure and offers 重新支付,
        // which reopens payment.
        click(pay.findViewById(R.id.aliPayIv));
        click(pay.findViewById(R.id.pay_now_bt));
        settle();
        GotoPayResultActivity result = next(pay, GotoPayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.goto_pay_success_status_tv));
        assertEquals("重新支付", text(result, R.id.leftBt));

        click(result.findViewById(R.id.leftBt));
        GotoPayActivity again = next(result, GotoPayActivity.class);
        click(again.findViewById(R.id.cancel_pay_bt));
        // Confirms the cancellation in the hint dialog, which returns to the home screen at tab
        // position 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hint_dialog_goto_next_bt));
        settle();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("pos", -1));
        JsonObject order = lastOf("consultOrders");
        // Cancelling sets status 2 on both the consultation order and its payment order, which is
        // found through orderId.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(2, server.store.table("consultPayOrders").get(order.get("orderId").getAsString()).get("status").getAsInt());

        // 我的咨询里只有能打开的：最新的一条是种子里待接诊的那条，不是刚取消的
        MyConsultActivity mine = Robolectric.buildActivity(MyConsultActivity.class).setup().get();
        settle();
        RecyclerView rows = mine.findViewById(R.id.consult_message_rv);
        assertEquals("待接诊", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_consult_state_tv)).getText().toString());
    }

    @Test
    public void formWithAMedicationAndAnAttachment() throws Exception {
        PatientDataActivity form = openForm();
        click(form.findViewById(R.id.upload_current_use_drugs_bt));
        Intent toDrugs = shadowOf(form).getNextStartedActivity();
        // Built from the form's own intent; its result is handed back with receiveResult because
        // this activity was created by hand rather than started by the form.
        UploadUseDrugsActivity drugs = Robolectric.buildActivity(UploadUseDrugsActivity.class, toDrugs).setup().get();
        type(drugs, R.id.upload_use_drugs_name_et, "拉贝洛尔");
        pickDefault(drugs, R.id.add_use_drugs_rate_ll);
        pickDefault(drugs, R.id.add_use_drugs_unit_ll);
        type(drugs, R.id.upload_use_drugs_quantity_et, "2");
        click(drugs.findViewById(R.id.upload_ok_bt));
        shadowOf(form).receiveResult(toDrugs, shadowOf(drugs).getResultCode(), shadowOf(drugs).getResultIntent());
        // The saved medication appears as one row in the form's drug list.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.current_drugs_data_rv)).getAdapter().getItemCount());

        // 相册里选一张图片，上传到七牛（后台替身）
        GridView grid = form.findViewById(R.id.yjxnew_casWtFile_item_GridView);
        // Tapping the first cell's image starts the gallery for a result.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.yjxnew_casWtFile_gridview_img));
        Intent toGallery = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(form.getCacheDir(), "b超.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Four bytes are enough; only the file name shows up in the stored key and URL.
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(form).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls instead of calling settle: every 10 ms, up to 500 times (5 seconds), the looper is
        // idled until the grid shows a second cell.
        for (int i = 0; i < 500 && grid.getAdapter().getCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(server.store.table("qiniuFiles").containsKey("1-b超.jpg"));

        fillForm(form);
        click(form.findViewById(R.id.patient_data_next_bt));
        settle();
        next(form, SetMealListActivity.class);
        JsonObject saved = lastOf("consultConditions");
        // The saved condition carries the medication's name and default frequency, and the
        // uploaded file's URL.
        assertEquals("拉贝洛尔", saved.getAsJsonArray("consultCurrentMedicationVOList").get(0).getAsJsonObject()
                .get("drugNames").getAsString());
        assertEquals("一天1次", saved.getAsJsonArray("consultCurrentMedicationVOList").get(0).getAsJsonObject()
                .get("drugUseFrequency").getAsString());
        assertEquals("http://files.example/1-b超.jpg", saved.getAsJsonArray("otherAttachments").get(0).getAsString());
    }

    @Test
    public void descriptionUnderTenCharactersIsRefused() {
        WriteConsultMessageActivity write = Robolectric.buildActivity(WriteConsultMessageActivity.class).setup().get();
        type(write, R.id.write_consult_message_et, "头晕三天了血压高");
        click(write.findViewById(R.id.write_consult_message_next_bt));
        assertEquals("描述最少要10字以上", ShadowToast.getTextOfLatestToast());
        // Eight characters are refused, and no screen starts.
        assertNull(shadowOf(write).getNextStartedActivity());
    }

    @Test
    public void formChecksEachFieldInOrder() {
        PatientDataActivity form = openForm();
        int[] fields = {R.id.patient_data_gestation_week_tv, R.id.patient_data_expected_date_of_childbirth_tv,
                R.id.patient_data_user_height_tv, R.id.patient_data_user_before_weight_tv,
                R.id.patient_data_user_current_weight_tv};
        String[] messages = {"请先选择孕周", "请先选择预产期", "请先选择身高", "请先选择孕前体重", "请先选择当前体重"};
        // Each press names the first empty field in the form's order; filling that field moves the
        // message on to the next one.
        for (int i = 0; i < fields.length; i++) {
            click(form.findViewById(R.id.patient_data_next_bt));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            pickDefault(form, fields[i]);
        }
        int saved = server.store.table("consultConditions").size();
        click(form.findViewById(R.id.patient_data_next_bt));
        settle();
        // Once all five fields are set, one press stores exactly one new condition record.
        assertEquals(saved + 1, server.store.table("consultConditions").size());
    }

    @Test
    public void medicationChecksEachFieldInOrder() {
        UploadUseDrugsActivity drugs = Robolectric.buildActivity(UploadUseDrugsActivity.class).setup().get();
        click(drugs.findViewById(R.id.upload_ok_bt));
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        type(drugs, R.id.upload_use_drugs_name_et, "拉贝洛尔");
        click(drugs.findViewById(R.id.upload_ok_bt));
        assertEquals("请选择用药频率", ShadowToast.getTextOfLatestToast());
        pickDefault(drugs, R.id.add_use_drugs_rate_ll);
        click(drugs.findViewById(R.id.upload_ok_bt));
        assertEquals("请选择用药单位", ShadowToast.getTextOfLatestToast());
        pickDefault(drugs, R.id.add_use_drugs_unit_ll);
        click(drugs.findViewById(R.id.upload_ok_bt));
        assertEquals("请输入用药剂量", ShadowToast.getTextOfLatestToast());
        // An eleven-digit amount passes the empty check but is refused with its own message, and
        // the screen stays open.
        type(drugs, R.id.upload_use_drugs_quantity_et, "10000000000");
        click(drugs.findViewById(R.id.upload_ok_bt));
        assertEquals("请输入正确的用药剂量", ShadowToast.getTextOfLatestToast());
        assertTrue(!drugs.isFinishing());
    }

    /**
     * Opens the description screen and returns the reminder dialog's message, or null when no
     * dialog is showing. When a dialog is showing, it also presses go-next, checks that home is
     * started at tab 2, and dismisses the dialog.
     */
    private String tip() {
        WriteConsultMessageActivity write = Robolectric.buildActivity(WriteConsultMessageActivity.class).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = text(dialog, R.id.hint_dialog_message_tv);
        click(dialog.findViewById(R.id.hint_dialog_goto_next_bt));
        assertEquals(2, shadowOf(write).getNextStartedActivity().getIntExtra("pos", -1));
        // getLatestDialog keeps returning this dialog, so it must stop showing for the next call's
        // isShowing check to report no tip.
        dialog.dismiss();
        return message;
    }

    /**
     * Stores a monitor reading for user 1 timed now, so it counts as today's. Sugar readings get
     * period 0, and pressure readings get a diastolic value of 80.
     */
    private void reading(String field, Object value) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", "1");
        m.addProperty("beginTime", System.currentTimeMillis());
        m.addProperty(field, value.toString());
        m.addProperty(field.equals("sugar") ? "period" : "diastolicPressure", field.equals("sugar") ? "0" : "80");
        String id = server.store.nextId();
        m.addProperty("id", id);
        server.store.table("monitors").put(id, m);
    }

    @Test
    public void tipNamesTheReadingsMissingToday() {
        assertEquals("您今日还没有血压血糖测量记录", tip());
        reading("sugar", 5.0);
        assertEquals("您今日还没有血压测量记录", tip());
        // Clearing the table leaves only the pressure reading added next, so only sugar is
        // reported missing.
        server.store.table("monitors").clear();
        reading("systolicPressure", 120);
        assertEquals("您今日还没有血糖测量记录", tip());
        reading("sugar", 5.0);
        // With both kinds of reading recorded today, no dialog is shown.
        assertNull(tip());
    }
}
