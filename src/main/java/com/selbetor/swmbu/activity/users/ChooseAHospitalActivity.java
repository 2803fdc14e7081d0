/*
 * Lets the user pick a hospital in two stages. The area list is fetched and every province's
 * cities are flattened into one list. Tapping a city opens HospitalListActivity for that city
 * name. When that screen returns a hospital, it is stored through HospitalSpUtils, an IntEvent
 * with code 1004 is posted on the default EventBus, and this screen closes.
 */
package com.selbetor.swmbu.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.base.BaseRecyclerAdapter;
import com.selbetor.swmbu.base.SmartViewHolder;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.UserManager;
import com.selbetor.swmbu.model.GHospital;
import com.selbetor.swmbu.model.SArea;
import com.selbetor.swmbu.utils.HospitalSpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院：先选城市，再在 HospitalListActivity 中选该城市的医院
 */
public class ChooseAHospitalActivity extends BaseActivity {

    /**
     * Request code that matches the hospital list result in onActivityResult.
     */
    private static final int REQUEST_HOSPITAL = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hospital);
        initTopBar("选择城市");
        UserManager.getAreaList(this, new MyCallBack<MyResponse<List<SArea>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<SArea>>> response) {
                List<SArea> cities = new ArrayList<>();
                // Only each province's children are kept, so provinces are never listed; a
                // province with two cities and one with three give five rows, in list order.
                for (SArea province : response.body().content) {
                    cities.addAll(province.children);
                }
                showCities(cities);
            }
        });
    }

    private void showCities(final List<SArea> cities) {
        ListView cityLv = findViewById(R.id.cityLv);
        cityLv.setAdapter(new BaseRecyclerAdapter<SArea>(cities, R.layout.item_city) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SArea model, int position) {
                holder.text(R.id.nameTv, model.name);
            }
        }.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, HospitalListActivity.class);
                // The position indexes the same flattened list the adapter was built from, so the
                // tapped row and the city name stay aligned.
                intent.putExtra("hospitalAddress", cities.get(position).name);
                startActivityForResult(intent, REQUEST_HOSPITAL);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the stored hospital unchanged and keep this screen
        // open.
        if (requestCode == REQUEST_HOSPITAL && resultCode == RESULT_OK) {
            // The hospital is stored before the event is posted and the activity finishes.
            HospitalSpUtils.put(this, (GHospital) data.getSerializableExtra("hospital"));
            EventBus.getDefault().post(new IntEvent(1004));
            finish();
        }
    }
}
