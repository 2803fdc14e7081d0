/*
 * Covers the pregnancy archive: creating one in EstablishArchivesActivity and editing it in
 * SelfHelpDocumentActivity's tabs, with signIn() before each case. archive() seeds a record,
 * open(pos) opens the document screen at a tab, and tapItem() clicks a grid item. Position 0 is
 * basic information, 2 the husband's details and 3 the risk factors, which save on each tap.
 * Positions 1 and 2 are also checked not to report a save while their data has failed to load. The
 * last cases cover a risk grid without arguments, a lost archive and a missing dictionary.
 */
package com.selbetor.swmbu.activity.users;

import static com.selbetor.swmbu.Views.pick;
import static com.selbetor.swmbu.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.fragment.document.RiskPregnantFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;


public class ArchiveTest extends AppTestCase {

    @Before
    public void setUp() {
        signIn();
    }

    /** the seeded user's archive, as EstablishArchivesActivity leaves it */
    private JsonObject archive() {
        // Record p1 belongs to user 1 with riskLevel 1 and hospital 1; the husband and risk-config
        // checks key on the id p1.
        JsonObject p = new JsonObject();
        p.addProperty("id", "p1");
        p.addProperty("userId", "1");
        p.addProperty("riskLevel", 1);
        p.addProperty("hospitalId", "1");
        server.store.table("pregnants").put("1", p);
        return p;
    }

