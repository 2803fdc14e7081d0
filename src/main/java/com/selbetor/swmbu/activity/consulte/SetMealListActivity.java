/*
 * Shows the user's remaining consultation packages, lets one be picked, and submits a consultation
 * order against it. onCreate sets up the list and starts getNetData, whose callback keeps the
 * returned list and hands it to the adapter. selectItem records the picked entry by its position
 * in that list, and the button calls commitConsult only once a pick exists. A request that ends
 * with status 200 opens GotoPayResultActivity and closes this screen. Any other status or an error
 * enables the button again.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.adapter.SetMealListAdapter;
import com.selbetor.swmbu.activity.consulte.bean.GetConsultLastQuantityPresentationObj;
import com.selbetor.swmbu.activity.consulte.bean.SaveConsultOrderObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.utils.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetMealListActivity extends BaseActivity {

    private static final String TAG = "SetMealListActivity";
    private SetMealListAdapter setMealListAdapter;
    @BindView(R.id.commit_consulting_bt)
    Button commit_consulting_bt;//提交咨询
    @BindView(R.id.blood_sugar_data_rv)
    RecyclerView blood_sugar_data_rv;
    /**
     * The last list loaded by getNetData; selectItem indexes into it, so positions must match the
     * order the adapter was given.
     */
    private List<GetConsultLastQuantityPresentationObj> getConsultLastQuantityPresentationObjs;
    /**
     * Stays null until selectItem runs; the button handler tests it to decide between submitting
     * and prompting for a choice.
     */
    private GetConsultLastQuantityPresentationObj selectGetConsultLastQuantityPresentationObj;
    private String conditionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_list);
        ButterKnife.bind(this);
        initTopBar("使用免费咨询次数");
        initView();
        setMealListAdapter = new SetMealListAdapter(this);
        blood_sugar_data_rv.setAdapter(setMealListAdapter);
        blood_sugar_data_rv.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous and conditionId is read only when an order is submitted, so
        // reading the intent after starting the load is enough.
        getNetData();
        Intent intent = getIntent();
        conditionId = intent.getStringExtra("conditionId");
    }

    private void initView() {
        commit_consulting_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked package there are no order or commodity ids to send, so the
                // user is told to choose one first.
                if (selectGetConsultLastQuantityPresentationObj != null) {
                    commitConsult();
                } else {
                    Toast.makeText(SetMealListActivity.this, "请先选择一个套餐", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getNetData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSp.getUserId(mContext));
        ConsultManager.getConsultLastQuantityPresentation(TAG, params, new MyCallBack<MyResponse<List<GetConsultLastQuantityPresentationObj>>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<List<GetConsultLastQuantityPresentationObj>>> response) {
                // Replaces any earlier list, so selectItem and the adapter always work from the
                // same data.
                getConsultLastQuantityPresentationObjs = response.body().content;
                setMealListAdapter.setDatas(getConsultLastQuantityPresentationObjs);
            }
        });
    }

    /**
     * Must be called only after the list has loaded, with a position valid for it.
     */
    public void selectItem(int position) {
        selectGetConsultLastQuantityPresentationObj = getConsultLastQuantityPresentationObjs.get(position);
    }


    private void commitConsult(){
        // Disabled first so repeated taps cannot send the same order twice while the request is
        // running; every failure path enables it again.
        commit_consulting_bt.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("conditionId", conditionId);
        params.put("orderId",selectGetConsultLastQuantityPresentationObj.getOrderId());
        params.put("commodityId",selectGetConsultLastQuantityPresentationObj.getCommodityId());
        ConsultManager.saveConsultOrder(TAG, params,new MyCallBack<MyResponse<SaveConsultOrderObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<SaveConsultOrderObj>> response) {
                MyResponse<SaveConsultOrderObj> result = response.body();
                // A non-200 status enables the button again so the user can retry; nothing else
                // changes.
                if (result.status!=200){
                    commit_consulting_bt.setEnabled(true);
                }else {
                    SaveConsultOrderObj saveConsultOrderObj=result.content;
                    Bundle bundle=new Bundle();
                    // The string ids and price are converted before sending, e.g. orderId "15"
                    // becomes 15L and price "9.9" becomes 9.9f under the key "pice", with
                    // isSuccess set to true; the Bundle goes to BaseActivity's startActivity with
                    // the target class.
                    bundle.putSerializable("orderId",Long.parseLong(selectGetConsultLastQuantityPresentationObj.getOrderId()));
                    bundle.putSerializable("consultOrderId",Long.parseLong(saveConsultOrderObj.getId()));
                    bundle.putSerializable("pice",Float.valueOf(selectGetConsultLastQuantityPresentationObj.getPrice()));
                    bundle.putSerializable("isSuccess",true);
                    startActivity(GotoPayResultActivity.class,bundle);
                    finish();
                }
            }

            @Override
            public void onError(Response<MyResponse<SaveConsultOrderObj>> response) {
                super.onError(response);
                // A failed request also ends with the button usable again.
                commit_consulting_bt.setEnabled(true);
            }
        });

    }

}
