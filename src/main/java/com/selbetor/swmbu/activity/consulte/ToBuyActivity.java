/*
 * Offers to buy consultation times for the condition id passed in the launching intent. Tapping
 * the button disables it and asks ConsultManager.toBuyConsult for an order. On status 200 the
 * returned order id, consult order id and price go as intent extras to GotoPayActivity and this
 * screen closes. Any other status or an error enables the button again so the purchase can be
 * retried.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.ToBuyConsultObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;

import java.util.HashMap;
import java.util.Map;

public class ToBuyActivity extends BaseActivity {

    private static final String TAG = "ToBuyActivity";
    @BindView(R.id.to_buy_bt)
    Button to_buy_bt;
    private String conditionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_buy);
        ButterKnife.bind(this);
        initTopBar("购买咨询次数");
        Intent intent = getIntent();
        // Read once here and sent with every purchase request; a missing extra leaves it null.
        conditionId = intent.getStringExtra("conditionId");
        to_buy_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so a second tap cannot start a duplicate purchase
                // while one is pending.
                to_buy_bt.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                params.put("conditionId", conditionId);
                ConsultManager.toBuyConsult(TAG, params, new MyCallBack<MyResponse<ToBuyConsultObj>>(mContext) {
                    @Override
                    public void onSuccess(Response<MyResponse<ToBuyConsultObj>> response) {
                        MyResponse<ToBuyConsultObj> result = response.body();
                        // Only status 200 counts as success; anything else just makes the button
                        // usable again.
                        if (result.status!=200){
                            to_buy_bt.setEnabled(true);
                        }else {

                            ToBuyConsultObj toBuyConsultObj=result.content;
                            Intent intent=new Intent(ToBuyActivity.this, GotoPayActivity.class);
                            intent.putExtra("orderId",toBuyConsultObj.getOrderId());
                            intent.putExtra("consultOrderId",toBuyConsultObj.getConsultOrderId());
                            // The price string is turned into a Float, e.g. "30" becomes 30.0f
                            // under the key "pice", while the two ids are passed in whatever type
                            // their getters return, without conversion.
                            intent.putExtra("pice",Float.valueOf(toBuyConsultObj.getPrice()));
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<MyResponse<ToBuyConsultObj>> response) {
                        super.onError(response);
                        to_buy_bt.setEnabled(true);
                    }
                });
            }
        });
    }


}
