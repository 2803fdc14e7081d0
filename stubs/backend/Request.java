// Backend stand-in: one request as the routes see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    public final String method;
    /** without leading slash, as the managers pass it */
    public final String path;
    /** query string, form body and the fields of a JSON object body, merged */
    public final Map<String, String> params = new HashMap<>();
    /** raw body ("" if none) */
    public final String body;
    /** true when the body was sent as JSON */
    public final boolean json;
    /** the "token" header, null if none */
    public final String token;
    private final Store store;

    Request(BackendServer server, HttpExchange ex) throws IOException {
        store = server.store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().substring(1);
        token = ex.getRequestHeaders().getFirst("token");
        body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        parse(ex.getRequestURI().getRawQuery());
        json = type.contains("json");
        if (type.contains("x-www-form-urlencoded")) {
            parse(body);
        } else if (json && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    /** the logged-in user (by the token header); otherwise an envelope 401 "请先登录" */
    public JsonObject user() {
        JsonObject u = token == null ? null : store.tokens.get(token);
        if (u == null) {
            throw new BackendServer.Fail(401, "请先登录");
        }
        return u;
    }

    private void parse(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
