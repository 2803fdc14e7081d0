// Backend stand-in: paths of the found area — article categories and their contents.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FoundRoutes {

    static void register(BackendServer s) {
        Store store = s.store;

        // 根分类（无 parentId）
        s.route("mobile/v1/contentInfo/getCategoryContentlRoot", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.table("contentCategories").values()) {
                if (!c.has("parentId")) {
                    out.add(c);
                }
            }
            return out;
        });

        // 分类下的文章
        s.route("mobile/v1/contentInfo/getContentByCategoryId", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.table("contents").values()) {
                if (c.get("categoryId").getAsString().equals(req.param("categoryId"))) {
                    out.add(c);
                }
            }
            return out;
        });
    }
}
