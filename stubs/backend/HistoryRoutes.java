// Backend stand-in: paths of the history area (readings, curves, dashboards, reminders) (add them here with s.route(path, handler)).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class HistoryRoutes {

    static void register(BackendServer s) {
        Store store = s.store;

        // 用户的全部产检提醒，按第几次排序；提醒日已过的为过期
        s.route("mobile/v1/remindResult/getListByUserId", req -> {
            String userId = req.user().get("id").getAsString();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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
    }
}
