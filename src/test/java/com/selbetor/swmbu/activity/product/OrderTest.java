/*
 * Walks the order screens opened from the My tab's order entries after signIn(). open(index) taps
 * the entry for ENTRIES[index], builds OrderListActivity from the intent that tap returns, and
 * waits for the list. Index 0 is the full list, and 1 to 4 each hold one seeded order, NO5001 to
 * NO5004 in turn. From the lists the tests open a detail, fold a section and read logistics; pay
 * an unpaid order through to the result screen; and empty one tab.
 */
package com.selbetor.swmbu.activity.product;

import static com.selbetor.swmbu.Views.text;
import static com.selbetor.swmbu.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MyTab;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.GotoPayActivity;
import com.selbetor.swmbu.activity.consulte.GotoPayResultActivity;
import com.selbetor.swmbu.model.Order;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class OrderTest extends AppTestCase {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Order matters: the index passed to open() selects the entry, and eachTabListsItsOrders pairs
     * index i with numbers[i - 1].
     */
    private static final int[] ENTRIES = {R.id.allOrderLl, R.id.forThePaymentLl, R.id.inTheUseLl, R.id.overdueLl, R.id.afterSalesLl};

    /** from the My tab's order entry */
    private OrderListActivity open(int index) {
        Intent intent = MyTab.tap(MyTab.open(context()), ENTRIES[index]);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        settle();
        return a;
    }

    @Test
    public void eachTabListsItsOrders() {
        // The full list holds all four seeded orders.
        assertEquals(4, ((ListView) open(0).findViewById(R.id.mList)).getAdapter().getCount());
        String[] numbers = {"NO5001", "NO5002", "NO5003", "NO5004"};
        for (int index = 1; index <= 4; index++) {
            OrderListActivity a = open(index);
            ListView list = a.findViewById(R.id.mList);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(numbers[index - 1], ((Order) list.getAdapter().getItem(0)).number);
            // Index 3 is the entry whose order is expected to show the 已逾期 text.
            if (index == 3) {
                withText(a.getWindow().getDecorView(), "已逾期");
            }
        }
    }

    @Test
    public void showsAnOrdersDetailFoldsASectionAndAsksForLogistics() {
        // Tab 2 holds order 5002, whose detail is expected to show 使用中 with no pay button.
        OrderListActivity a = open(2);
        shadowOf((ListView) a.findViewById(R.id.mList)).performItemClick(0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The list hands on the order id without its NO prefix, and the detail shows NO5002 for
        // it.
        assertEquals("5002", intent.getStringExtra("orderId"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("NO5002", text(detail, R.id.numberTv));
        assertEquals("使用中", text(detail, R.id.statusNameTv));
        assertEquals(View.GONE, detail.findViewById(R.id.toPayBt).getVisibility());

        // Clicking a section header folds its body.
        click(detail.findViewById(R.id.bodyTop3Ll));
        assertEquals(View.GONE, detail.findViewById(R.id.body3Ll).getVisibility());
        click(detail.findViewById(R.id.logisticsBt));
        settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Both tracking lines are expected joined by a newline in a single text.
        withText(dialog.getWindow().getDecorView(), "2026-12-01 15:00 已发货\n2026-12-02 10:00 已签收");
    }

    @Test
    public void paysAnUnpaidOrderThroughThePaymentScreen() {
        // Tab 1 holds the unpaid order, whose detail offers the pay button.
        OrderListActivity a = open(1);
        shadowOf((ListView) a.findViewById(R.id.mList)).performItemClick(0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settle();
        click(detail.findViewById(R.id.toPayBt));
        GotoPayActivity pay = Robolectric.buildActivity(GotoPayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        // A payment method is chosen before pay_now_bt, and the result screen must be the next one
        // started.
        click(pay.findViewById(R.id.aliPayIv));
        click(pay.findViewById(R.id.pay_now_bt));
        settle();
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(GotoPayResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void anEmptyTab() {
        // Removing 5004 from the store empties tab 4, whose only order it was.
        server.store.table("orders").remove("5004");
        OrderListActivity a = open(4);
        assertEquals(0, ((ListView) a.findViewById(R.id.mList)).getAdapter().getCount());
        // isShown also requires every ancestor to be visible, so the empty text is really on
        // screen.
        assertTrue(a.findViewById(R.id.emptyTv).isShown());
    }
}
