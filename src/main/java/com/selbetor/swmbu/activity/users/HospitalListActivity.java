/*
 * Lets the user pick a hospital in a given city and returns the choice to the caller. onCreate
 * reads the city from the "hospitalAddress" extra, then requests the hospital list from
 * UserManager. The response list fills a ListView, and tapping a row returns that GHospital under
 * "hospital" with RESULT_OK. The launching intent is stored in a field so the click handler can
 * send the result back on it.
 */
package com.selbetor.swmbu.activity.users;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GHospital;
import com.selbetor.swmbu.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalListActivity extends BaseActivity {

    @BindView(R.id.mList)
    ListView mList;
    /**
     * Set in getIntentData and reused by the item-click handler as the result intent, so it must
     * be read before any click can happen.
     */
    private Intent intent;
    private String city;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        ButterKnife.bind(this);
        initTopBar("医院选择");
        getIntentData();
        getHospital();
    }

    /**
     * Must run before getHospital, which depends on city; if getIntent returns null, city stays
     * null.
     */
    private void getIntentData() {
        intent = getIntent();
        if (intent != null) {
            city = intent.getStringExtra("hospitalAddress");
        }
    }

    //获取医院数据
    private void getHospital() {
        // When the city is judged empty, no request is sent and the list never gets an adapter, so
        // the screen only shows the toast.
        if (StringUtil.isEmpty(city)) {
            toastShort("缺少参数city");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        // The request sends a single parameter, "city"; only onSuccess is overridden, so failures
        // are left to MyCallBack's own handling.
        UserManager.getHospital(this, map, new MyCallBack<MyResponse<List<GHospital>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<GHospital>>> response) {
                // The response's content list goes straight to fillData and becomes both the
                // adapter's data and the lookup list for clicks.
                fillData(response.body().content);
            }
        });
    }

    /**
     * datas is final so the anonymous click listener can capture the same list the adapter shows.
     */
    private void fillData(final List<GHospital> datas) {
        mList.setAdapter(new BaseRecyclerAdapter<GHospital>(datas, R.layout.item_hospital) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GHospital model, int position) {
                holder.text(R.id.nameTv, model.name);
                holder.text(R.id.addressTv, model.address);
            }
        }.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same list the adapter was built from, so the
                // tapped row maps to its hospital; the reused intent still carries
                // "hospitalAddress" next to "hospital".
                GHospital hospital = datas.get(position);
                intent.putExtra("hospital", hospital);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }));
    }
}
