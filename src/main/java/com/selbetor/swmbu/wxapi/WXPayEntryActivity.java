/*
 * Receives the WeChat SDK callback intent, both on creation and when an existing instance gets a
 * new intent, and forwards payment results to WXPayUtil. Every response, of any type, closes the
 * screen.
 */
package com.selbetor.swmbu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selbetor.swmbu.utils.WXPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：把支付结果交给 WXPayUtil
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it rather than the intent that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are forwarded; the type check is what makes the PayResp cast
        // hold.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayUtil.payResult(((PayResp) resp).extData, resp.errCode);
        }
        finish();
    }
}
