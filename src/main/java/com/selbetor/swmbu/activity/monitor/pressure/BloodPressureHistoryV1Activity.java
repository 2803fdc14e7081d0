/*
 * Blood pressure record screen that keeps the monitor type id from the intent in a public field
 * and places a record fragment in its content area.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.fragment.pressure.BloodPressureRecordFragment;

/**
 * 血压记录
 */
public class BloodPressureHistoryV1Activity extends BaseActivity {

    /** 监测类型 id，BloodPressureRecordFragment 读取 */
    public String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_history);
        initTopBar("血压记录");
        id = getIntent().getStringExtra("id");
        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so this avoids adding a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentFl, new BloodPressureRecordFragment()).commit();
        }
    }
}
