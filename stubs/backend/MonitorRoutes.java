// Backend stand-in: paths of the monitor area. Tables (Store):
//   monitorProperties  id = monitorTypeId → {propertys: [{id, name, children: [{id, name, value}]}]} (seed)
//   inspectHospital    id = type → {inspectHospital} (seed)
//   monitors           a saved reading: the saveMonitor body + id (= monitorId), userId; beginTime in ms
//   monitorProjects    projects of a monitor type: top level {id, monitorTypeId, name, company, description}
//                      (seed), children {.., parentId} (seed, or a user's own with userId)
//   projectsRecords    {id, userId, monitorTypeId, projectsId, name, company, projectsValue, energy, inputType
//                      (2 = device), addTime (ms), monitorId, medicationUnit, medicationFrequency}; saveMonitor
//                      adds one for the reading to the project whose description is its monitor type; deleting
//                      that one deletes the reading and every record of it
//   medicationUnits    {unitName, unitShortName} (seed)
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

class MonitorRoutes {

    static void register(BackendServer s) {
        Store store = s.store;

        s.route("mobile/v1/monitorType/getMonitorPropertyList", req -> {
            req.user();
            JsonObject p = store.table("monitorProperties").get(req.param("monitorTypeId"));
            if (p == null) {
                throw new BackendServer.Fail(500, "监测类型不存在");
            }
            return p;
        });

        // 医院是否有购买渠道；没有配置时 content 为空
        s.route("mobile/v1/monitor/inspectHospital", req -> {
            req.user();
            return store.table("inspectHospital").get(req.param("type"));
        });

        // 保存一次测量，并记入当天该监测类型的测量项目
        s.route("mobile/v1/monitor/saveMonitor", req -> {
            String userId = req.user().get("id").getAsString();
            JsonObject m = JsonParser.parseString(req.body).getAsJsonObject();
            String typeId = m.get("monitorTypeId").getAsString();
            String id = store.nextId();
            m.addProperty("id", id);
            m.addProperty("userId", userId);
            store.table("monitors").put(id, m);
            for (JsonObject p : store.table("monitorProjects").values()) {
                if (!p.has("parentId") && typeId.equals(str(p, "description"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("projectsId", p.get("id").getAsString());
                    r.addProperty("projectsValue", str(m, "systolicPressure") + "/" + str(m, "diastolicPressure"));
                    r.addProperty("inputType", m.get("collectionType").getAsInt());
                    r.addProperty("addTime", m.get("beginTime").getAsLong());
                    r.addProperty("monitorId", id);
                    addRecord(store, userId, typeId, r);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("monitorId", id);
            out.addProperty("beginTime", m.get("beginTime").getAsLong());
            return out;
        });

        // 当天的项目及记录
        s.route("mobile/v1/projects/getProjectByUserDay", req -> {
            String userId = req.user().get("id").getAsString();
            long dayStart = dayStart();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.table("monitorProjects").values()) {
                if (p.has("parentId") || !p.get("monitorTypeId").getAsString().equals(req.param("monitorTypeId"))) {
                    continue;
                }
                JsonObject vo = p.deepCopy();
                JsonArray records = new JsonArray();
                for (JsonObject r : store.table("projectsRecords").values()) {
                    long t = r.get("addTime").getAsLong();
                    if (userId.equals(str(r, "userId")) && t >= dayStart && t < dayStart + 86400000L
                            && p.get("id").getAsString().equals(top(store, str(r, "projectsId")))) {
                        records.add(r);
                    }
                }
                vo.add("gprojectsRecords", records);
                out.add(vo);
            }
            return out;
        });

        // 一个项目下的子项目（如药品名），含用户自己加的
        s.route("mobile/v1/projects/getProjectByparentId", req -> {
            String userId = req.user().get("id").getAsString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.table("monitorProjects").values()) {
                if (req.param("parentId").equals(str(p, "parentId")) && (!p.has("userId") || userId.equals(str(p, "userId")))) {
                    out.add(p);
                }
            }
            return out;
        });

        s.route("mobile/v1/monitor/getMedicationUnits", req -> {
            req.user();
            return store.table("medicationUnits").values();
        });

        // 新建用户自己的子项目
        s.route("mobile/v1/projects/saveOrUpdateGprojects", req -> {
            String userId = req.user().get("id").getAsString();
            if (req.param("name") == null || store.table("monitorProjects").get(req.param("parentId")) == null) {
                throw new BackendServer.Fail(500, "项目不存在");
            }
            JsonObject p = new JsonObject();
            String id = store.nextId();
            p.addProperty("id", id);
            for (String k : new String[]{"monitorTypeId", "name", "company", "parentId"}) {
                p.addProperty(k, req.param(k));
            }
            p.addProperty("userId", userId);
            store.table("monitorProjects").put(id, p);
            JsonObject out = new JsonObject();
            out.addProperty("projectsId", id);
            return out;
        });

        s.route("mobile/v1/projects/saveProjectsRecord", req -> {
            String userId = req.user().get("id").getAsString();
            for (JsonElement e : JsonParser.parseString(req.body).getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (store.table("monitorProjects").get(str(r, "projectsId")) == null) {
                    throw new BackendServer.Fail(500, "项目不存在");
                }
                addRecord(store, userId, str(r, "monitorTypeId"), r);
            }
            return null;
        });

        s.route("mobile/v1/projects/updateProjectsRecord", req -> {
            String userId = req.user().get("id").getAsString();
            for (JsonElement e : JsonParser.parseString(req.body).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject r = own(store, userId, str(in, "id"));
                r.addProperty("projectsValue", str(in, "projectsValue"));
                if (in.has("energy")) {
                    r.add("energy", in.get("energy"));
                }
            }
            return null;
        });

        s.route("mobile/v1/projects/deleteProjectsRecord", req -> {
            String userId = req.user().get("id").getAsString();
            JsonObject r = own(store, userId, req.param("id"));
            store.table("projectsRecords").remove(req.param("id"));
            // 读数自己的那条记录（项目为该监测类型的）：读数和挂在它上面的记录一起删
            JsonObject m = store.table("monitors").get(String.valueOf(str(r, "monitorId")));
            JsonObject p = store.table("monitorProjects").get(str(r, "projectsId"));
            if (m != null && str(m, "monitorTypeId").equals(str(p, "description"))) {
                store.table("monitors").remove(str(m, "id"));
                Map<String, JsonObject> records = store.table("projectsRecords");
                synchronized (records) {
                    records.values().removeIf(o -> str(m, "id").equals(str(o, "monitorId")));
                }
            }
            return null;
        });

        // 一次测量所附的某项目（如用药）的记录，分页
        s.route("mobile/v1/monitor/getSugarAndPressureMedicationDetail", req -> {
            String userId = req.user().get("id").getAsString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : store.table("projectsRecords").values()) {
                if (userId.equals(str(r, "userId")) && req.param("monitorId").equals(str(r, "monitorId"))
                        && req.param("projectsId").equals(top(store, str(r, "projectsId")))) {
                    JsonObject vo = r.deepCopy();
                    vo.addProperty("addTime", f.format(new Date(r.get("addTime").getAsLong())));
                    all.add(vo);
                }
            }
            int size = Integer.parseInt(req.param("pageSize"));
            int from = Math.min(all.size(), (Integer.parseInt(req.param("pageNum")) - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        });
    }

    /** 记下一条记录：名称取项目的，单位取剂量单位或项目的 */
    private static void addRecord(Store store, String userId, String typeId, JsonObject r) {
        JsonObject p = store.table("monitorProjects").get(str(r, "projectsId"));
        String id = store.nextId();
        r.addProperty("id", id);
        r.addProperty("userId", userId);
        r.addProperty("monitorTypeId", typeId);
        r.addProperty("name", str(p, "name"));
        r.addProperty("company", r.has("medicationUnit") ? str(r, "medicationUnit") : str(p, "company"));
        store.table("projectsRecords").put(id, r);
    }

    /** 用户自己的一条记录 */
    private static JsonObject own(Store store, String userId, String id) {
        JsonObject r = id == null ? null : store.table("projectsRecords").get(id);
        if (r == null || !userId.equals(str(r, "userId"))) {
            throw new BackendServer.Fail(500, "记录不存在");
        }
        return r;
    }

    /** 项目所属的顶层项目 id */
    private static String top(Store store, String projectsId) {
        Map<String, JsonObject> projects = store.table("monitorProjects");
        JsonObject p = projects.get(projectsId);
        while (p != null && p.has("parentId") && projects.containsKey(str(p, "parentId"))) {
            p = projects.get(str(p, "parentId"));
        }
        return p == null ? null : str(p, "id");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long dayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
