// Backend stand-in: paths of the history area (readings, curves, dashboards, reminders).
// Reads the readings that MonitorRoutes' saveMonitor keeps in table "monitors" (the saveMonitor
// body + id, userId; beginTime in ms; pressure: systolicPressure/diastolicPressure/pulsePate,
// sugar: sugar + period 0..7) and their records in "projectsRecords" (by monitorId).
// Own tables: remindResults (seed), manageTips (seed: per dashboard type its tips and control list).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HistoryRoutes {
    /** 血压的监测类型（app 的 MessageUtils 里写定的） */
    static final String PRESSURE = "316189802716475392";
    /** 血糖的监测类型（与监测服务列表 monitorTypes 的 serviceType 3 相同） */
    static final String SUGAR = "mt3";

    static void register(BackendServer s) {
        Store store = s.store;

        // 用户的全部产检提醒，按第几次排序；提醒日已过的为过期
        s.route("mobile/v1/remindResult/getListByUserId", req -> {
            String userId = req.user().get("id").getAsString();
            String today = day(System.currentTimeMillis());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : store.table("remindResults").values()) {
                if (userId.equals(r.get("userId").getAsString())) {
                    JsonObject o = r.deepCopy();
                    o.addProperty("remindResultId", r.get("id").getAsString());
                    o.addProperty("expired", r.get("remindTime").getAsString().substring(0, 10).compareTo(today) < 0);
                    out.add(o);
                }
            }
            out.sort((a, b) -> a.get("number").getAsInt() - b.get("number").getAsInt());
            return out;
        });

        // 测量记录，新的在前，分页；isMedicationUnit 为 1 时带上各项目的记录
        s.route("mobile/v1/monitor/getSugarAndPressure", req -> {
            List<JsonObject> all = readings(store, req);
            int size = Integer.parseInt(req.param("pageSize"));
            int from = Math.min(all.size(), (Integer.parseInt(req.param("pageNum")) - 1) * size);
            JsonArray list = new JsonArray();
            for (JsonObject m : all.subList(from, Math.min(all.size(), from + size))) {
                JsonObject vo = vo(store, m);
                if ("1".equals(req.param("isMedicationUnit"))) {
                    vo.add("gprojectsHistoryVOList", projects(store, m));
                }
                list.add(vo);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasNextPage", from + size < all.size());
            return page;
        });

        // 血糖表格：每天一行，各时段的值，按天分页
        s.route("mobile/v1/monitor/getChartForm", req -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject m : readings(store, req)) {
                JsonObject vo = vo(store, m);
                JsonObject cell = new JsonObject();
                cell.addProperty("period", vo.get("period").getAsInt());
                cell.addProperty("bloodResult", vo.get("bloodResult").getAsInt());
                cell.addProperty("values", str(m, "sugar"));
                days.computeIfAbsent(day(time(m)), k -> new JsonArray()).add(cell);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("monitorTime", e.getKey());
                row.add("chartFormRespones", e.getValue());
                rows.add(row);
            }
            int size = Integer.parseInt(req.param("pageSize"));
            int from = Math.min(rows.size(), (Integer.parseInt(req.param("pageNum")) - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        });

        // 曲线：血糖 餐前/餐后/凌晨，血压 收缩压/舒张压/脉率；collectionType 为空时不分来源
        s.route("mobile/v1/monitor/getCurveForm", req -> curves(readings(store, req)));

        // 管理页：用户、孕周、病情、提示和控制方案
        s.route("mobile/v1/bloodSugarPressureManage/getUserInFoAndCondition", req -> {
            JsonObject user = req.user();
            boolean sugar = "2".equals(req.param("type"));
            String typeId = sugar ? SUGAR : PRESSURE;
            JsonObject out = new JsonObject();
            out.addProperty("chineseName", str(user, "chineseName"));
            int days = gestation(store, user.get("id").getAsString(), System.currentTimeMillis());
            out.addProperty("week", days / 7);
            out.addProperty("day", days % 7);
            out.addProperty("monitorTypeId", typeId);
            for (JsonObject c : store.table("conditions").values()) {
                if (user.get("id").getAsString().equals(str(c, "userId")) && (sugar ? "3" : "4").equals(str(c, "serviceType"))) {
                    out.addProperty("conditionName", str(c, "conditionName"));
                }
            }
            JsonObject tips = store.table("manageTips").get(sugar ? "sugar" : "pressure");
            out.add("tips", tips.get("tips"));
            out.add("controlList", tips.get("controlList"));
            return out;
        });

        // 从 startDate（yyyy-MM-dd）起的达标、未达标次数和曲线
        s.route("mobile/v1/bloodSugarPressureManage/getRecordHistory", req -> {
            List<JsonObject> since = new ArrayList<>();
            int qualified = 0;
            for (JsonObject m : readings(store, req)) {
                if (day(time(m)).compareTo(req.param("startDate")) >= 0) {
                    since.add(m);
                    if (vo(store, m).get("bloodResult").getAsInt() == 2) {
                        qualified++;
                    }
                }
            }
            JsonObject out = curves(since);
            out.addProperty("qualifiedNum", qualified);
            out.addProperty("unQualifiedNum", since.size() - qualified);
            return out;
        });

        // 某天（date，yyyy-MM-dd）的测量，早的在前
        s.route("mobile/v1/bloodSugarPressureManage/getRecordDetailsByDate", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : readings(store, req)) {
                if (day(time(m)).equals(req.param("date"))) {
                    out.add(0, vo(store, m));
                }
            }
            return out;
        });
    }

    /** 用户的某监测类型（及来源）的测量，新的在前 */
    private static List<JsonObject> readings(Store store, Request req) {
        String userId = req.user().get("id").getAsString();
        String typeId = req.param("monitorTypeId");
        String from = req.param("collectionType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("monitors").values()) {
            if (userId.equals(str(m, "userId")) && typeId != null && typeId.equals(str(m, "monitorTypeId"))
                    && (from == null || from.isEmpty() || from.equals(str(m, "collectionType")))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    /** 一次测量，带孕周和判定结果 */
    private static JsonObject vo(Store store, JsonObject m) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"monitorTypeId", "collectionType", "sugar", "period", "systolicPressure", "diastolicPressure", "pulsePate"}) {
            if (m.has(k)) {
                vo.add(k, m.get(k));
            }
        }
        vo.addProperty("monitorId", str(m, "id"));
        vo.addProperty("beginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time(m))));
        int days = gestation(store, str(m, "userId"), time(m));
        vo.addProperty("week", days / 7);
        vo.addProperty("day", days % 7);
        if (m.has("sugar")) {
            double v = Double.parseDouble(str(m, "sugar"));
            int period = m.has("period") ? m.get("period").getAsInt() : 0;
            // 餐后2小时上限 6.7，其余时段 5.3，低于 3.3 为偏低
            double high = period == 1 || period == 3 || period == 5 ? 6.7 : 5.3;
            vo.addProperty("period", period);
            vo.addProperty("bloodResult", v < 3.3 ? 1 : v > high ? 3 : 2);
        } else {
            int sys = num(m, "systolicPressure");
            int dia = num(m, "diastolicPressure");
            int pulse = num(m, "pulsePate");
            vo.addProperty("bloodResult", sys >= 140 || dia >= 90 ? 3 : sys < 90 || dia < 60 ? 1 : 2);
            vo.addProperty("isHighPressure", sys >= 90 && sys < 140);
            int pulseResult = pulse < 60 ? 1 : pulse > 100 ? 2 : 3;
            vo.addProperty("pulseResult", pulseResult);
            vo.addProperty("pulsePateResult", pulseResult == 3);
        }
        return vo;
    }

    /** 测量类型的各项目（测量本身除外）及这次测量所附的记录：用药计次数，其他取最后的值 */
    private static JsonArray projects(Store store, JsonObject m) {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> projects = store.table("monitorProjects");
        for (JsonObject p : projects.values()) {
            if (p.has("parentId") || !str(m, "monitorTypeId").equals(str(p, "monitorTypeId"))
                    || str(m, "monitorTypeId").equals(str(p, "description"))) {
                continue;
            }
            String company = str(p, "company");
            int count = 0;
            String value = null;
            for (JsonObject r : store.table("projectsRecords").values()) {
                JsonObject own = projects.get(str(r, "projectsId"));
                String top = own != null && own.has("parentId") ? str(own, "parentId") : str(r, "projectsId");
                if (str(m, "id").equals(str(r, "monitorId")) && str(p, "id").equals(top)) {
                    count++;
                    value = str(r, "projectsValue");
                }
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("projectsId", str(p, "id"));
            vo.addProperty("name", str(p, "name"));
            vo.addProperty("imageUrlBlack", str(p, "imageUrlBlack"));
            vo.addProperty("company", company);
            // 口服药 1、胰岛素 2，按次数计
            vo.addProperty("sortId", "粒".equals(company) ? 1 : "U".equals(company) ? 2 : 3);
            vo.addProperty("projectCount", count == 0 ? null : String.valueOf(count));
            vo.addProperty("projectsValue", value);
            out.add(vo);
        }
        return out;
    }

    /** 三条曲线，时间从早到晚 */
    private static JsonObject curves(List<JsonObject> readings) {
        JsonArray[] lines = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (int i = readings.size() - 1; i >= 0; i--) {
            JsonObject m = readings.get(i);
            String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(time(m)));
            if (m.has("sugar")) {
                int period = m.get("period").getAsInt();
                // 餐前（空腹、午餐前、晚餐前、睡前）、餐后2h、凌晨
                int line = period == 7 ? 2 : period == 1 || period == 3 || period == 5 ? 1 : 0;
                lines[line].add(point(time, str(m, "sugar")));
            } else {
                lines[0].add(point(time, str(m, "systolicPressure")));
                lines[1].add(point(time, str(m, "diastolicPressure")));
                lines[2].add(point(time, str(m, "pulsePate")));
            }
        }
        JsonObject out = new JsonObject();
        out.add("beforeMealOrHighPressure", lines[0]);
        out.add("afterMealOrLowPressure", lines[1]);
        out.add("beforeDawnOrPulseRate", lines[2]);
        return out;
    }

    private static JsonObject point(String time, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("time", time);
        p.addProperty("value", Float.parseFloat(value));
        return p;
    }

    /** 怀孕天数：由档案的预产期（yyyy-MM-dd）倒推 280 天；没有档案为 0 */
    private static int gestation(Store store, String userId, long at) {
        JsonObject p = store.table("pregnants").get(userId);
        String expected = p == null ? null : str(p, "expectedDate");
        if (expected == null || expected.length() < 10) {
            return 0;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long due = f.parse(expected.substring(0, 10)).getTime();
            // 整天数，从那天零点算起，与首页的孕周一致
            long day = f.parse(f.format(new Date(at))).getTime();
            return (int) Math.max(0, 280 - (due - day) / 86400000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static long time(JsonObject m) {
        return m.get("beginTime").getAsLong();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static int num(JsonObject m, String k) {
        String v = str(m, k);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
