// Backend stand-in: paths of the chat area (my consultations, the chat's order detail, the submitted data, history
// messages, group-to-order lookup). Tables (Store), besides the consult area's consultOrders and consultConditions:
//   consultDoctors      doctors who take consultations {id, doctorName, doctorImageUrl, position, departName,
//                       hospitalLevel, hospitalName} (seed)
//   consultImMessages   the chat history of ended consultations {id, groupId, msgType, msgCtime (ISO 8601), direct
//                       (1 = the user), msgBody} (seed)
//   chatConsultOrders, chatConsultConditions  seeded consultations that a doctor has taken (consultOrders rows with
//                       doctorId, imGroupId, acceptsTime, endTime; status 4 咨询中 or 5 已结束) and their forms; they
//                       join consultOrders / consultConditions at start. A status-4 one without endTime ends 24 h later.
// The IM group of a consultation is its imGroupId, or the consult order id while none was given.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ChatRoutes {

    static void register(BackendServer s) {
        Store store = s.store;
        store.table("consultConditions").putAll(store.table("chatConsultConditions"));
        for (JsonObject o : store.table("chatConsultOrders").values()) {
            if (o.get("status").getAsInt() == 4 && !o.has("endTime")) {
                o.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)));
            }
            store.table("consultOrders").put(o.get("id").getAsString(), o);
        }

        // 我的咨询：已支付的（3 待接诊、4 咨询中、5 已结束），新的在前，分页
        s.route("mobile/v1/consult/getConsultOrder", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders(store, req)) {
                int status = o.get("status").getAsInt();
                if (status >= 3 && status <= 5) {
                    mine.add(withDoctor(store, o));
                }
            }
            mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return page(mine, req);
        });

        // 服务单详情（带医生）
        s.route("mobile/v1/consult/getUserConsultOrderDetailById", req -> {
            for (JsonObject o : orders(store, req)) {
                if (o.get("id").getAsString().equals(req.param("orderId"))) {
                    return withDoctor(store, o);
                }
            }
            throw new BackendServer.Fail(500, "咨询不存在");
        });

        // 提交的病情资料
        s.route("mobile/v1/consult/getConsultConditionInfo", req -> {
            JsonObject c = store.table("consultConditions").get(String.valueOf(req.param("conditionId")));
            if (c == null || !c.get("userId").getAsString().equals(req.user().get("id").getAsString())) {
                throw new BackendServer.Fail(500, "病情资料不存在");
            }
            return c;
        });

        // 已结束咨询的聊天记录，按时间先后，分页
        s.route("mobile/v1/consult/getConsultImHistoryMessage", req -> {
            String groupId = null;
            for (JsonObject o : orders(store, req)) {
                if (groupId(o).equals(req.param("groupId"))) {
                    groupId = groupId(o);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : store.table("consultImMessages").values()) {
                if (m.get("groupId").getAsString().equals(groupId)) {
                    list.add(m);
                }
            }
            return page(list, req);
        });

        // 群号对应的服务单，没有时 orderId 为空
        s.route("mobile/v1/consult/getOrderIdByImGroupId", req -> {
            JsonObject out = new JsonObject();
            for (JsonObject o : orders(store, req)) {
                if (groupId(o).equals(req.param("imGroupId"))) {
                    out.addProperty("orderId", o.get("id").getAsString());
                }
            }
            return out;
        });
    }

    /** the logged-in user's consult orders */
    private static List<JsonObject> orders(Store store, Request req) {
        String userId = req.user().get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table("consultOrders").values()) {
            if (o.get("userId").getAsString().equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    private static String groupId(JsonObject order) {
        return (order.has("imGroupId") ? order.get("imGroupId") : order.get("id")).getAsString();
    }

    private static JsonObject withDoctor(Store store, JsonObject order) {
        JsonObject out = order.deepCopy();
        out.addProperty("imGroupId", groupId(order));
        JsonObject doctor = order.has("doctorId") ? store.table("consultDoctors").get(order.get("doctorId").getAsString()) : null;
        if (doctor != null) {
            for (Map.Entry<String, JsonElement> e : doctor.entrySet()) {
                if (!e.getKey().equals("id")) {
                    out.add(e.getKey(), e.getValue());
                }
            }
        }
        return out;
    }

    /** BasePageModle: pageNum from 1, pageSize rows */
    private static JsonObject page(List<JsonObject> all, Request req) {
        int pageNum = Integer.parseInt(req.param("pageNum"));
        int pageSize = Integer.parseInt(req.param("pageSize"));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject out = new JsonObject();
        out.add("list", BackendServer.GSON.toJsonTree(all.subList(from, to)));
        out.addProperty("hasNextPage", to < all.size());
        return out;
    }
}
