/*
 * Runs the online payment screen for a consultation order: it shows the price passed in, lets the
 * user pick one of two payment channels, and hands the order to the chosen channel. onCreate reads
 * the price and both order ids from intent extras and keeps them in fields that later calls reuse.
 * Paying first asks the server for payment data keyed by orderId, then passes it to the channel's
 * SDK helper. On a final result it opens GotoPayResultActivity and finishes. Cancelling asks for
 * confirmation, then cancels the order by consultOrderId and returns to the main screen.
 */
package com.selbetor.swmbu.activity.consulte;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.ConsultManager;
import com.selbetor.swmbu.manager.OrderManager;
import com.selbetor.swmbu.model.PayInfo;
import com.selbetor.swmbu.utils.AliPayUtil;
import com.selbetor.swmbu.utils.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

public class GotoPayActivity extends BaseActivity {
    private static final String TAG = "GotoPayActivity";

    @BindView(R.id.goto_pay_pice_tv)
    TextView goto_pay_pice_tv;
    @BindView(R.id.goto_need_pay_tv)
    TextView goto_need_pay_tv;
    @BindView(R.id.wxPayIv)
    ImageView wxPayIv;
    @BindView(R.id.aliPayIv)
    ImageView aliPayIv;
    @BindView(R.id.cancel_pay_bt)
    Button cancel_pay_bt;
    @BindView(R.id.pay_now_bt)
    Button pay_now_bt;


    /**
     * orderId drives the payment requests; consultOrderId drives the cancel request and the result
     * screen's chat link. Both default to 0 when the extra is missing.
     */
    private long orderId;
    private long consultOrderId;
    private float pice;
    private boolean isSuccess;
    /**
     * Selected channel: 1 for the WeChat path and 2 for Alipay, matching the cases in pay(). It
     * starts at 1, so tapping pay without choosing uses the WeChat path.
     */
    int payType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_pay);
        ButterKnife.bind(this);
        initTopBar("在线支付");
        orderId = getIntent().getLongExtra("orderId", 0);
        consultOrderId = getIntent().getLongExtra("consultOrderId", 0);
        pice = getIntent().getFloatExtra("pice", 0);

        // String concatenation prints the float's default form, e.g. a pice of 12 shows as "12.0元"
        // and 12.5 as "12.5元".
        goto_pay_pice_tv.setText(pice + "元");
        goto_need_pay_tv.setText(pice + "元");

        cancel_pay_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHintDialog();
            }
        });
        pay_now_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(payType);
            }
        });
        // The two image listeners act as a radio pair: each sets payType and swaps the selected
        // and normal backgrounds, so the highlighted icon matches the value pay() will receive.
        wxPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                wxPayIv.setBackgroundResource(R.drawable.button_danxuan_select);
                aliPayIv.setBackgroundResource(R.drawable.button_danxuan_normal);
            }
        });
        aliPayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                aliPayIv.setBackgroundResource(R.drawable.button_danxuan_select);
                wxPayIv.setBackgroundResource(R.drawable.button_danxuan_normal);
            }
        });

    }

    /**
     * Any payType other than 1 or 2 matches no case and does nothing.
     */
    private void pay(int payType) {
        switch (payType) {
            case 1: {
                wxPay();
            }
            break;

            case 2: {
                aliPay();
            }
            break;
        }
    }

    /**
     * Sends the ids, price and outcome under the same keys GotoPayResultActivity reads, then
     * finishes so back navigation skips this screen.
     */
    private void toPayResult(boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", orderId);
        bundle.putSerializable("consultOrderId", consultOrderId);
        bundle.putSerializable("pice", pice);
        bundle.putSerializable("isSuccess", flag);
        MLog.d("===============isSuccess:"+flag);
        startActivity(GotoPayResultActivity.class, bundle);
        finish();
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        OrderManager.alipayAppPay(this, paramsMap, new MyCallBack<MyResponse<PayInfo>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<PayInfo>> response) {
                // The response wraps a PayInfo, and that PayInfo's own content string is what the
                // Alipay helper consumes.
                aliPaySdk(response.body().content);
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the loading indicator whether the request succeeded or not.
                super.onFinish();
                dismissNetLoading();
            }
        });
    }

    private void aliPaySdk(PayInfo payInfo) {
        AliPayUtil.pay(this, payInfo.content, (resultStatus, memo) -> {
            // Only status "9000" counts as paid. Any other status, including a user cancel, goes
            // to the failure page.
            if (resultStatus.equals("9000")) {
                //"9000"为成功
                isSuccess = true;
            } else {
                //支付失败或支付取消
                isSuccess = false;
            }
            //支付页面回显
            toPayResult(isSuccess);
        });
    }

    //微信支付
    private void wxPay() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", String.valueOf(orderId));
        OrderManager.wxAppPay(this, paramsMap, new DialogCallback<MyResponse<PayInfo>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<PayInfo>> response) {
                WXPayUtil.pay(GotoPayActivity.this, response.body().content.content, (code, msg) -> {
                    // Code 0 is success. Code -3 only shows a toast and stays on this screen
                    // without opening the result page. Every other code is treated as a failed
                    // payment.
                    if (code == 0) {
                        isSuccess = true;
                        toPayResult(isSuccess);
                    } else if(code == -3){
                        toastShort("微信客户端未安装");
                    } else {
                        isSuccess = false;
                        toPayResult(isSuccess);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissNetLoading();
            }
        });
    }
    /**
     * Asks for confirmation before cancelling: only the confirm button goes on to cancelOrder(),
     * while the other button just closes the dialog.
     */
    private void showHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_cancel_order, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);

        view.findViewById(R.id.hint_dialog_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.hint_dialog_goto_next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelOrder();
            }
        });

        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Cancels by consultOrderId, not orderId. On success it opens MainActivity with pos 0, the
     * same target the result page's right button uses.
     */
    private void cancelOrder() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("consultOrderId", String.valueOf(consultOrderId));
        ConsultManager.userCancelOrder(TAG, paramsMap, new MyCallBack<MyResponse<String>>(mContext) {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                Intent intent = new Intent();
                intent.setClass(GotoPayActivity.this, MainActivity.class);
                intent.putExtra("pos", 0);
                startActivity(intent);
            }
        });

    }
}
