/*
 * Opens a web page inside a WebView, picking the address and the title bar from the WebTypeEnum
 * passed in the "from" extra. onCreate reads the web host and leaves with a toast when a type that
 * needs a host has none. Otherwise initView sets up the title bar and initWebView configures the
 * WebView and loads the address built by getWebUrl. Pages call back through a script object named
 * "android": pageClose finishes the screen, and share opens a bottom sheet whose choice sends the
 * page to WeChat friends or moments via toShare. The back key steps back through the WebView's
 * history before leaving.
 */
package com.selbetor.swmbu.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.base.BaseActivity;
import com.selbetor.swmbu.model.ShareMessage;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.HostUtil;
import com.selbetor.swmbu.utils.UILog;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.utils.Util;
import com.selbetor.swmbu.utils.qmui.QMUIStatusBarHelper;
import com.selbetor.swmbu.widget.qmui.QMUIBottomSheet;

/**
 * desc   : 通用 webview 界面
 */
public class WebviewActivity extends BaseActivity {
    /**
     * These values serve as the bottom-sheet item tags; the click listener reads them back, and
     * toShare maps them to a WeChat scene.
     */
    private final static int TAG_SHARE_WECHAT_FRIEND = 0; // 分享到微信好友
    private final static int TAG_SHARE_WECHAT_MOMENT = 1; // 分享到微信朋友圈

    /**
     * Starts as the web host, and getWebUrl appends the page path to it; the two agreement types
     * replace it outright.
     */
    private String url;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    private WebTypeEnum webType;
    /**
     * Used from toShare's background thread to send the share request.
     */
    private IWXAPI api;
    private String title;

    private boolean haveTitle = true;
    /**
     * Defaults to the friends scene, and toShare overwrites it on each share.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.acitvity_webview);
        ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        url = HostUtil.getWebHost();
        // The "from" extra picks the page; both getWebUrl and initView branch on it.
        webType = (WebTypeEnum) getIntent().getSerializableExtra("from");


        // The user agreement and privacy policy use fixed addresses and are exempt from the
        // empty-host check, and the check is also skipped when Util.isWyAppcationId() is true.
        // Returning after finish stops before any WebView setup.
        if (webType != WebTypeEnum.WEB_USER_AGREEMENT && webType != WebTypeEnum.WEB_PRIVACY_POLICY && !Util.isWyAppcationId() && TextUtils.isEmpty(url)) {
            toastShort("请退出登录，重新选择医院，更新医院配置信息。");
            finish();
            return;
        }
        initView();
        initWebView();




    }

    @Override
    protected int setStatusBarColor() {
        // Without a title bar ("haveTitle" false) the status bar is white; by default it takes the
        // primary colour.
        if (!getIntent().getBooleanExtra("haveTitle", true)) {
            return getResColor(R.color.white);
        }
        return getColorPrimary();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page; only on the first page
        // does the activity handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sent as the serializable "from" extra. Types that get no title in initView, such as
     * WEB_BAGS_JUST_YET, hide the top bar.
     */
    public enum WebTypeEnum {
        // 用户协议
        WEB_USER_AGREEMENT,

        //隐私政策
        WEB_PRIVACY_POLICY,

        //胎监操作指引
        WEB_GUIDELINES_FOR_OPERATION_OF_FETAL_SUPERVISION,

        //胎心操作指引
        WEB_FETAL_HEART_OPERATING_INSTRUCTIONS,

        WEB_BAGS_JUST_YET,

        WEB_THE_FETUS_FOR_HEAVY,

        WEB_CAN_YOU_DO,

        INFORMATION_FOR_DETAILS,

        //操作指引
        WEB_GUIDE_XT,

        //操作指引
        WEB_GUIDE_XY,

        //解读说明
        WEB_REPORT_UNSCRAMBLE_DESC,

        //医生小结
        DOCTOR_SUMMARY,

        //血压干预
        WEB_BLOOD_PRESSURE_INTERVENTION
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Exposes JsIf to page scripts as window.android, so a page can call android.pageClose()
        // or android.share(json).
        mWebView.addJavascriptInterface(new JsIf(), "android");

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an https page load some http
            // sub-resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.loadUrl(getWebUrl());
    }

