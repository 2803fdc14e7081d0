/*
 * Drives LoginActivity in Robolectric against AppTestCase's server. The tests cover picking a
 * hospital, logging in with a sent code or a password, the input checks, the agreement and privacy
 * pages, and a saved login skipping the screen. Each test builds the screen through open(), which
 * stores it in the login field so that type, click and next act on that instance. Tests that need
 * a hospital call chooseFirstHospital first. Screens the tests start are read back as intents from
 * the shadow, and where a result has to come back, the started screen is built and its result is
 * handed over by hand with receiveResult.
 */
package com.selbetor.swmbu.activity.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetor.swmbu.AppTestCase;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.utils.HospitalSpUtils;
import com.selbetor.swmbu.utils.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * Set by open(). type and click look views up on it, so calling either before open() throws a
     * NullPointerException.
     */
    private LoginActivity login;

    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        click(login.findViewById(id));
    }

    /**
     * getNextStartedActivity takes the oldest queued intent off the shadow's queue, so a second
     * call returns the next one, or null when nothing more was started; refusesWhatTheChecksCatch
     * relies on that null.
     */
    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void choosesAHospitalByCity() {
        open();
        click(R.id.hospitalLl);
        Intent intent = next(login);
        assertEquals(ChooseAHospitalActivity.class.getName(), intent.getComponent().getClassName());
        // The chooser is built from the very intent the login screen sent, and settle() lets its
        // city list load before the first city is clicked.
        ChooseAHospitalActivity choose = Robolectric.buildActivity(ChooseAHospitalActivity.class, intent).setup().get();
        settle();
        ListView cities = choose.findViewById(R.id.cityLv);
        shadowOf(cities).performItemClick(0);
        Intent toList = next(choose);
        assertEquals("杭州市", toList.getStringExtra("hospitalAddress"));

        HospitalListActivity list = Robolectric.buildActivity(HospitalListActivity.class, toList).setup().get();
        settle();
        ListView hospitals = list.findViewById(R.id.mList);
        assertEquals(2, hospitals.getAdapter().getCount());
        shadowOf(hospitals).performItemClick(1);
        // Robolectric does not pass results between activities, so the hospital list's result code
        // and intent are delivered to the chooser here; the assertions below then expect the
        // choice in HospitalSpUtils, with the server's base URL as gateway, and on the login
        // screen's label.
        shadowOf(choose).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertEquals("杭州市第一人民医院", HospitalSpUtils.getHosName());
        assertEquals(server.baseUrl(), HospitalSpUtils.getGatewayAddress());
        assertEquals("杭州市第一人民医院", ((TextView) login.findViewById(R.id.hospitalTv)).getText().toString());
    }

    /**
     * signIn() sets up a logged-in user, and emptying the token keeps the rest of that setup while
     * stopping open() from forwarding straight to MainActivity, as aSavedLoginOpensTheMainScreen
     * shows it otherwise would.
     */
    private void chooseFirstHospital() {
        signIn();
        UserSp.put(context(), "token", "");
    }

    @Test
    public void logsInWithASentCode() {
        chooseFirstHospital();
        open();
        type(R.id.mobileEt, "13911112222");
        click(R.id.getVerificationCodeBt);
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The code is read back from what the server recorded for this number, so the test does
        // not depend on a fixed value.
        type(R.id.checkCodeEt, server.lastCode("13911112222"));
        // Without ticking the agreement, login is refused with the agreement toast, as
        // refusesWhatTheChecksCatch shows.
        click(R.id.agreeIv);
        click(R.id.phoneLogin);
        settle();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("13911112222", UserSp.getMobile(context()));
        assertFalse(UserSp.getToken(context()).isEmpty());
    }

    @Test
    public void logsInWithAPasswordThroughTheRetry() {
        chooseFirstHospital();
        open();
        // Switches to password login; passwordModeWantsAPassword shows the password field then
        // becomes required.
        click(R.id.otherLoginBt);
        type(R.id.mobileEt, "13800000000");
        type(R.id.passwordEt, "123456");
        click(R.id.agreeIv);
        click(R.id.phoneLogin);
        settle();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The saved name comes from the server's user record for this number.
        assertEquals("张三", UserSp.getChineseName(context()));
    }

    /**
     * The checks fire one at a time in a fixed order: hospital, then mobile present, mobile
     * format, agreement and code format, then the server's verdict. Each step fixes only the last
     * complaint so that the next toast appears.
     */
    @Test
    public void refusesWhatTheChecksCatch() {
        open();
        click(R.id.phoneLogin);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());

        chooseFirstHospital();
        click(R.id.getVerificationCodeBt);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits not starting with 1, so it is rejected as malformed.
        type(R.id.mobileEt, "2391111222");
        click(R.id.getVerificationCodeBt);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        click(R.id.phoneLogin);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(R.id.agreeIv);
        type(R.id.mobileEt, "13911112222");
        click(R.id.phoneLogin);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // Six digits pass the local format check, but the server refuses the code, so no screen is
        // started.
        type(R.id.checkCodeEt, "000000");
        click(R.id.phoneLogin);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }

    @Test
    public void passwordModeWantsAPassword() {
        chooseFirstHospital();
        open();
        click(R.id.otherLoginBt);
        type(R.id.mobileEt, "13800000000");
        click(R.id.agreeIv);
        click(R.id.phoneLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensTheAgreementAndThePrivacyPolicy() {
        open();
        click(R.id.userAgreementTv);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, next(login)).setup().get();
        assertEquals("示例应用用户协议", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        // The shadow WebView records the last URL loaded; only the page name is checked, so the
        // server's host does not matter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl().contains("user-protocol-app.html"));

        click(R.id.ysTv);
        page = Robolectric.buildActivity(WebviewActivity.class, next(login)).setup().get();
        assertEquals("示例应用隐私政策", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl().contains("privacyPolicy-app.html"));
    }

    @Test
    public void aSavedLoginOpensTheMainScreen() {
        signIn();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a token saved, setup alone starts MainActivity without any input.
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
