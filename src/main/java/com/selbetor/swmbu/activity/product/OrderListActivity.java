/*
 * Shows the user's orders in a tab host with five tabs, each backed by its own fragment class and
 * titled from a string resource. onCreate sets the layout, binds mTabHost, reads the starting tab
 * from the "index" intent extra, then builds the tabs and selects that tab.
 */
package com.selbetor.swmbu.activity.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.fragment.order.AllOrderFragment;
import com.selbetor.swmbu.fragment.order.OverDueFragment;
import com.selbetor.swmbu.fragment.order.PaymentFragment;
import com.selbetor.swmbu.fragment.order.RefundAfterSalesServiceFragment;
import com.selbetor.swmbu.fragment.order.UsingFragment;
import com.selbetor.swmbu.model.OrderTab;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * Tab to open: 0 is all orders and 4 is refund and after-sales, following the order in which
     * initView adds the tabs.
     */
    private int index;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must follow setContentView, because binding looks up android.R.id.tabhost in the layout
        // just set.
        ButterKnife.bind(this);
        initTopBar("我的订单");
        // With no "index" extra, the screen opens on tab 0.
        index = getIntent().getIntExtra("index",0);

        initView();
    }

    private void initView() {
        List<OrderTab> tabPages = new ArrayList<>();
        tabPages.add(new OrderTab(AllOrderFragment.class, R.string.all_order));
        tabPages.add(new OrderTab(PaymentFragment.class, R.string.for_the_payment));
        tabPages.add(new OrderTab(UsingFragment.class, R.string.in_the_use));
        tabPages.add(new OrderTab(OverDueFragment.class, R.string.overdue));
        tabPages.add(new OrderTab(RefundAfterSalesServiceFragment.class, R.string.refund_after_sales_service));
        // setup must come before any addTab; it ties the host to this activity's fragment manager
        // and to the tabcontent container that shows the fragments.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (OrderTab orderTab : tabPages) {
            // The tag is the resolved title text, so the tab titles must differ to keep the tags
            // unique.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(orderTab.getTitle()));
            tabSpec.setIndicator(buildIndicator(orderTab));
            mTabHost.addTab(tabSpec, orderTab.getFragment(), null);
        }
        // Runs after all tabs are added, so index can select any of the five.
        mTabHost.setCurrentTab(index);
    }

    private View buildIndicator(OrderTab orderTab) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tab_item2, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tabTv);
        // getTitle holds a string resource id, so this setText overload loads the text itself.
        textView.setText(orderTab.getTitle());
        return inflate;
    }
}
