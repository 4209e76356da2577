// Stand-in for the app's backend API server (https://api.service.example, which cannot be reached here): one HTTP
// server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the paths the app's Retrofit interfaces and
// page URLs call, computed from the in-memory Store, in the envelope ServiceResult reads ({code, message, data}).
// start() serves on a free port and points the app's setting (the system property api.base.url) at it.
package backend;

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
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 500;

    /** Answers one path: the data of a success, a Page, a File, or a thrown Fail. */
    public interface Route {
        Object handle(Req req);
    }

    /** An answer with a code other than 200. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A web page instead of the envelope. */
    public static final class Page {
        final String html;

        public Page(String title, String body) {
            this.html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
                    + "</p></body></html>";
        }
    }

    /** A file instead of the envelope: its content type and bytes. */
    public static final class File {
        final String type;
        final byte[] bytes;

        public File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A message of this server (first, second and its data, as the app's custom attachments read them) into a chat room. */
    static void sendToRoom(String roomId, int first, int second, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("first", first);
        message.put("second", second);
        message.put("data", data);
        com.netease.nimlib.sdk.NimServer.sendServerRoomMessage(roomId, gson.toJson(message));
    }

    /** One request: its path, the query, form and JSON fields in one map, and the caller the ticket names. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A field that must be there and not empty. */
        public String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(BAD_REQUEST, "参数错误: " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail(BAD_REQUEST, "参数错误: " + name);
            }
        }

        /** The logged-in user the pub_ticket header (or a ticket field) names, or null. */
        public Store.User caller() {
            String ticket = headers.get("pub_ticket");
            Store.User user = Store.userByTicket(ticket);
            return user != null ? user : Store.userByTicket(params.get("ticket"));
        }

        /** The caller, or a refusal when the ticket names nobody. */
        public Store.User login() {
            Store.User user = caller();
            if (user == null) {
                throw new Fail(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }
    }

    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static final AtomicInteger inFlight = new AtomicInteger();

    private BackendServer() {
    }

    /** Serves path (with or without its leading slash) by route; a later route for a path replaces the earlier. */
    public static synchronized void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /**
     * Starts the server once (on a free port of 127.0.0.1), seeds the store afresh and points the app's setting at
     * the server. Returns the base URL.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            UserRoutes.register();
            RoomRoutes.register();
            GiftRoutes.register();
            MoneyRoutes.register();
            ContactRoutes.register();
            PkRoutes.register();
        }
        // a call the app made before the reseed is answered from the store it was made against
        for (long end = System.currentTimeMillis() + 5000; inFlight.get() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        Store.reset();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.base.url", base);
        return base;
    }

    /** What a payment provider's server does once an order is paid: tells the app's server on /charge/notify. */
    public static void notifyPaid(String orderId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.base.url")
                    + "/charge/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("orderId=" + URLEncoder.encode(orderId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("the pay notice did not reach the app's server", e);
        }
    }

    private static String key(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        return key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((name, values) -> req.headers.put(name.toLowerCase(), values.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(req.headers.get("content-type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, req.params);
        } else if (type.startsWith("application/json") && !body.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString()
                            : e.getValue().toString());
                }
            }
        }
        Route route = routes.get(key(req.path));
        if (route == null) {
            send(exchange, 404, "text/plain", "no such path: " + req.path);
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (Store.class) {
                data = route.handle(req);
            }
            if (data instanceof Page) {
                send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html);
                return;
            }
            if (data instanceof File) {
                send(exchange, 200, ((File) data).type, ((File) data).bytes);
                return;
            }
            envelope.put("code", OK);
            envelope.put("message", "success");
            envelope.put("data", data);
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("message", fail.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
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

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
