/*
 * Hosts three blood-sugar pages (records, table, curve) in a ViewPager that is kept in step with a
 * tab strip. The monitor type id from the launching intent is stored before the fragments are
 * created, so it is already set when they look it up on their host.
 */
package com.selbetor.swmbu.activity.monitor.sugar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.fragment.bloodsugar.BloodSugarCurveFragment;
import com.selbetor.swmbu.fragment.bloodsugar.BloodSugarFormFragment;
import com.selbetor.swmbu.fragment.bloodsugar.BloodSugarRecordFragment;
import com.selbetor.swmbu.widget.qmui.tab.QMUITabSegment;

/**
 * 血糖记录：记录、表格、曲线
 */
public class BloodSugarHistoryActivity extends BaseActivity {

    /** 监测类型 id，各 Fragment 读取 */
    public String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_history);
        initTopBar("血糖记录");
        // May be null when the launcher omits the "id" extra; it is assigned before the adapter is
        // attached.
        id = getIntent().getStringExtra("id");
        // The array order fixes each page index: 0 record, 1 table, 2 curve. It must stay in the
        // same order as the tab titles added below.
        final Fragment[] fragments = {new BloodSugarRecordFragment(), new BloodSugarFormFragment(), new BloodSugarCurveFragment()};
        ViewPager mViewPager = findViewById(R.id.mViewPager);
        QMUITabSegment mTabSegment = findViewById(R.id.mTabSegment);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same pre-built instance for a position; FragmentPagerAdapter only
                // asks for an item when no fragment for that page exists yet.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        for (String title : new String[]{"记录", "表格", "曲线"}) {
            mTabSegment.addTab(new QMUITabSegment.Tab(title));
        }
        // Tab clicks move the pager and page swipes select the tab, so either control keeps the
        // other in step; the final selectTab(0) marks the first tab to match the pager's starting
        // page.
        mTabSegment.addOnTabSelectedListener(mViewPager::setCurrentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabSegment.selectTab(position);
            }
        });
        mTabSegment.selectTab(0);
    }
}
