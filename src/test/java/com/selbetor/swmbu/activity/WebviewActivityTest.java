/*
 * Opens WebviewActivity for each page type and checks the address it loads and its title bar, then
 * calls the page's JavaScript bridge the way a page script would. Pages are built with fixed
 * extras, so each expected URL can be written out in full up to its variable tail.
 */
package com.selbetor.swmbu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.WebviewActivity.WebTypeEnum;
import com.selbetor.swmbu.utils.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class WebviewActivityTest extends AppTestCase {

    private WebviewActivity page(WebTypeEnum type) {
        // The id 9, businessType 2 and the last menstrual date reappear in the expected URLs
        // below.
        Intent intent = new Intent(context(), WebviewActivity.class).putExtra("from", type)
                .putExtra("id", "9").putExtra("businessType", "2").putExtra("lastMenstrual", "2026-04-03");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private String url(WebviewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
    }

    /** the title shown, null when the page has no title bar */
    private String title(WebviewActivity page) {
        return page.findViewById(R.id.topRl).getVisibility() == View.VISIBLE ? ((TextView) page.findViewById(R.id.titleTv)).getText().toString() : null;
    }

    private void check(WebTypeEnum type, String url, String title) {
        WebviewActivity page = page(type);
        // This is a prefix match: parameters after the given part, such as the value after time=
        // on the summary pages, are not checked.
        assertTrue(type + ": " + url(page), url(page).startsWith(url));
        assertEquals(title, title(page));
    }

    @Test
    public void eachPageHasItsAddressAndTitle() {
        // Sign-in stores the hospital whose h5 base the addresses use and the token that q
        // carries.
        signIn();
        String h5 = server.baseUrl() + "h5/";
        String q = "url=" + server.baseUrl() + "&token=" + UserSp.getToken(context());
        check(WebTypeEnum.WEB_GUIDELINES_FOR_OPERATION_OF_FETAL_SUPERVISION, h5 + "guide.html?id=tja", "胎监操作指引");
        check(WebTypeEnum.WEB_FETAL_HEART_OPERATING_INSTRUCTIONS, h5 + "guide.html?id=tx", "胎心操作指引");
        check(WebTypeEnum.WEB_GUIDE_XT, h5 + "guide.html?id=xt", "操作指引");
        check(WebTypeEnum.WEB_GUIDE_XY, h5 + "guide.html?id=xy", "操作指引");
        check(WebTypeEnum.WEB_BAGS_JUST_YET, h5 + "#/pack?" + q, null);
        // The fetal-weight page passes the last menstrual date extra as time, instead of the login
        // parameters.
        check(WebTypeEnum.WEB_THE_FETUS_FOR_HEAVY, h5 + "#/fetal?time=2026-04-03", null);
        check(WebTypeEnum.WEB_CAN_YOU_DO, h5 + "#/cando?" + q, null);
        check(WebTypeEnum.INFORMATION_FOR_DETAILS, h5 + "#/aniosindex?" + q + "&id=9", null);
        check(WebTypeEnum.WEB_REPORT_UNSCRAMBLE_DESC, h5 + "#/reportUnscrambleDesc?" + q, "解读说明");
        check(WebTypeEnum.DOCTOR_SUMMARY, h5 + "#/doctorSummary?" + q + "&id=9&businessType=2&time=", "医生小结");
        check(WebTypeEnum.WEB_BLOOD_PRESSURE_INTERVENTION, h5 + "#/bloodPressureIntervention?" + q + "&id=9&time=", "血压智能提醒");
    }

    /** a page script's call, which WebView runs on a thread of its own */
    private void bridge(WebviewActivity page, String method, Object... args) throws Exception {
        // Looks up the object the activity registered under the name android.
        Object js = shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        // Every bridge method is looked up with String parameters only, one per argument.
        for (int i = 0; i < args.length; i++) types[i] = String.class;
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        Throwable[] failure = new Throwable[1];
        // A separate thread mirrors WebView's own script thread, so any work the bridge hands to
        // the main thread must be posted, and it is only seen after settle.
        Thread thread = new Thread(() -> {
            try {
                m.invoke(js, args);
            } catch (Exception e) {
                // invoke wraps the method's own exception in an InvocationTargetException; the
                // cause is the exception worth reporting.
                failure[0] = e.getCause();
            }
        });
        thread.start();
        // join makes the failure slot written on the other thread visible on this one.
        thread.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
        settle();
    }

    @Test
    public void theBridgeClosesThePageAndSharesToWeChat() throws Exception {
        signIn();
        WebviewActivity page = page(WebTypeEnum.INFORMATION_FOR_DETAILS);
        // The share payload is JSON text; an empty imageUrl still opens the share sheet.
        bridge(page, "share", "{\"url\":\"" + server.baseUrl() + "h5/a\",\"title\":\"孕期补钙\",\"description\":\"d\",\"imageUrl\":\"\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ArrayList<View> items = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(items, "朋友圈", View.FIND_VIEWS_WITH_TEXT);
        // 未安装微信：SDK 不发出请求，页面照常
        items.get(0).performClick();
        // Choosing a share target closes the sheet without closing the page.
        assertFalse(sheet.isShowing());
        assertFalse(page.isFinishing());

        bridge(page, "pageClose");
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutTheHospitalsH5AddressThePageCloses() {
        // No sign-in here, so no hospital is stored: the page shows the toast, finishes and never
        // loads a URL.
        WebviewActivity page = page(WebTypeEnum.WEB_CAN_YOU_DO);
        assertEquals("请退出登录，重新选择医院，更新医院配置信息。", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertNull(url(page));
    }
}
