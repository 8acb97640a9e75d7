/*
 * Backend stand-in: a small working replacement for the coach app's server, which cannot be had.
 * A JDK HttpServer on 127.0.0.1 answering the paths in constants/Urls.java from an in-memory
 * store seeded from stubs/server/seed/. Not the real backend.
 */
package coachbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request by its path to a handler, checks the login token first, and writes the
 * handler's JSON. A handler fails with {@link ApiError}, answered as {"code","message"} with that
 * HTTP status.
 */
public class BackendServer {

    /** Answers one request. */
    public interface Handler {
        JsonElement handle(Call call) throws IOException;
    }

    /** A failed request: its HTTP status and the message the app shows. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path groups, parameters (query, form or JSON body) and uploaded files. */
    public static class Call {
        public final String method;
        public final String[] groups;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        public JsonObject account;

        Call(String method, String[] groups) {
            this.method = method;
            this.groups = groups;
        }

        /** A parameter, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        /** The JSON body as an object (empty when the body was not a JSON object). */
        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    private static class Route {
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(Pattern pattern, boolean open, Handler handler) {
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    public Store store;
    private final List<Route> routes = new ArrayList<>();
    /** Login tokens to the account each was handed to. */
    final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    private HttpServer server;
    /** The address the app reaches the server on, which uploaded images are answered under. */
    String base;

    public BackendServer() throws IOException {
        reset();
        Accounts.register(this);
        HomeApi.register(this);
        MemberApi.register(this);
        CourseApi.register(this);
        OrderApi.register(this);
        MyApi.register(this);
    }

    /** Goes back to the seeded data, with nobody logged in. */
    public synchronized void reset() throws IOException {
        store = Store.seeded();
        tokens.clear();
    }

    /** Adds a handler for a path pattern that needs a login token. */
    public void route(String pathRegex, Handler handler) {
        routes.add(new Route(Pattern.compile(pathRegex), false, handler));
    }

    /** Adds a handler that answers without a token (login). */
    public void openRoute(String pathRegex, Handler handler) {
        routes.add(new Route(Pattern.compile(pathRegex), true, handler));
    }

    /** Starts on 127.0.0.1 at the given port (0 for a free one) and returns the base address. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/upload/images/", this::serveImage);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    /** Sends an uploaded image's bytes, without a token, as an image address is loaded. */
    private void serveImage(HttpExchange exchange) throws IOException {
        List<JsonObject> images;
        synchronized (this) {
            images = store.where("images", i -> Store.text(i, "path").equals(exchange.getRequestURI().getPath()));
        }
        byte[] bytes = images.isEmpty() ? new byte[0] : Base64.getDecoder().decode(Store.text(images.get(0), "data"));
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(images.isEmpty() ? 404 : 200, images.isEmpty() ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            answer = dispatch(exchange);
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.status);
            error.addProperty("message", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("message", String.valueOf(e));
            answer = error;
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            String[] groups = new String[m.groupCount()];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = m.group(i + 1);
            }
            Call call = new Call(exchange.getRequestMethod(), groups);
            readParams(exchange, call);
            if (!route.open) {
                call.account = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
                if (call.account == null) {
                    throw new ApiError(401, "请先登录");
                }
            }
            synchronized (this) {
                return route.handler.handle(call);
            }
        }
        throw new ApiError(404, "没有这个接口: " + path);
    }

    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (call.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : call.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        call.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, call.params, call.files);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
