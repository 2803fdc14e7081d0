// Backend stand-in: hospital lookup, verification code, login and user info (its age from the birthday the
// archive or the basic information saved).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class UserRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        Store store = s.store;

        // 某城市的医院
        s.route("mobile/v1/hospital/getHospital", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : store.table("hospitals").values()) {
                if (h.get("city").getAsString().equals(req.param("city"))) {
                    out.add(h);
                }
            }
            return out;
        });

        // 省市列表
        s.route("mobile/v1/area/getList", req -> store.table("areas").values());

        s.route("mobile/v1/users/sendVerificationCode", req -> {
            String mobile = req.param("mobile");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.codes.put(mobile, code);
            System.out.println("code for " + mobile + ": " + code);
            return null;
        });

        s.route("mobile/v1/users/loginByMobileAndCode", req -> {
            String mobile = req.param("mobile");
            String code = req.param("checkCode");
            if (mobile == null || code == null || !code.equals(store.codes.get(mobile))) {
                throw new BackendServer.Fail(500, "验证码错误");
            }
            store.codes.remove(mobile);
            // 新手机号即注册
            return login(store, store.usersByMobile.computeIfAbsent(mobile, m -> newUser(store, m)));
        });

        // 只认 JSON 方式提交，其他方式返回405，app 会换一种方式重试
        s.route("mobile/v1/users/loginByMobileAndPwd", req -> {
            if (!req.method.equals("POST") || !req.json) {
                throw BackendServer.Fail.http(405);
            }
            String mobile = req.param("mobile");
            String pwd = req.param("pwd");
            if (mobile == null || pwd == null || !pwd.equals(store.passwords.get(mobile))) {
                throw new BackendServer.Fail(500, "账号或密码错误");
            }
            return login(store, store.usersByMobile.get(mobile));
        });

        // 年龄按生日算到今天的整岁；不知道生日时为 0
        s.route("mobile/v1/users/getUserInfo", req -> {
            JsonObject info = req.user().deepCopy();
            int age = 0;
            if (info.has("birthday")) {
                age = Period.between(LocalDate.parse(info.get("birthday").getAsString()), LocalDate.now()).getYears();
            }
            info.addProperty("age", String.valueOf(age));
            return info;
        });
    }

    private static JsonObject newUser(Store store, String mobile) {
        JsonObject u = new JsonObject();
        String id = store.nextId();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("chineseName", mobile);
        u.addProperty("jgUsername", "u" + id);
        u.addProperty("jgPwd", Long.toHexString(RANDOM.nextLong()));
        u.addProperty("openPush", true);
        u.addProperty("imageUrl", "");
        return u;
    }

    /** UserInfo: the user with a new token */
    private static JsonObject login(Store store, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user);
        JsonObject info = user.deepCopy();
        info.addProperty("token", token);
        return info;
    }
}
