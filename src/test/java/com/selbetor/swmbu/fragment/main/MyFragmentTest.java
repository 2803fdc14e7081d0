/*
 * Drives the personal tab of MainActivity as a signed-in user: each test opens it through
 * MyTab.open, reads its views, taps entries through MyTab.tap and checks the Intent each tap
 * returns. Order counts and the archive come from tables in the server's store, so a test edits a
 * table and then posts an IntEvent or reopens the tab before checking again. The badge helper
 * expects exactly one QBadgeView beside each icon.
 */
package com.selbetor.swmbu.fragment.main;

import static com.selbetor.swmbu.Views.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.MyTab;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.Views;
import com.selbetor.swmbu.activity.consulte.MyConsultActivity;
import com.selbetor.swmbu.activity.found.MyCollectionActivity;
import com.selbetor.swmbu.activity.product.CartActivity;
import com.selbetor.swmbu.activity.product.OrderListActivity;
import com.selbetor.swmbu.activity.users.MessageActivity;
import com.selbetor.swmbu.activity.users.MyAddressListActivity;
import com.selbetor.swmbu.activity.users.PersonalInformationActivity;
import com.selbetor.swmbu.activity.users.SelfHelpDocumentActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.utils.UserSp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MyFragmentTest extends AppTestCase {

    /**
     * Set by open(); badge() and tap() both read it, so every test calls open() before using them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test and ahead of open(), so the tab always loads for a signed-in user.
        signIn();
    }

    private void open() {
        main = MyTab.open(context());
    }

    /** the icon's one badge, "" when hidden */
    private String badge(int id) {
        // The badge sits among the icon's siblings, so the search starts at the icon's parent
        // rather than under the icon.
        ViewGroup box = (ViewGroup) main.findViewById(id).getParent();
        List<QBadgeView> badges = Views.find(box, QBadgeView.class);
        // Zero badges or several in one box fail the test here instead of silently reading one of
        // them.
        assertEquals(1, badges.size());
        return badges.get(0).getVisibility() == View.VISIBLE ? badges.get(0).getText().toString() : "";
    }

    private Intent tap(int id) {
        return MyTab.tap(main, id);
    }

    @Test
    public void showsTheSavedUserAndOrderBadges() {
        open();
        assertEquals("张三", text(main, R.id.nameTv));
        assertEquals("13800000000", text(main, R.id.phoneTv));
        // The to-pay badge counts orders with status 1: removing those below clears it, while the
        // after-sales badge keeps 1.
        assertEquals("1", badge(R.id.forThePaymentIv));
        assertEquals("1", badge(R.id.afterSalesIv));
        // 数量变化后再取一次
        server.store.table("orders").values().removeIf(o -> o.get("status").getAsInt() == 1);
        // Posting IntEvent 1012 is what makes the tab fetch the counts again; with no status-1
        // orders left the to-pay badge hides and reads "".
        EventBus.getDefault().post(new IntEvent(1012));
        settle();
        assertEquals("", badge(R.id.forThePaymentIv));
        assertEquals("1", badge(R.id.afterSalesIv));

        UserSp.saveChineseName(context(), "小张");
        EventBus.getDefault().post(new IntEvent(1005));
        // The name is checked with no settle() after the post, so the label is expected to change
        // during the post itself.
        assertEquals("小张", text(main, R.id.nameTv));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        open();
        // All five order entries open OrderListActivity and differ only by the "index" extra,
        // which equals their position here, from 0 for all orders to 4 for after-sales; the
        // default of -1 makes a missing extra fail.
        int[] orders = {R.id.allOrderLl, R.id.forThePaymentLl, R.id.inTheUseLl, R.id.overdueLl, R.id.afterSalesLl};
        for (int i = 0; i < orders.length; i++) {
            Intent intent = tap(orders[i]);
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("index", -1));
        }
        // ids and screens are parallel arrays: entry i must open screens[i], so both change
        // together.
        int[] ids = {R.id.myLl, R.id.settingIv, R.id.myConsult, R.id.addressLl, R.id.messageLl, R.id.myCollectionLl, R.id.shopCartLl};
        Class<?>[] screens = {PersonalInformationActivity.class, SetTheCenterActivity.class, MyConsultActivity.class,
                MyAddressListActivity.class, MessageActivity.class, MyCollectionActivity.class, CartActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), tap(ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void archiveEntryNeedsAnArchive() {
        open();
        // Without an archive the entry opens a dialog instead of a screen; the test looks for the
        // "去建档" button text in the latest dialog's window.
        tap(R.id.selfHelpDocumentLl);
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去建档");

        JsonObject archive = new JsonObject();
        archive.addProperty("id", "p1");
        // The pregnants table is keyed by user id, so key "1" gives the signed-in user an archive.
        server.store.table("pregnants").put("1", archive);
        // The archive is read when the tab opens, so the tab is opened again before tapping.
        open();
        assertEquals(SelfHelpDocumentActivity.class.getName(), tap(R.id.selfHelpDocumentLl).getComponent().getClassName());
    }
}
