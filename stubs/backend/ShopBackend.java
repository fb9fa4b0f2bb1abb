package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop backend (a server that can't be had here): a small HTTP server on a free
 * loopback port. It answers the app's endpoints with the envelope {"code":0,"msg":"...","data":...}
 * (code 0 is the only success; business errors still come as HTTP 200), routes index.php by its
 * URL-decoded "r" parameter and other requests by path, and keeps its state in memory, seeded from
 * the seed*.json files beside this file (one per area, their tables merged). Each area's routes live
 * in the *Routes classes of this package.
 */
public class ShopBackend {

    /** One endpoint: computes the envelope's data from the state and the request. */
    public interface Route {
        Object handle(Req req) throws Fail;
    }

    /** A business error: answered as HTTP 200 with this code and message and null data. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request as the routes see it: query and form parameters merged, headers, raw body. */
    public static class Req {
        public final String route;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;

        Req(String route) {
            this.route = route;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String token() {
            String t = headers.get("access-token");
            return t == null || t.isEmpty() ? param("access_token", param("Access-token")) : t;
        }
    }

    final Gson gson = new Gson();
    /** The whole state, seeded from seed.json and changed by the routes. */
    public final JsonObject db;
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    private static final String[] SEEDS = {"seed.json", "seed-catalog.json", "seed-user.json"};

    public ShopBackend() {
        db = new JsonObject();
        for (String seed : SEEDS) {
            try (InputStream in = ShopBackend.class.getResourceAsStream(seed)) {
                if (in != null) {
                    JsonObject part = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                        db.add(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        AppRoutes.register(this);
        CatalogRoutes.register(this);
        UserRoutes.register(this);
    }

    /** Runs the stand-in alone, for trying it by hand: prints its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new ShopBackend().start());
    }

    /** Registers the route's handler; returns the one it replaces, if any. */
    public Route on(String route, Route r) {
        return routes.put(route, r);
    }

    /** Starts on a free loopback port; returns the base URL for NetManager ("http://127.0.0.1:port/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Req req = new Req(path.endsWith("index.php") ? query.getOrDefault("r", "") : decode(path).trim());
        req.params.putAll(query);
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        req.body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            req.params.putAll(parseForm(new String(req.body, StandardCharsets.UTF_8)));
        }
        byte[] picture = picture(req.route);
        if (picture != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, picture.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(picture);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        Route route = routes.get(req.route);
        if (route == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "no such route: " + req.route);
        } else {
            try {
                Object data = route.handle(req);
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "ok");
                envelope.add("data", absolute(data instanceof JsonElement ? ((JsonElement) data).deepCopy() : gson.toJsonTree(data)));
            } catch (Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
            }
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Pictures: an uploaded one (table uploads, base64) as it came, and for the seed's "img/..." paths
     * a plain placeholder, one solid square whose colour follows the name, so that pictures tell apart.
     */
    private byte[] picture(String path) throws IOException {
        if (path.startsWith("upload/")) {
            for (JsonElement e : table("uploads")) {
                if (path.equals(e.getAsJsonObject().get("url").getAsString())) {
                    return Base64.getDecoder().decode(e.getAsJsonObject().get("base64").getAsString());
                }
            }
            return null;
        }
        if (!path.startsWith("img/")) {
            return null;
        }
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) * 0.618034f % 1f, 0.45f, 0.9f));
        g.fillRect(0, 0, 160, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Picture paths of the state ("img/...", "upload/...") go out as absolute URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(absolute(f.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("(img|upload)/.*")) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    /** The user whose token the request carries, or a Fail with the app's invalid-token code -1. */
    public JsonObject user(Req req) throws Fail {
        String token = req.token();
        for (JsonElement u : db.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (token != null && !token.isEmpty() && user.has("access_token")
                    && token.equals(user.get("access_token").getAsString())) {
                return user;
            }
        }
        throw new Fail(-1, "请先登录");
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
