// Backend stand-in: paths of the home area — growth, today's reminder, column content, monitoring
// services and service packages.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class HomeRoutes {

    static void register(BackendServer s) {
        Store store = s.store;

        // 按档案的预产期算孕周，取该孕周的发育数据；未建档则无内容
        s.route("mobile/v1/growth/getByUserId", req -> {
            JsonObject p = store.table("pregnants").get(userId(req));
            if (p == null || !p.has("expectedDate")) {
                return null;
            }
            long expected = new SimpleDateFormat("yyyy-MM-dd").parse(p.get("expectedDate").getAsString().substring(0, 10)).getTime();
            int beginDay = 280 - (int) TimeUnit.MILLISECONDS.toDays(expected - today().getTimeInMillis());
            JsonObject found = null;
            for (JsonObject g : store.table("growths").values()) {
                int week = g.get("week").getAsInt();
                if (week <= beginDay / 7 && (found == null || week > found.get("week").getAsInt())) {
                    found = g;
                }
            }
            JsonObject growth = new JsonObject();
            growth.addProperty("beginDay", beginDay);
            growth.addProperty("weeks", String.valueOf(beginDay / 7));
            growth.addProperty("days", String.valueOf(beginDay % 7));
            growth.addProperty("weight", found == null ? "--" : found.get("weight").getAsString());
            growth.addProperty("height", found == null ? "--" : found.get("height").getAsString());
            growth.addProperty("notice", found == null ? "" : found.get("notice").getAsString());
            JsonObject out = new JsonObject();
            out.add("growth", growth);
            return out;
        });

        // 今日提醒：最近一次未过期的产检（remindResults），以及今天已测的监测项
        s.route("mobile/v1/remindResult/getTodayRemind", req -> {
            String userId = userId(req);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(today().getTime());
            JsonObject next = null;
            for (JsonObject r : store.table("remindResults").values()) {
                String date = r.get("remindTime").getAsString().substring(0, 10);
                if (userId.equals(r.get("userId").getAsString()) && date.compareTo(today) >= 0
                        && (next == null || date.compareTo(next.get("remindTime").getAsString().substring(0, 10)) < 0)) {
                    next = r;
                }
            }
            // 今天测过的、用户有设备的监测类型
            Set<Integer> owned = new HashSet<>();
            for (JsonObject e : store.table("equipments").values()) {
                if (userId.equals(e.get("userId").getAsString())) {
                    owned.add(e.get("serviceType").getAsInt());
                }
            }
            Set<Integer> done = new HashSet<>();
            long dayStart = today().getTimeInMillis();
            for (JsonObject m : store.table("monitors").values()) {
                JsonObject type = store.table("monitorTypes").get(m.get("monitorTypeId").getAsString());
                if (userId.equals(m.get("userId").getAsString()) && type != null && m.get("beginTime").getAsLong() >= dayStart
                        && owned.contains(type.get("serviceType").getAsInt())) {
                    done.add(type.get("serviceType").getAsInt());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("time", next == null ? 0 : next.get("number").getAsInt());
            out.addProperty("antenatalExaminationStatus", next == null ? "" : next.get("checkStatus").getAsInt() == 1 ? "已完成" : "未完成");
            out.addProperty("remindResultId", next == null ? null : next.get("id").getAsString());
            out.addProperty("monitorStatus", !owned.isEmpty() && done.size() == owned.size() ? "已完成" : "未完成");
            out.addProperty("monitorNumber", done.size());
            return out;
        });

        // 栏目（code）下的有效文章，限本医院
        s.route("mobile/v1/columnContent/getEffectiveContentByCode", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.table("columnContents").values()) {
                if (c.get("code").getAsString().equals(req.param("code"))
                        && (req.param("hospitalId") == null || c.get("hospitalId").getAsString().equals(req.param("hospitalId")))) {
                    out.add(c);
                }
            }
            return out;
        });

        // 监测服务，带用户的判断：已建档、有设备、已填病情（体重为已填身高体重）
        s.route("mobile/v1/monitor/getMonitorList", req -> {
            String userId = userId(req);
            boolean archived = store.table("pregnants").containsKey(userId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.table("monitorTypes").values()) {
                int type = t.get("serviceType").getAsInt();
                JsonObject judge = new JsonObject();
                judge.addProperty("isArchivesEstablish", archived);
                judge.addProperty("isEquipmentHave", has(store, "equipments", userId, type));
                judge.addProperty("isAddCondition", has(store, "conditions", userId, type));
                judge.addProperty("isAddHeightWeight", has(store, "conditions", userId, 5));
                JsonObject o = t.deepCopy();
                o.add("monitorJudgeVO", judge);
                out.add(o);
            }
            return out;
        });

        // 医院的服务套餐，type 为服务类型（不传则全部）
        s.route("mobile/v1/packageHospital/getPackageByHospitalIdAndType", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.table("packages").values()) {
                if (p.get("hospitalId").getAsString().equals(req.param("hospitalId"))
                        && (req.param("type") == null || p.get("serviceType").getAsString().equals(req.param("type")))) {
                    out.add(p);
                }
            }
            return out;
        });
    }

    private static String userId(Request req) {
        return req.user().get("id").getAsString();
    }

    private static boolean has(Store store, String table, String userId, int serviceType) {
        for (JsonObject e : store.table(table).values()) {
            if (userId.equals(e.get("userId").getAsString()) && e.get("serviceType").getAsInt() == serviceType) {
                return true;
            }
        }
        return false;
    }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
