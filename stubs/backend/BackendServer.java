// Backend stand-in: the app's hospital backend as one loopback HTTP server, state in memory (Store),
// seeded from seed.json. Each area registers its paths in its own *Routes class.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    /** One path's work: returns the envelope's content, or throws Fail. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** status != 200 in the envelope, or (http) a bare HTTP status. */
    public static class Fail extends RuntimeException {
        final int status;
        final boolean http;

        public Fail(int status, String message) {
            this(status, message, false);
        }

        private Fail(int status, String message, boolean http) {
            super(message);
            this.status = status;
            this.http = http;
        }

        public static Fail http(int code) {
            return new Fail(code, null, true);
        }
    }

    /** Content sent as it is, without the envelope (e.g. the bare list of getOrderCount). */
    public static class Bare {
        final Object value;

        public Bare(Object value) {
            this.value = value;
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private String base;

    public BackendServer() {
        register();
    }

    private void register() {
        UserRoutes.register(this);
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        ArchiveRoutes.register(this);
        ConsultRoutes.register(this);
        ChatRoutes.register(this);
        MonitorRoutes.register(this);
        HistoryRoutes.register(this);
        FoundRoutes.register(this);
    }

    /** path as the managers pass it, without leading slash, e.g. "mobile/v1/users/getUserInfo" */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Binds loopback on port (0 = any free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        InetSocketAddress a = server.getAddress();
        base = "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
        pointHospitalsHere();
        return a.getPort();
    }

    /** 医院的网关和H5地址都指回本服务 */
    private void pointHospitalsHere() {
        for (JsonObject h : store.table("hospitals").values()) {
            h.addProperty("gatewayAddress", base);
            h.addProperty("serverAddressH5", base + "h5/");
        }
    }

    /** Forgets what was stored and starts again from the seed (tests call it before each test). */
    public void reset() {
        store.reset();
        register();
        pointHospitalsHere();
    }

    public void stop() {
        server.stop(0);
    }

    /** http://<loopback>:<port>/ once started */
    public String baseUrl() {
        return base;
    }

    /** the last verification code sent to mobile (for tests) */
    public String lastCode(String mobile) {
        return store.codes.get(mobile);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Handler h = routes.get(ex.getRequestURI().getPath().substring(1));
            if (h == null) {
                send(ex, 404, null);
                return;
            }
            Object out;
            try {
                out = envelope(200, "操作成功", h.handle(new Request(this, ex)));
            } catch (Fail f) {
                if (f.http) {
                    send(ex, f.status, null);
                    return;
                }
                out = envelope(f.status, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, GSON.toJson(envelope(500, String.valueOf(e), null)));
                return;
            }
            send(ex, 200, GSON.toJson(out));
        } finally {
            ex.close();
        }
    }

    private static Object envelope(int status, String message, Object content) {
        if (content instanceof Bare) {
            return ((Bare) content).value;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("content", content);
        return m;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