    private String getWebUrl() {
        // Guide types append a guide.html query to the host, app pages append a # route that
        // carries the API host and the user's token, and the two agreement pages use fixed
        // addresses with the current millis as the time parameter.
        switch (webType) {
            case WEB_GUIDELINES_FOR_OPERATION_OF_FETAL_SUPERVISION:
                url += "guide.html?id=tja";
                break;
            case WEB_FETAL_HEART_OPERATING_INSTRUCTIONS:
                url += "guide.html?id=tx";
                break;
            case WEB_GUIDE_XT:
                url += "guide.html?id=xt";
                break;
            case WEB_GUIDE_XY:
                url += "guide.html?id=xy";
                break;
            case WEB_BAGS_JUST_YET:
                // Example: host H gives H#/pack?url=<api host>&token=<user token>.
                url += "#/pack?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext);
                break;
            case WEB_THE_FETUS_FOR_HEAVY:
                // The lastMenstrual extra is passed through unchanged as the time parameter.
                url += "#/fetal?time=" + getIntent().getStringExtra("lastMenstrual");
                break;
            case WEB_CAN_YOU_DO:
                url += "#/cando?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext);
                break;
            case WEB_USER_AGREEMENT:
                url = "https://protocol.sample-vendor.example/user-protocol-app.html?time=" + System.currentTimeMillis();
                break;

            case WEB_PRIVACY_POLICY:
                url = "https://protocol.sample-vendor.example/privacyPolicy-app.html?time=" + System.currentTimeMillis();
                break;

            case INFORMATION_FOR_DETAILS:
                url += "#/aniosindex?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext) + "&id=" + getIntent().getStringExtra("id");
                break;

            case WEB_REPORT_UNSCRAMBLE_DESC:
                url += "#/reportUnscrambleDesc?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext);
                break;

            case DOCTOR_SUMMARY:
                // Reads both the id and the businessType extras; a missing extra is concatenated
                // as the text null.
                url += "#/doctorSummary?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext) + "&id=" + getIntent().getStringExtra("id") + "&businessType=" + getIntent().getStringExtra("businessType") + "&time=" + System.currentTimeMillis();
                break;

            case WEB_BLOOD_PRESSURE_INTERVENTION:
                url += "#/bloodPressureIntervention?url=" + HostUtil.getHost() + "&token=" + UserSp.getToken(mContext) + "&id=" + getIntent().getStringExtra("id") + "&time=" + System.currentTimeMillis();
                break;

            default:
                break;
        }
        // 日志中隐藏 token
        UILog.d(url.replaceAll("token=[^&]*", "token=***"));
        // Only the logged copy is masked, and the returned url keeps the real token. For example,
        // ...&token=abc&id=5 is logged as ...&token=***&id=5.
        return url;
    }

    private void initView() {
        // Only the types listed below get a title; any other type, such as
        // INFORMATION_FOR_DETAILS, leaves title null.
        title = null;
        if (webType == WebTypeEnum.WEB_GUIDELINES_FOR_OPERATION_OF_FETAL_SUPERVISION) {
            title = "胎监操作指引";
        } else if (webType == WebTypeEnum.WEB_FETAL_HEART_OPERATING_INSTRUCTIONS) {
            title = "胎心操作指引";
        } else if (webType == WebTypeEnum.WEB_USER_AGREEMENT) {
            title = "示例应用用户协议";
        } else if (webType == WebTypeEnum.WEB_PRIVACY_POLICY) {
            title = "示例应用隐私政策";
        } else if (webType == WebTypeEnum.WEB_GUIDE_XT) {
            //操作指引
            title = "操作指引";
        } else if (webType == WebTypeEnum.WEB_GUIDE_XY) {
            //操作指引
            title = "操作指引";
        } else if (webType == WebTypeEnum.WEB_REPORT_UNSCRAMBLE_DESC) {
            title = "解读说明";
        } else if (webType == WebTypeEnum.DOCTOR_SUMMARY) {
            title = "医生小结";
        } else if (webType == WebTypeEnum.WEB_BLOOD_PRESSURE_INTERVENTION) {
            title = "血压智能提醒";
        }

        // With a title, the top bar is shown and the status bar uses dark mode; without one, the
        // bar is hidden and the status bar uses light mode.
        if (!TextUtils.isEmpty(title)) {
            topRl.setVisibility(View.VISIBLE);
            initTopBar(title);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            topRl.setVisibility(View.GONE);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    private class JsIf {

        @JavascriptInterface
        public void pageClose() {
            // Lets the page close this screen itself.
            finish();
        }

        @JavascriptInterface
        public void share(String data) {
            UILog.d(data);
            // data is JSON parsed into a ShareMessage; its url, title, description and imageUrl
            // later feed toShare.
            ShareMessage shareMessage = GsonUtil.GsonToBean(data, ShareMessage.class);
            // The bridge runs on the WebView's own thread; the sheet is built on the main thread.
            runOnUiThread(() -> new QMUIBottomSheet.BottomGridSheetBuilder(WebviewActivity.this)
                    .addItem(R.drawable.discover_btn_sharewechat, "微信好友", TAG_SHARE_WECHAT_FRIEND, 0)
                    .addItem(R.drawable.discover_btn_sharefriends, "朋友圈", TAG_SHARE_WECHAT_MOMENT, 0)
                    .setOnSheetItemClickListener((dialog, itemView) -> {
                        dialog.dismiss();
                        // The tag is read back as an int and matched against the TAG_SHARE
                        // constants in toShare.
                        int tag = (int) itemView.getTag();
                        toShare(tag, shareMessage);
                    })
                    .build()
                    .show());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the status bar back in dark mode on leaving, even if initView had set light mode.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    private void toShare(int index, ShareMessage shareMessage) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareMessage.url;
        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = shareMessage.title;
        msg.description = shareMessage.description;

        // An index other than 0 or 1 keeps the scene from the previous share.
        switch (index) {
            case TAG_SHARE_WECHAT_FRIEND:
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                break;
            case TAG_SHARE_WECHAT_MOMENT:
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current millisecond count.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        // The thumbnail bytes are fetched from shareMessage.imageUrl off the main thread, then the
        // request is sent.
        new Thread(() -> {
            msg.thumbData = Util.getHtmlByteArray(shareMessage.imageUrl);
            // req.message points to msg, so the thumbnail set just above is included in what
            // sendReq sends.
            api.sendReq(req);
        }).start();
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
