package com.garlafen.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Stand-in for the app's REST backend, which can't be had: a small working replacement on the
 * JDK's HTTP server with Gson and an in-memory store (Store), serving every endpoint the app's
 * Retrofit interfaces and its chunk upload reach. Fixed dictionaries come from data.json beside it.
 *
 * Conventions the app side matches:
 * - Every answer is HTTP 200 with the envelope {"code": Int, "message": String, "data": ...};
 *   code 200 is success (HttpResult.isSuccess() is code == 200). Successful writes answer
 *   non-null data ("ok", a new id or a count).
 * - A failed rule answers code 400 (404 for an unknown record) with the reason in message.
 * - X-Access-Token carries the token that login answers in User.token. An unknown or expired
 *   token, or a call that needs a user without one, answers code 401 (TOKEN_INVALID).
 *   Multipart uploads carry no token and name the user with the userId query parameter.
 * - Paths are served under the base URL (baseUrl() ends with '/'), e.g. jeecg-boot/cube/...;
 *   uploaded files are served back under files/, a byte range (Range: bytes=from-[to]) as 206.
 * - Login codes are made per target and type and written to this server's log.
 */
public class StubServer {
    public static final int SUCCESS = 200;
    public static final int FAILED = 400;
    public static final int NOT_FOUND = 404;
    public static final int TOKEN_INVALID = 401;

    static final Logger LOG = Logger.getLogger("StubServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A rule that failed: answered as the envelope with this code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and JSON body read by name, the caller resolved from its token. */
    static final class Req {
        final String path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        final Store store;
        final String token;
        final Integer user;
        /** The base URL as the caller reached it, for the URLs of uploaded files. */
        final String base;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            JsonObject json = null;
            if (contentType.contains("json") && raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
            body = json == null ? new JsonObject() : json;
            String header = ex.getRequestHeaders().getFirst("X-Access-Token");
            token = header == null ? "" : header;
            if (!token.isEmpty()) {
                user = store.tokens.get(token);
                if (user == null) throw new Fail(TOKEN_INVALID, "Token expired, please log in again");
            } else {
                user = null;
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        JsonElement el(String name) {
            if (query.containsKey(name)) return GSON.toJsonTree(query.get(name));
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e;
        }

        /** The value as text: "" when absent or null, arrays joined by commas. */
        String s(String name) {
            JsonElement e = el(name);
            if (e == null) return "";
            if (e.isJsonArray()) {
                List<String> parts = new ArrayList<>();
                e.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                return String.join(",", parts);
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String name, int fallback) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Booleans arrive as true, "true", 1 or "1". */
        boolean b(String name) {
            String v = s(name);
            return v.equals("true") || v.equals("1");
        }

        /** The logged-in caller; 401 without one. */
        int me() {
            if (user == null) throw new Fail(TOKEN_INVALID, "Please log in");
            return user;
        }

        /** Uploads: the token's user, else the userId query parameter. */
        int uploader() {
            if (user != null) return user;
            Integer id = Store.toInt(query.get("userId"));
            if (id == null || !store.users.containsKey(id)) throw new Fail(TOKEN_INVALID, "Please log in");
            return id;
        }

        /** pageNo/pageSize (1 and 10 by default) over all records: pages = ceil(total / size). */
        Map<String, Object> page(List<?> all) {
            int current = Math.max(1, i("pageNo", 1));
            int size = Math.max(1, i("pageSize", 10));
            Map<String, Object> page = new HashMap<>();
            page.put("current", current);
            page.put("size", size);
            page.put("total", all.size());
            page.put("pages", (all.size() + size - 1) / size);
            int from = Math.min(all.size(), (current - 1) * size);
            page.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            return page;
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        http.setExecutor(Executors.newFixedThreadPool(4));
        AccountRoutes.register(this);
        WorkRoutes.register(this);
        SocialRoutes.register(this);
        BoxRoutes.register(this);
        ImRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
        LOG.info("stub server on " + baseUrl());
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's API_ENV setting takes, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last code made for a phone number or email and a type, as the log shows it. */
    public String code(String target, String type) {
        synchronized (store) {
            return store.codes.get(type + "|" + target);
        }
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring(6));
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            if (file != null && range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] ends = range.substring(6).split("-", -1);
                int from = Integer.parseInt(ends[0]), to = ends[1].isEmpty() ? file.length - 1 : Integer.parseInt(ends[1]);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                send(ex, 206, Arrays.copyOfRange(file, from, to + 1), "application/octet-stream");
                return;
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        try {
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) throw new Fail(NOT_FOUND, "No such endpoint: " + path);
            Object data;
            synchronized (store) {
                data = handler.handle(new Req(ex, store));
            }
            answer.put("code", SUCCESS);
            answer.put("message", "ok");
            answer.put("data", data);
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            LOG.warning(path + ": " + e);
            answer.put("code", FAILED);
            answer.put("message", String.valueOf(e.getMessage()));
            answer.put("data", null);
        }
        send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs alone: java -cp <classes and gson> com.garlafen.stub.StubServer [port]. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server running at " + server.baseUrl());
    }
}
