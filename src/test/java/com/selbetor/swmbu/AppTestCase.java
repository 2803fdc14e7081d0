package com.selbetor.swmbu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.selbetor.swmbu.model.GHospital;
import com.selbetor.swmbu.model.UserInfo;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.HospitalSpUtils;
import com.selbetor.swmbu.utils.NoDoubleClickUtil;
import com.selbetor.swmbu.utils.UserSp;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import okhttp3.Dispatcher;

/**
 * Tests run the app in Robolectric against the backend stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestCase {

    protected static final BackendServer server = new BackendServer();

    static {
        try {
            server.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("swmbu.host", server.baseUrl());
    }

    /** Each test starts from the seed, with no EventBus subscriber, sticky event or click time left by another. */
    @Before
    public void startFresh() throws Exception {
        server.reset();
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        NoDoubleClickUtil.recordLastClickTime();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until no request is in flight and nothing is left to deliver. */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Clicks like a user: ButterKnife's click listener ignores clicks until the main looper has run
     * the task that enables them again.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state the app keeps after a hospital was chosen and the seeded user logged in. */
    protected void signIn() {
        JsonObject hospital = server.store.table("hospitals").get("1");
        HospitalSpUtils.put(context(), GsonUtil.GsonToBean(hospital.toString(), GHospital.class));
        JsonObject user = server.store.usersByMobile.get("13800000000");
        String token = "token-" + System.nanoTime();
        server.store.tokens.put(token, user);
        UserInfo info = GsonUtil.GsonToBean(user.toString(), UserInfo.class);
        info.token = token;
        UserSp.saveUser(context(), info);
    }
}
