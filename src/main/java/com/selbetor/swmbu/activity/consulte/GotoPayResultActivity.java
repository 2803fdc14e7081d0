/*
 * Shows the outcome of a payment and offers the next step. onCreate reads the order ids, price and
 * success flag passed by GotoPayActivity and sets the icon, price and status text to match. On
 * failure it also relabels the left button as a retry. The left button then either opens the chat
 * for the consultation or reopens the payment screen with the same data. The right button returns
 * to the main screen.
 */
package com.selbetor.swmbu.activity.consulte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.jchat.ChatActivityGroup;

public class GotoPayResultActivity extends BaseActivity {
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.rightBt)
    Button rightBt;

    @BindView(R.id.payStatusIv)
    ImageView payStatusIv;
    @BindView(R.id.goto_pay_success_pice_tv)
    TextView goto_pay_success_pice_tv;
    @BindView(R.id.goto_pay_success_status_tv)
    TextView goto_pay_success_status_tv;
    @BindView(R.id.goto_pay_success_tips_tv)
    TextView goto_pay_success_tips_tv;

    private long orderId;
    private long consultOrderId;
    private float pice;
    private boolean isSuccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_pay_result);
        ButterKnife.bind(this);
        initTopBar("在线支付");
        orderId = getIntent().getLongExtra("orderId", 0);
        consultOrderId = getIntent().getLongExtra("consultOrderId", 0);
        pice = getIntent().getFloatExtra("pice", 0);
        // A missing isSuccess extra defaults to true, so the page shows success unless a failure
        // is passed explicitly.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);

        if (isSuccess) {
            payStatusIv.setBackgroundResource(R.drawable.successful);
            goto_pay_success_pice_tv.setText(pice + "元");
            goto_pay_success_status_tv.setText("支付成功");
        } else {
            payStatusIv.setBackgroundResource(R.drawable.pay_failed);
            goto_pay_success_pice_tv.setText(pice + "元");
            goto_pay_success_status_tv.setText("支付失败");
            // The tips line is hidden only on failure; on success it keeps the layout's text.
            goto_pay_success_tips_tv.setVisibility(View.GONE);
            leftBt.setText("重新支付");
        }

        leftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen gets consultOrderId as a String under the key "orderId". The
                // retry path passes the long and float values unchanged, so GotoPayActivity reads
                // them back with its getLongExtra and getFloatExtra calls.
                if (isSuccess) {
                    Intent intent = new Intent(GotoPayResultActivity.this, ChatActivityGroup.class);
                    intent.putExtra("orderId", String.valueOf(consultOrderId));
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(GotoPayResultActivity.this, GotoPayActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("consultOrderId", consultOrderId);
                    intent.putExtra("pice", pice);
                    startActivity(intent);
                    finish();

                }

            }
        });

        // Opens MainActivity with pos 0, the same target GotoPayActivity uses after a successful
        // cancel.
        rightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(GotoPayResultActivity.this, MainActivity.class);
                intent.putExtra("pos", 0);
                startActivity(intent);
                hideInput();
            }
        });
    }
}
