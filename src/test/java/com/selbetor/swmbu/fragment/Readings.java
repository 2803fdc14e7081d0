/*
 * Posts readings directly to the server's saveMonitor endpoint over OkHttp, carrying the token
 * saved in UserSp, so a user must be signed in first. reading() fills the fields common to every
 * reading. pressure and sugar add their own fields and return the monitorId from the reply's
 * content object. medication posts a projects record tied to a monitorId. route starts a bare host
 * activity and returns the intent MonitorUtils starts from it for a service.
 */
package com.selbetor.swmbu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbetor.swmbu.model.GMonitorType;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.MonitorUtils;
import com.selbetor.swmbu.utils.UserSp;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Saves readings (and records attached to them) through the backend stand-in, as the measuring screens do. */
public class Readings {
    /**
     * The monitor type id of pressure readings, also written into medication records.
     */
    public static final String PRESSURE = "316189802716475392";
    public static final String SUGAR = "mt3";

    /**
     * One client is shared by every post; each call runs synchronously on the test thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** a pressure reading `minutesAgo` before now; returns its monitorId */
    public static String pressure(Context c, String base, int minutesAgo, int collectionType, int sys, int dia, int pulse) {
        JsonObject m = reading(PRESSURE, minutesAgo, collectionType);
        m.addProperty("systolicPressure", String.valueOf(sys));
        m.addProperty("diastolicPressure", String.valueOf(dia));
        m.addProperty("pulsePate", String.valueOf(pulse));
        // post returns null when the reply has no content object, and in that case this line
        // throws NullPointerException.
        return post(c, base + "mobile/v1/monitor/saveMonitor", m.toString()).get("monitorId").getAsString();
    }

    public static String sugar(Context c, String base, int minutesAgo, int collectionType, String sugar, int period) {
        JsonObject m = reading(SUGAR, minutesAgo, collectionType);
        m.addProperty("sugar", sugar);
        // Period indexes the time of day; BloodSugarHistoryTest's readings with periods 0 and 1
        // land in the table's period0 and period1 columns.
        m.addProperty("period", period);
        return post(c, base + "mobile/v1/monitor/saveMonitor", m.toString()).get("monitorId").getAsString();
    }

    /** a medication record of the seeded drug attached to a pressure reading */
    public static void medication(Context c, String base, String monitorId) {
        // A one-element JSON array built by concatenation; projectsId must name a project the
        // server already holds.
        String json = "[{\"projectsId\":\"bp-drug-1\",\"monitorTypeId\":\"" + PRESSURE + "\",\"monitorId\":\"" + monitorId
                + "\",\"projectsValue\":\"1\",\"addTime\":" + System.currentTimeMillis() + "}]";
        post(c, base + "mobile/v1/projects/saveProjectsRecord", json);
    }

    /** the screen MonitorUtils opens for a service (type 1 measure, else history), from an activity as the service tab does */
    public static Intent route(int type, int serviceType, String id) {
        // A plain Activity is enough as host, because only the intent it is asked to start is
        // read.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMonitorType bean = GsonUtil.GsonToBean("{\"id\":\"" + id + "\",\"serviceType\":" + serviceType
                + ",\"monitorJudgeVO\":{\"isArchivesEstablish\":true,\"isEquipmentHave\":true,\"isAddCondition\":true}}", GMonitorType.class);
        MonitorUtils.toMonitorActivity(type, bean, host);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    private static JsonObject reading(String type, int minutesAgo, int collectionType) {
        JsonObject m = new JsonObject();
        m.addProperty("monitorTypeId", type);
        m.addProperty("source", 2);
        m.addProperty("collectionType", collectionType);
        // Multiplying by a long keeps the offset in long arithmetic; for example, 60 minutes gives
        // a beginTime of now minus 3,600,000 ms.
        m.addProperty("beginTime", System.currentTimeMillis() - minutesAgo * 60000L);
        return m;
    }

    private static JsonObject post(Context c, String url, String json) {
        Request request = new Request.Builder().url(url).header("token", UserSp.getToken(c))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = CLIENT.newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Returns the content object, or null when the reply lacks one or content is not an
            // object.
            return body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : null;
        } catch (java.io.IOException e) {
            // Wrapping the IOException unchecked lets callers skip declaring it, and the test
            // fails at the point of the request.
            throw new IllegalStateException(e);
        }
    }
}
