package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had: a small server on this machine's loopback
 * for what the app's ApiFactory service calls. It serves the agreement pages, the agreement list
 * built from them, and the feedback post: it checks the fields, keeps and prints each post it
 * accepts, and answers code 200, or code 400 for a post it refuses (a repeated one among them).
 * Run it with {@code java -cp target/classes:<gson jar> backend.BackendServer [port]}.
 */
public final class BackendServer {
    /** protocolType → the page that holds that agreement, with its title. */
    private static final Map<Integer, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put(1, new String[]{"privacy.html", "隐私政策"});
        PAGES.put(2, new String[]{"user.html", "用户协议"});
        PAGES.put(3, new String[]{"sdk_list.html", "第三方SDK列表"});
        PAGES.put(4, new String[]{"detailed_list.html", "个人信息收集清单"});
    }

    private static final List<Integer> FEEDBACK_TYPES = Arrays.asList(1, 2, 3, 99);

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/agreements", this::agreements);
        server.createContext("/feedback", this::feedback);
        server.createContext("/", this::page);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("backend at " + backend.baseUrl());
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's api.base.url setting takes. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The feedback posts accepted so far. */
    public List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void agreements(HttpExchange exchange) throws IOException {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<Integer, String[]> page : PAGES.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("protocolType", page.getKey());
            item.put("protocolUrl", baseUrl() + page.getValue()[0]);
            data.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "ok");
        body.put("data", data);
        send(exchange, 200, "application/json", gson.toJson(body));
    }

    private void feedback(HttpExchange exchange) throws IOException {
        JsonObject post;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            post = gson.fromJson(reader, JsonObject.class);
        } catch (JsonParseException e) {
            post = null;
        }
        String refusal = "POST".equals(exchange.getRequestMethod()) ? check(post) : "feedback is posted";
        if (refusal == null && isRepeated(post)) {
            refusal = "the same feedback has arrived already";
        }
        if (refusal == null) {
            feedbacks.add(post);
            System.out.println("feedback: " + post);
        }
        send(exchange, 200, "application/json", "{\"code\":" + (refusal == null ? 200 : 400) + ",\"msg\":"
                + gson.toJson(refusal == null ? "ok" : refusal) + "}");
    }

    /** Why the post is refused, or null. */
    private static String check(JsonObject post) {
        if (post == null) {
            return "no feedback";
        }
        if (text(post, "appSource").isEmpty()) {
            return "appSource missing";
        }
        if (!text(post, "phone").matches("^1[3-9]\\d{9}$")) {
            return "phone is not a mobile number";
        }
        if (text(post, "content").trim().isEmpty()) {
            return "content missing";
        }
        if (!post.has("feedbackType") || !FEEDBACK_TYPES.contains(post.get("feedbackType").getAsInt())) {
            return "unknown feedbackType";
        }
        return null;
    }

    private boolean isRepeated(JsonObject post) {
        for (JsonObject earlier : feedbacks()) {
            if (text(earlier, "phone").equals(text(post, "phone")) && text(earlier, "content").equals(text(post, "content"))) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject post, String field) {
        return post.has(field) && !post.get(field).isJsonNull() ? post.get(field).getAsString() : "";
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        for (String[] page : PAGES.values()) {
            if (page[0].equals(name)) {
                send(exchange, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + page[1]
                        + "</title></head><body><h1>" + page[1] + "</h1></body></html>");
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
