/*
 * Stand-in for the app's backend, which can't be had here: one small HTTP server on loopback that
 * answers the API host, the stats host, the ad host and the book content host. The JVM's proxy
 * setting (useAsProxy) points every host the app names at it. State lives in memory, seeded from
 * seed.json; each answer is computed from the request and that state, in the shape the app's beans
 * read: {"code":200,"msg":"ok","data":...}. A failed request answers an HTTP error status.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: computes the "data" of the answer, or throws ApiError. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A refused request: HTTP status and message. */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a route sees of a request: client address, path, merged query/form fields, JSON body, token. */
    public static class Request {
        public final String client;
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject json;
        public final String token;
        /** The body as sent (a multipart upload is read from here: its fields are not in params). */
        public byte[] body;

        Request(String client, String host, String path, Map<String, String> params, JsonObject json, String token) {
            this.client = client;
            this.host = host;
            this.path = path;
            this.params = params;
            this.json = json;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                value = json.get(name).getAsString();
            }
            return value;
        }

        public String require(String name) throws ApiError {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, "missing " + name);
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new LinkedHashMap<>();
    private HttpServer server;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            state = new State(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserRoutes.register(this);
        StartRoutes.register(this);
        StoreRoutes.register(this);
        BookRoutes.register(this);
        MainRoutes.register(this);
        ReaderRoutes.register(this);
        MessageRoutes.register(this);
        WalletRoutes.register(this);
        LoginRoutes.register(this);
        InviteRoutes.register(this);
        CatalogueRoutes.register(this);
        MineRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route that answers a path (a test wraps it to answer late). */
    public Route route(String path) {
        return routes.get(path);
    }

    /** Starts on a free loopback port (or the given one). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy setting at this server, so every host the app names reaches it. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** How many times a path has been requested. */
    public synchronized int hits(String path) {
        Integer n = hits.get(path);
        return n == null ? 0 : n;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = parse(exchange);
            synchronized (this) {
                hits.merge(request.path, 1, Integer::sum);
            }
            Route route = routes.get(request.path);
            if (route == null) throw new ApiError(404, "no such endpoint: " + request.path);
            Object data;
            synchronized (state) {
                data = route.handle(request);
            }
            answer = data instanceof Raw ? ((Raw) data).body : envelope(200, "ok", data);
        } catch (ApiError e) {
            status = e.status;
            answer = envelope(e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            answer = envelope(500, String.valueOf(e), null);
        }
        boolean file = answer instanceof byte[];
        byte[] bytes = file ? (byte[]) answer : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An answer sent as it is, without the {code,msg,data} envelope (a byte[] as a file). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return out;
    }

    private Request parse(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (type != null && type.contains("json") && !body.isEmpty()) {
            json = new JsonParser().parse(body).getAsJsonObject();
        } else if (type == null || !type.startsWith("multipart/")) {
            decodeInto(body, params);
        }
        Request request = new Request(exchange.getRemoteAddress().getAddress().getHostAddress(), host, path, params, json, exchange.getRequestHeaders().getFirst("token"));
        request.body = buffer.toByteArray();
        return request;
    }

    private static void decodeInto(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
