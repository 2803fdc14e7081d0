// Backend stand-in: its state in memory, seeded from seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    /** mobile → user (id, mobile, chineseName, jgUsername, jgPwd, openPush, imageUrl, and what is saved later) */
    public final Map<String, JsonObject> usersByMobile = new ConcurrentHashMap<>();
    /** mobile → password */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** token → user */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** mobile → last verification code */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /**
     * Every array in seed.json becomes a table of its objects keyed by "id" (given one if missing);
     * "users" instead fill usersByMobile, their "pwd" going to passwords.
     */
    Store() {
        load();
    }

    /** Back to the seed: what the running server stored is forgotten. */
    void reset() {
        usersByMobile.clear();
        passwords.clear();
        tokens.clear();
        codes.clear();
        tables.clear();
        load();
    }

    private void load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject o = el.getAsJsonObject();
                    if (!o.has("id")) {
                        o.addProperty("id", nextId());
                    }
                    if (e.getKey().equals("users")) {
                        String mobile = o.get("mobile").getAsString();
                        if (o.has("pwd")) {
                            passwords.put(mobile, o.remove("pwd").getAsString());
                        }
                        usersByMobile.put(mobile, o);
                    } else {
                        table(e.getKey()).put(o.get("id").getAsString(), o);
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** records of one kind by id, in insertion order; made empty on first use */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** a fresh id */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }
}
