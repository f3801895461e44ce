/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine (the JDK's
 * own), keeping its state in memory, seeded from seed.json beside it, and computing every answer
 * from the request and that state. Each endpoint is the name of an HttpUtils method, under /api/;
 * answers are {code, msg, data} with code 200 for success.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {
    private final HttpServer server;
    /** The whole state: seed.json's collections, changed only by the endpoints. */
    final JSONObject db;
    private final Map<String, Function<Request, Object>> endpoints = new HashMap<>();

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        endpoints.put("homeBanner", r -> db.getJSONArray("banners"));
        endpoints.put("getAgreeInfo", r -> {
            String path = db.getJSONObject("config").getString(r.get("configName"));
            return path == null ? "" : url() + path;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/pages/", exchange -> {
            String page = db.getJSONObject("pages").getString(exchange.getRequestURI().getPath().substring(7));
            respond(exchange, page == null ? 404 : 200, "text/html", page == null ? "" : page);
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(5);
        Function<Request, Object> endpoint = endpoints.get(name);
        JSONObject answer = new JSONObject();
        try {
            if (endpoint == null) throw new Refusal(404, "无此接口");
            Request request = new Request(exchange);
            synchronized (db) {
                answer.put("data", endpoint.apply(request));
            }
            answer.put("code", 200);
            answer.put("msg", "成功");
        } catch (Refusal e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        System.out.println("[stand-in server] " + name + " -> " + answer.getIntValue("code"));
        respond(exchange, 200, "application/json", answer.toJSONString());
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A refused request: its code and message reach the app's onError. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request's form fields and session token. */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final String token;

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst("token");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String get(String key) {
            return fields.get(key);
        }
    }

    /** Runs the server on the port given (8980 by default) until stopped. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8980);
        System.out.println("[stand-in server] listening at " + server.url());
    }
}
