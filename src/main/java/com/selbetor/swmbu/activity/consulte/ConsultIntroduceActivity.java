/*
 * Introduces picture-and-text consultation and reports the user's remaining free consultations.
 * onCreate binds views, sets the title, starts an asynchronous count request and wires the consult
 * button. When the request succeeds, it shows or hides the count text and stores a "hasFree"
 * boolean preference. The button moves on to WriteConsultMessageActivity.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.consulte.bean.GetFreeConsultCountObj;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.utils.SPUtils;

/**
 * 图文问诊的介绍界面
 */

public class ConsultIntroduceActivity extends BaseActivity {
    private static final String TAG = "ConsultIntroduceActivity";

    @BindView(R.id.free_consult_num_tv)
    TextView free_consult_num_tv;
    @BindView(R.id.immediately_consult_bt)
    Button immediately_consult_bt;

    /**
     * Last free-consultation count received from the server, 0 until the request succeeds.
     */
    private int FreeConsultNum;//免费问诊次数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_introduce);

        // Must follow setContentView, because the bindings look views up in the inflated layout.
        ButterKnife.bind(this);
        initTopBar("图文问诊");

        // Returns before the result arrives. The views are updated later in the callback, so
        // initView running afterwards is harmless.
        checkFreeConsultNum();
        initView();
    }

    private void initView() {
        // Opens the message-writing screen and closes this one, so Back from there does not return
        // here.
        immediately_consult_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConsultIntroduceActivity.this,WriteConsultMessageActivity.class));
                finish();
            }
        });
    }

    /**
     * 查询用户免费问诊机会次数
     */
    private void checkFreeConsultNum() {
        // Sends the request with no parameters. The tag lets the request be identified by TAG.
        ConsultManager.getFreeConsultCount(TAG, null, new MyCallBack<MyResponse<GetFreeConsultCountObj>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<GetFreeConsultCountObj>> response) {
                // Reads the count from the response body's content object.
                FreeConsultNum = response.body().content.getFreeConsultCount();
                // A count of 2 shows "你还剩2次免费咨询机会". A count of 0 or less hides the text.
                if (FreeConsultNum > 0) {
                    free_consult_num_tv.setText("你还剩"+FreeConsultNum+"次免费咨询机会");
                    free_consult_num_tv.setVisibility(View.VISIBLE);
                    // Saves whether free consultations remain. It is rewritten on every successful
                    // response, false in the else branch.
                    SPUtils.put(mContext,"hasFree",true);
                } else {
                    SPUtils.put(mContext,"hasFree",false);
                    free_consult_num_tv.setVisibility(View.GONE);
                }
            }
        });
    }
}
