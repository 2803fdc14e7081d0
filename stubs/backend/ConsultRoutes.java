// Backend stand-in: paths of the consult area. Tables (Store):
//   consultCommodities  what a consultation costs, by audience {id, audience, price} (seed)
//   consultPackages     a user's packages that include consultations {id, userId, orderId, commodityId, orderName,
//                       imageUrl, createTime, status, price, lastQuantity} (seed); their lastQuantity is the free count
//   consultConditions   a saved form: the body as sent + id (= conditionId), userId
//   consultOrders       {id (= consultOrderId), userId, conditionId, orderId, commodityId, price, status (1 待支付,
//                       2 已取消, 3 待接诊), createTime "yyyy-MM-dd HH:mm:ss", illnessDescription, sex, age}
//   consultPayOrders    {id (= orderId), userId, consultOrderId, price, status (1 待支付, 2 已取消)}
//   qiniuTokens         upload tokens given out {id (= token), userId}
//   qiniuFiles          uploaded files {id (= key), size}
// Readings come from the monitor area's "monitors" table (systolicPressure/diastolicPressure/pulsePate, or
// period/sugar; beginTime in ms).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ConsultRoutes {

    static void register(BackendServer s) {
        Store store = s.store;

        // 有可购买的咨询即开通
        s.route("mobile/v1/consult/checkIsOpenConsult", req -> {
            req.user();
            JsonObject out = new JsonObject();
            out.addProperty("checkIsOpenConsult", !store.table("consultCommodities").isEmpty());
            return out;
        });

        // 最近一个未支付的咨询订单，没有时 orderId 为 0
        s.route("mobile/v1/consult/checkHasNoPaymentOrder", req -> {
            String userId = userId(req);
            JsonObject out = new JsonObject();
            out.addProperty("orderId", 0);
            out.addProperty("consultOrderId", 0);
            out.addProperty("price", 0);
            for (JsonObject o : mine(store, "consultOrders", userId)) {
                if (o.get("status").getAsInt() == 1) {
                    out.addProperty("orderId", Long.parseLong(str(o, "orderId")));
                    out.addProperty("consultOrderId", Long.parseLong(str(o, "id")));
                    out.addProperty("price", o.get("price").getAsFloat());
                }
            }
            return out;
        });

        s.route("mobile/v1/consult/getFreeConsultCount", req -> {
            int count = 0;
            for (JsonObject p : mine(store, "consultPackages", userId(req))) {
                count += p.get("lastQuantity").getAsInt();
            }
            JsonObject out = new JsonObject();
            out.addProperty("freeConsultCount", count);
            return out;
        });

        // 今天是否测过血压、血糖
        s.route("mobile/v1/consult/getSugarAndPressureTip", req -> {
            String today = day(System.currentTimeMillis());
            JsonObject out = new JsonObject();
            out.addProperty("todayHasPressure", false);
            out.addProperty("todayHasSugar", false);
            for (JsonObject m : mine(store, "monitors", userId(req))) {
                if (today.equals(day(m.get("beginTime").getAsLong()))) {
                    out.addProperty(m.has("systolicPressure") ? "todayHasPressure" : "todayHasSugar", true);
                }
            }
            return out;
        });

        // 血压记录，新的在前；任一值偏高即偏高，偏低即偏低
        s.route("mobile/v1/consult/getPressureData", req -> {
            int normal = 0, high = 0, low = 0;
            JsonArray list = new JsonArray();
            for (JsonObject m : newestFirst(mine(store, "monitors", userId(req)))) {
                if (!m.has("systolicPressure")) {
                    continue;
                }
                int sys = m.get("systolicPressure").getAsInt();
                int dia = m.get("diastolicPressure").getAsInt();
                int sysResult = result(sys, 90, 140);
                int diaResult = result(dia, 60, 90);
                if (sysResult == 3 || diaResult == 3) {
                    high++;
                } else if (sysResult == 1 || diaResult == 1) {
                    low++;
                } else {
                    normal++;
                }
                JsonObject r = new JsonObject();
                r.addProperty("moniterId", str(m, "id"));
                r.addProperty("moniterDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("beginTime").getAsLong())));
                r.addProperty("systolicPressure", sys);
                r.addProperty("diastolicPressure", dia);
                r.addProperty("pulsePate", m.has("pulsePate") ? m.get("pulsePate").getAsInt() : 0);
                r.addProperty("systolicPressureResult", sysResult);
                r.addProperty("diastolicPressureResult", diaResult);
                list.add(r);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalPressureMoniterCount", list.size());
            out.addProperty("normalCount", normal);
            out.addProperty("highCount", high);
            out.addProperty("lowCount", low);
            out.add("pressureDataRecordVOList", list);
            return out;
        });

        // 血糖记录按日期分组，新的在前；空腹和餐前（时段 0、2、4、6、7）上限 5.3，餐后上限 6.7
        s.route("mobile/v1/consult/getSugarData", req -> {
            int[] counts = new int[4];
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject m : newestFirst(mine(store, "monitors", userId(req)))) {
                if (!m.has("sugar")) {
                    continue;
                }
                int period = m.get("period").getAsInt();
                float sugar = m.get("sugar").getAsFloat();
                int result = sugar < 3.3f ? 1 : sugar > (period % 2 == 1 && period < 6 ? 6.7f : 5.3f) ? 3 : 2;
                counts[result]++;
                JsonObject d = new JsonObject();
                d.addProperty("moniterId", str(m, "id"));
                d.addProperty("period", String.valueOf(period));
                d.addProperty("monitorData", sugar);
                d.addProperty("bloodResult", result);
                days.computeIfAbsent(new SimpleDateFormat("MM-dd").format(new Date(m.get("beginTime").getAsLong())),
                        k -> new JsonArray()).add(d);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("moniterDate", e.getKey());
                day.add("sugarDataRecordDetailVOList", e.getValue());
                list.add(day);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalSugarMoniterCount", counts[1] + counts[2] + counts[3]);
            out.addProperty("normalCount", counts[2]);
            out.addProperty("highCount", counts[3]);
            out.addProperty("lowCount", counts[1]);
            out.add("sugarDataRecordVOList", list);
            return out;
        });

        // 保存病情资料
        s.route("mobile/v1/consult/saveConsultConditionInfo", req -> {
            String userId = userId(req);
            JsonObject c = JsonParser.parseString(req.body).getAsJsonObject();
            String id = store.nextId();
            c.addProperty("id", id);
            c.addProperty("conditionId", id);
            c.addProperty("userId", userId);
            store.table("consultConditions").put(id, c);
            JsonObject out = new JsonObject();
            out.addProperty("conditionId", id);
            return out;
        });

        // 用户的套餐及剩余咨询次数
        s.route("mobile/v1/consult/getConsultLastQuantityPresentation", req -> mine(store, "consultPackages", userId(req)));

        // 用套餐里的一次咨询提交咨询：次数减一，服务单待接诊
        s.route("mobile/v1/consult/saveConsultOrder", req -> {
            String userId = userId(req);
            JsonObject condition = condition(store, req, userId);
            JsonObject pkg = null;
            for (JsonObject p : mine(store, "consultPackages", userId)) {
                if (str(p, "orderId").equals(req.param("orderId")) && str(p, "commodityId").equals(req.param("commodityId"))) {
                    pkg = p;
                }
            }
            if (pkg == null || pkg.get("lastQuantity").getAsInt() <= 0) {
                throw new BackendServer.Fail(500, "该套餐没有剩余咨询次数");
            }
            pkg.addProperty("lastQuantity", pkg.get("lastQuantity").getAsInt() - 1);
            JsonObject order = consultOrder(store, userId, condition, str(pkg, "orderId"), str(pkg, "commodityId"),
                    pkg.get("price").getAsFloat(), 3);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(order, "id"));
            return out;
        });

        // 购买咨询：按 audience 的价格生成待支付订单和服务单
        s.route("mobile/v1/consult/toBuyConsult", req -> {
            String userId = userId(req);
            JsonObject condition = condition(store, req, userId);
            JsonObject commodity = null;
            for (JsonObject c : store.table("consultCommodities").values()) {
                if (str(c, "audience").equals(req.param("audience"))) {
                    commodity = c;
                }
            }
            if (commodity == null) {
                throw new BackendServer.Fail(500, "暂无可购买的咨询");
            }
            float price = commodity.get("price").getAsFloat();
            String orderId = store.nextId();
            JsonObject order = consultOrder(store, userId, condition, orderId, str(commodity, "id"), price, 1);
            JsonObject pay = new JsonObject();
            pay.addProperty("id", orderId);
            pay.addProperty("userId", userId);
            pay.addProperty("consultOrderId", str(order, "id"));
            pay.addProperty("price", price);
            pay.addProperty("status", 1);
            store.table("consultPayOrders").put(orderId, pay);
            JsonObject out = new JsonObject();
            out.addProperty("orderId", Long.parseLong(orderId));
            out.addProperty("consultOrderId", Long.parseLong(str(order, "id")));
            out.addProperty("price", price);
            return out;
        });

        // 取消待支付的服务单及其订单
        s.route("mobile/v1/consult/userCancelOrder", req -> {
            JsonObject order = store.table("consultOrders").get(req.param("consultOrderId"));
            if (order == null || !str(order, "userId").equals(userId(req)) || order.get("status").getAsInt() != 1) {
                throw new BackendServer.Fail(500, "该订单不能取消");
            }
            order.addProperty("status", 2);
            store.table("consultPayOrders").get(str(order, "orderId")).addProperty("status", 2);
            return null;
        });

        // 微信、支付宝的下单参数；支付服务在这里不可用，订单保持待支付
        s.route("mobile/v1/wechatPay/wxAppPay", req -> {
            JsonObject pay = payOrder(store, req);
            JsonObject p = new JsonObject();
            p.addProperty("appid", "wx-stand-in");
            p.addProperty("partnerid", "stand-in");
            p.addProperty("prepayid", "prepay-" + str(pay, "id"));
            p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("package", "Sign=WXPay");
            // WeChat Pay's APP parameters carry a prepayid issued by WeChat's unified order and a
            // sign computed over the other fields with the merchant key. Here both are made up
            // locally, so these parameters would not pass WeChat's own checks.
            p.addProperty("sign", "stand-in");
            JsonObject out = new JsonObject();
            out.addProperty("content", p.toString());
            return out;
        });

        s.route("mobile/v1/wechatPay/aliAppPay", req -> {
            JsonObject pay = payOrder(store, req);
            JsonObject out = new JsonObject();
            // Alipay's app order string is a signed set of parameters that includes method,
            // biz_content, sign_type and sign. This stub returns only the app id, trade number and
            // amount, with no signature.
            out.addProperty("content", "app_id=stand-in&out_trade_no=" + str(pay, "id") + "&total_amount=" + str(pay, "price"));
            return out;
        });

        // 七牛上传凭证：ak:sign:base64(上传策略)
        s.route("console/v1/utils/getQiNiuToken", req -> {
            String userId = userId(req);
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "swmbu");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            Base64.Encoder b64 = Base64.getUrlEncoder();
            String token = "stand-in:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + b64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject t = new JsonObject();
            t.addProperty("id", token);
            t.addProperty("userId", userId);
            store.table("qiniuTokens").put(token, t);
            return token;
        });

        // 七牛的表单上传（multipart：token、key、file），回答文件的 key
        s.route("qiniu/upload", req -> {
            Map<String, String> parts = multipart(req.body);
            if (!store.table("qiniuTokens").containsKey(parts.get("token"))) {
                throw BackendServer.Fail.http(401);
            }
            String key = parts.get("key");
            JsonObject f = new JsonObject();
            f.addProperty("id", key);
            f.addProperty("size", parts.get("file").length());
            store.table("qiniuFiles").put(key, f);
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            // Qiniu's form upload answers by default with both hash and key, while this stub
            // returns only key.
            return new BackendServer.Bare(out);
        });
    }

    private static String userId(Request req) {
        return req.user().get("id").getAsString();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** the records of a table that belong to the user */
    private static List<JsonObject> mine(Store store, String table, String userId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store.table(table)) {
            for (JsonObject o : store.table(table).values()) {
                if (userId.equals(str(o, "userId"))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("beginTime").getAsLong(), a.get("beginTime").getAsLong()));
        return list;
    }

    /** 1 偏低, 2 正常, 3 偏高 */
    private static int result(int value, int low, int high) {
        return value < low ? 1 : value >= high ? 3 : 2;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static JsonObject condition(Store store, Request req, String userId) {
        JsonObject c = store.table("consultConditions").get(String.valueOf(req.param("conditionId")));
        if (c == null || !str(c, "userId").equals(userId)) {
            throw new BackendServer.Fail(500, "病情资料不存在");
        }
        return c;
    }

    private static JsonObject consultOrder(Store store, String userId, JsonObject condition, String orderId,
                                           String commodityId, float price, int status) {
        String id = store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", userId);
        o.addProperty("conditionId", str(condition, "id"));
        o.addProperty("orderId", orderId);
        o.addProperty("commodityId", commodityId);
        o.addProperty("price", price);
        o.addProperty("status", status);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        o.addProperty("illnessDescription", str(condition, "illnessDescription"));
        o.addProperty("sex", str(condition, "sex"));
        o.addProperty("age", str(condition, "age"));
        store.table("consultOrders").put(id, o);
        return o;
    }

    /** the user's order to pay, still unpaid */
    private static JsonObject payOrder(Store store, Request req) {
        String id = String.valueOf(req.param("orderId"));
        JsonObject pay = store.table("consultPayOrders").get(id);
        if (pay == null && store.table("orders").containsKey(id)) {
            // 我的订单里的订单，应付金额为 payable
            pay = store.table("orders").get(id).deepCopy();
            pay.addProperty("price", str(pay, "payable"));
        }
        if (pay == null || !str(pay, "userId").equals(userId(req)) || pay.get("status").getAsInt() != 1) {
            throw new BackendServer.Fail(500, "订单不存在或不能支付");
        }
        return pay;
    }

    /** fields of a multipart/form-data body, read as text */
    private static Map<String, String> multipart(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        int eol = body.indexOf("\r\n");
        if (eol < 0) {
            return out;
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            out.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return out;
    }
}
