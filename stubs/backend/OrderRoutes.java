// Backend stand-in: paths of the order area — order counts, orders by status, detail, logistics,
// renewal — and the user edit of the My tab. Orders are the table "orders" (status 1 待付款,
// 2 使用中, 3 已逾期, 4 退款/售后, 5 已完成).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrderRoutes {

    private static final String[] STATUS_NAMES = {"", "待付款", "使用中", "已逾期", "退款/售后", "已完成"};

    static void register(BackendServer s) {
        Store store = s.store;

        // 各状态的订单数，不带外层 MyResponse
        s.route("mobile/v1/order/getOrderCount", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (int status = 1; status <= 4; status++) {
                JsonObject c = new JsonObject();
                c.addProperty("name", STATUS_NAMES[status]);
                c.addProperty("count", orders(store, req, String.valueOf(status)).size());
                out.add(c);
            }
            return new BackendServer.Bare(out);
        });

        // status 为空时返回全部
        s.route("mobile/v1/order/getOrderStatus", req -> orders(store, req, req.param("status")));

        s.route("mobile/v1/order/getOrderDetail", req -> view(order(store, req)));

        s.route("mobile/v1/logistics/getLogistics", req -> {
            JsonArray logistics = order(store, req).getAsJsonArray("logistics");
            if (logistics == null || logistics.size() == 0) {
                throw new BackendServer.Fail(500, "暂无物流信息");
            }
            return logistics;
        });

        // 续购：按原订单的商品生成一个待付款的新订单
        s.route("mobile/v1/order/orderRenew", req -> {
            JsonObject old = order(store, req);
            int status = old.get("status").getAsInt();
            if (status != 2 && status != 3) {
                throw new BackendServer.Fail(500, "该订单不能续购");
            }
            JsonObject order = old.deepCopy();
            order.remove("logistics");
            order.remove("devices");
            order.addProperty("id", store.nextId());
            order.addProperty("number", "NO" + order.get("id").getAsString());
            order.addProperty("status", 1);
            store.table("orders").put(order.get("id").getAsString(), order);
            return order.get("id").getAsString();
        });

        // 修改昵称（chineseName）或姓名（name）
        s.route("mobile/v1/users/edite", req -> {
            JsonObject user = req.user();
            for (String key : new String[]{"chineseName", "name"}) {
                if (req.param(key) != null) {
                    user.addProperty(key, req.param(key));
                }
            }
            return null;
        });
    }

    /** the user's orders of a status (all if empty), newest first */
    private static List<JsonObject> orders(Store store, Request req, String status) {
        String userId = req.user().get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table("orders").values()) {
            if (o.get("userId").getAsString().equals(userId)
                    && (status == null || status.isEmpty() || o.get("status").getAsString().equals(status))) {
                out.add(0, view(o));
            }
        }
        return out;
    }

    private static JsonObject order(Store store, Request req) {
        JsonObject o = store.table("orders").get(String.valueOf(req.param("orderId")));
        if (o == null || !o.get("userId").equals(req.user().get("id"))) {
            throw new BackendServer.Fail(500, "订单不存在");
        }
        return o;
    }

    private static JsonObject view(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("logistics");
        v.addProperty("statusName", STATUS_NAMES[order.get("status").getAsInt()]);
        return v;
    }
}