    /** as the home tab (extra "pos") and the My tab (none) open it */
    private SelfHelpDocumentActivity open(int pos) {
        // Every case here passes pos, which chooses the tab.
        Intent intent = new Intent(context(), SelfHelpDocumentActivity.class).putExtra("pos", pos);
        SelfHelpDocumentActivity a = Robolectric.buildActivity(SelfHelpDocumentActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static void tapItem(AdapterView<?> grid, int position) {
        // A fresh view from the adapter is passed, with the position also used as the item id, and
        // settle() follows because a tap can reach the server.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    @Test
    public void createsAnArchiveInThreeSteps() throws Exception {
        EstablishArchivesActivity a = Robolectric.buildActivity(EstablishArchivesActivity.class).setup().get();
        settle();
        click(a.findViewById(R.id.imageUrlCiv));
        // The photo click is expected to start an activity for a result, and its intent is reused
        // to deliver the picked file back.
        Intent toGallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "photo.jpg");
        // Any content will do, since the checks below look only at the stored URL.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(a).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // 上传在七牛的线程里进行，结果回到主线程
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) a.findViewById(R.id.chineseNameEt)).setText("张三");
        click(a.findViewById(R.id.birthdayTv));
        pick();
        // rightBt moves from the first step to the second before the pregnancy fields are filled.
        click(a.findViewById(R.id.rightBt));

        click(a.findViewById(R.id.yzTv));
        // Wheel values 10 and 3 read back as 10周3天.
        pick(10, 3);
        assertEquals("10周3天", text(a, R.id.yzTv));
        click(a.findViewById(R.id.cityTv));
        settle();
        pick(0, 0);
        click(a.findViewById(R.id.hospitalNameTv));
        Intent toList = shadowOf(a).getNextStartedActivity();
        HospitalListActivity list = Robolectric.buildActivity(HospitalListActivity.class, toList).setup().get();
        settle();
        shadowOf((ListView) list.findViewById(R.id.mList)).performItemClick(0);
        // The list's result code and intent are handed back to the establishing screen by hand, as
        // the system would do when the list finishes.
        shadowOf(a).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        click(a.findViewById(R.id.departmentNameTv));
        settle();
        pick(0);
        click(a.findViewById(R.id.doctorNameTv));
        settle();
        // Index 1 of the doctor picker is expected to be 王医生.
        pick(1);
        click(a.findViewById(R.id.rightBt));
        settle();

        JsonObject p = server.store.table("pregnants").get("1");
        assertEquals("张三", p.get("chineseName").getAsString());
        assertEquals("http://qny.vendor.example/1-photo.jpg", p.get("imageUrl").getAsString());
        assertEquals("1", p.get("hospitalId").getAsString());
        assertEquals("王医生", p.get("doctorName").getAsString());
        // After step two is saved, the third step's tab appears, starting at the low risk level.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab3Ll).getVisibility());
        assertEquals("低风险", text(a, R.id.riskLevelTv));
        // Grid item 3 raises the level to high.
        tapItem(a.findViewById(R.id.mGridView), 3);
        assertEquals("高风险", text(a, R.id.riskLevelTv));

        click(a.findViewById(R.id.rightBt));
        // The third rightBt ends the flow: the completion screen is started and this one is
        // finishing.
        assertEquals(DocumentCompleteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editsAndSavesBasicInformation() {
        archive();
        SelfHelpDocumentActivity a = open(0);
        // The basic tab shows its save button, unlike the risk tab.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rightTv).getVisibility());
        click(a.findViewById(R.id.ethnicTv));
        pick(1);
        assertEquals("回族", text(a, R.id.ethnicTv));
        ((EditText) a.findViewById(R.id.idNumberEt)).setText("330100199001011234");
        click(a.findViewById(R.id.rightTv));
        settle();

        JsonObject user = server.store.usersByMobile.get("13800000000");
        // The ethnic pick at index 1 shows 回族 but is stored as "2".
        assertEquals("2", user.get("ethnic").getAsString());
        assertEquals("330100199001011234", user.get("idNumber").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void informationTabsWaitForTheirData() {
        archive();
        for (String path : new String[]{"mobile/v1/users/getUserInfo", "mobile/v1/pregnant/getHusbandInfoByPregnantId"}) {
            // Both loads fail with HTTP 500, so tabs 1 and 2 never get their data.
            server.route(path, req -> {
                throw BackendServer.Fail.http(500);
            });
        }
        for (int pos = 1; pos <= 2; pos++) {
            SelfHelpDocumentActivity a = open(pos);
            click(a.findViewById(R.id.ethnicTv));
            click(a.findViewById(R.id.rightTv));
            settle();
            // Whatever the latest toast is, it must not be the success message, so neither tab
            // saved without its data.
            assertFalse("保存成功".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void editsAndSavesHusbandInformation() {
        archive();
        SelfHelpDocumentActivity a = open(2);
        ((EditText) a.findViewById(R.id.chineseNameEt)).setText("李四");
        // Grid position 0 is stored as disgustingHabit "1".
        tapItem(a.findViewById(R.id.disgustingHabitGv), 0);
        click(a.findViewById(R.id.disgustingHabitLl));
        // Clicking the header collapses the habit grid, and the choice made before it still saves.
        assertEquals(View.GONE, a.findViewById(R.id.disgustingHabitGv).getVisibility());
        click(a.findViewById(R.id.rightTv));
        settle();

        // Husband records are keyed by the pregnant id p1.
        JsonObject husband = server.store.table("husbands").get("p1");
        assertEquals("李四", husband.get("chineseName").getAsString());
        assertEquals("1", husband.get("disgustingHabit").getAsString());
    }

    @Test
    public void addsAndRemovesARiskFactor() {
        archive();
        SelfHelpDocumentActivity a = open(3);
        // 每次点选即保存，没有"保存"
        assertEquals(View.GONE, a.findViewById(R.id.rightTv).getVisibility());
        AdapterView<?> grid = a.findViewById(R.id.mGridView);
        tapItem(grid, 3);
        assertEquals("高风险", text(a, R.id.riskLevelTv));
        // Each tap writes through: one tap adds a riskConfigs row, and the second removes it and
        // drops the level back to low.
        assertEquals(1, server.store.table("riskConfigs").size());
        tapItem(grid, 3);
        assertEquals("低风险", text(a, R.id.riskLevelTv));
        assertEquals(0, server.store.table("riskConfigs").size());
    }

    private static int color(AdapterView<?> grid, int position) {
        // The colour is read from a freshly built view, so it reflects the adapter's current data.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.nameTv)).getCurrentTextColor();
    }

    @Test
    public void exclusiveFactorsShowWhatIsSaved() {
        archive();
        JsonObject config = new JsonObject();
        config.addProperty("id", "c1");
        config.addProperty("pregnantId", "p1");
        config.addProperty("riskId", "r1");
        // Config c1 links p1 to risk r1, which the grid is expected to show as item 0.
        server.store.table("riskConfigs").put("c1", config);
        SelfHelpDocumentActivity a = open(3);
        AdapterView<?> grid = a.findViewById(R.id.mGridView);
        // A saved factor shows in red1; after the tap removes its config it is back to black2.
        assertEquals(a.getResColor(R.color.red1), color(grid, 0));
        tapItem(grid, 0);
        assertEquals(0, server.store.table("riskConfigs").size());
        assertEquals(a.getResColor(R.color.black2), color(grid, 0));
    }

    @Test
    public void riskFactorsWithoutArguments() {
        archive();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so settle() and the grid lookup see it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RiskPregnantFragment()).commitNow();
        settle();
        // Without arguments the fragment still loads all 8 factors.
        assertEquals(8, ((AdapterView<?>) host.findViewById(R.id.mGridView)).getCount());
    }

    @Test
    public void riskTabWithoutArchive() {
        archive();
        SelfHelpDocumentActivity a = open(3);
        AdapterView<?> grid = a.findViewById(R.id.mGridView);
        tapItem(grid, 3);
        // The first tap succeeds with the archive in place; clearing the pregnants table before
        // the second tap makes the archive id unobtainable.
        server.store.table("pregnants").clear();
        tapItem(grid, 3);
        assertEquals("获取不到档案ID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerWithoutDictionary() {
        archive();
        // Only dictionary entries of type hujileixing are removed, and the others stay in place.
        server.store.table("dictionaries").values().removeIf(d -> d.get("type").getAsString().equals("hujileixing"));
        SelfHelpDocumentActivity a = open(0);
        click(a.findViewById(R.id.householdRegistrationTypeTv));
        // With that list empty, opening its picker toasts 数据错误 instead of showing choices.
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
