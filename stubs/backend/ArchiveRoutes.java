// Backend stand-in: paths of the archive area — dictionaries, departments and doctors, the pregnancy
// archive (table "pregnants", keyed by user id), base and husband information, risk factors.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ArchiveRoutes {

    // 基本信息里可保存的字段
    private static final String[] BASE_INFO = {"idType", "idNumber", "nationality", "ethnic", "education",
            "career", "addressProvince", "addressCity", "province", "cities", "householdRegistrationType",
            "householdProvince", "householdCity", "address", "birthday"};

    static void register(BackendServer s) {
        Store store = s.store;

        // 字典按 type 分组：{type: [{name, value}]}
        s.route("mobile/v1/pregnant/getDictionaryAll", req -> {
            JsonObject out = new JsonObject();
            for (JsonObject d : store.table("dictionaries").values()) {
                String type = d.get("type").getAsString();
                if (!out.has(type)) {
                    out.add(type, new JsonArray());
                }
                JsonObject item = new JsonObject();
                item.add("name", d.get("name"));
                item.add("value", d.get("value"));
                out.getAsJsonArray(type).add(item);
            }
            return out;
        });

        s.route("console/v1/department/getByHospitalId", req -> filter(store.table("departments"), "hospitalId", req.param("hospitalId")));

        s.route("console/v1/doctor/getByHospitalId", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : filter(store.table("doctors"), "hospitalId", req.param("hospitalId"))) {
                if (req.param("departmentId") == null || req.param("departmentId").equals(d.get("departmentId").getAsString())) {
                    out.add(d);
                }
            }
            return out;
        });

        // 建档：每个用户一份档案，再次保存即更新
        s.route("mobile/v1/pregnant/save", req -> {
            String userId = req.user().get("id").getAsString();
            if (empty(req.param("expectedDate"))) {
                throw new BackendServer.Fail(500, "请选择预产期");
            }
            if (empty(req.param("hospitalId"))) {
                throw new BackendServer.Fail(500, "请选择医院");
            }
            JsonObject p = store.table("pregnants").get(userId);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", store.nextId());
                p.addProperty("userId", userId);
                p.addProperty("riskLevel", 1);
                store.table("pregnants").put(userId, p);
            }
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("userId") && !e.getKey().equals("riskLevel")) {
                    p.addProperty(e.getKey(), e.getValue());
                }
            }
            // 档案的本人姓名、性别、生日也是用户的
            for (String key : new String[]{"chineseName", "sex", "birthday"}) {
                if (!empty(req.param(key))) {
                    req.user().addProperty(key, req.param(key));
                }
            }
            return p;
        });

        s.route("mobile/v1/pregnant/getGpregnant", req -> store.table("pregnants").get(req.user().get("id").getAsString()));

        s.route("mobile/v1/pregnant/savingBaseInfo", req -> {
            JsonObject user = req.user();
            for (String key : BASE_INFO) {
                if (req.params.containsKey(key)) {
                    user.addProperty(key, req.param(key));
                }
            }
            return null;
        });

        s.route("mobile/v1/pregnant/getHusbandInfoByPregnantId", req -> {
            JsonObject p = pregnant(store, req);
            JsonObject h = store.table("husbands").get(p.get("id").getAsString());
            if (h == null) {
                h = new JsonObject();
                h.add("pregnantId", p.get("id"));
            }
            return h;
        });

        s.route("mobile/v1/pregnant/saveHusbandInfo", req -> {
            JsonObject p = pregnant(store, req);
            JsonObject h = new JsonObject();
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                h.addProperty(e.getKey(), e.getValue());
            }
            h.add("pregnantId", p.get("id"));
            store.table("husbands").put(p.get("id").getAsString(), h);
            return null;
        });

        // 全部高危因素，标出该档案已有的
        s.route("mobile/v1/riskPregnant/list", req -> {
            JsonObject p = pregnant(store, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : store.table("risks").values()) {
                JsonObject item = r.deepCopy();
                JsonObject config = config(store, p, r.get("id").getAsString());
                item.addProperty("existRisk", config != null);
                if (config != null) {
                    item.add("configId", config.get("id"));
                }
                out.add(item);
            }
            return out;
        });

        s.route("mobile/v1/riskPregnant/save", req -> {
            JsonObject p = pregnant(store, req);
            JsonObject risk = store.table("risks").get(req.param("riskId"));
            if (risk == null) {
                throw new BackendServer.Fail(500, "高危因素不存在");
            }
            JsonObject config = config(store, p, req.param("riskId"));
            if (config == null) {
                config = new JsonObject();
                config.addProperty("id", store.nextId());
                config.add("pregnantId", p.get("id"));
                config.add("riskId", risk.get("id"));
                store.table("riskConfigs").put(config.get("id").getAsString(), config);
            }
            updateRiskLevel(store, p);
            return parent(config);
        });

        // 删除不存在的记录时不返回 riskPregnant，app 会重新加载档案和列表
        s.route("mobile/v1/riskPregnant/delete", req -> {
            JsonObject config = store.table("riskConfigs").get(String.valueOf(req.param("configId")));
            String userId = req.user().get("id").getAsString();
            JsonObject p = store.table("pregnants").get(userId);
            if (config == null || p == null || !config.get("pregnantId").equals(p.get("id"))) {
                return null;
            }
            store.table("riskConfigs").remove(config.get("id").getAsString());
            updateRiskLevel(store, p);
            return parent(config);
        });
    }

    /** the user's own archive; pregnantId, when given, must be its id */
    private static JsonObject pregnant(Store store, Request req) {
        JsonObject p = store.table("pregnants").get(req.user().get("id").getAsString());
        if (p == null || (req.param("pregnantId") != null && !req.param("pregnantId").equals(p.get("id").getAsString()))) {
            throw new BackendServer.Fail(500, "档案不存在");
        }
        return p;
    }

    private static JsonObject config(Store store, JsonObject p, String riskId) {
        for (JsonObject c : store.table("riskConfigs").values()) {
            if (c.get("pregnantId").equals(p.get("id")) && c.get("riskId").getAsString().equals(riskId)) {
                return c;
            }
        }
        return null;
    }

    /** 档案的风险等级为已有因素中最高的等级，没有则为 1（低风险） */
    private static void updateRiskLevel(Store store, JsonObject p) {
        int level = 1;
        for (JsonObject c : store.table("riskConfigs").values()) {
            if (c.get("pregnantId").equals(p.get("id"))) {
                level = Math.max(level, store.table("risks").get(c.get("riskId").getAsString()).get("level").getAsInt());
            }
        }
        p.addProperty("riskLevel", level);
    }

    private static JsonObject parent(JsonObject config) {
        JsonObject out = new JsonObject();
        out.add("riskPregnant", config);
        return out;
    }

    private static List<JsonObject> filter(Map<String, JsonObject> table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table.values()) {
            JsonElement v = o.get(key);
            if (v != null && v.getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
