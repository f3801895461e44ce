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
    public final JSONObject db;
    final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    /** Uploaded files by path, served under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The SMS codes sent, by mobile and event; the SMS service itself is not stood in for. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Signed-in sessions: token to user id. */
    final Map<String, String> sessions = new HashMap<>();
    private int nextId = 1000;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        endpoints.put("homeBanner", r -> db.getJSONArray("banners"));
        endpoints.put("getAgreeInfo", r -> {
            String path = db.getJSONObject("config").getString(r.get("configName"));
            return path == null ? "" : url() + path;
        });
        new Users(this).register();
        new Records(this).register();
        new Human(this).register();
        new Orders(this, "truckOrders", "truckOrderList", "truckOrderHomeDetail", "truckOrderDetail", "truckReceiverOrder",
                "SetOffOrder", "cancelTruckingOrder", "completeTruckOrder", "truckDeleteOrder").register();
        new Orders(this, "repairOrders", "repairOrderList", "repairOrderHomeDetail", "repairOrderDetail", "repairReceiverOrder",
                "SetOffOrderRepair", "cancelRepairOrder", "completeRepairOrder", "repairDeleteOrder").register();
        new Orders(this, "appointOrders", "appointOrderList", "appointOrderHomeDetail", "appointOrderDetail", "appointReceiverOrder",
                null, "cancelOrder", "completeOrder", "appointDeleteOrder").register();
        endpoints.put("cancelOrderTypeList", r -> db.getJSONArray("cancelReasons"));
        endpoints.put("uploadPhoto", r -> {
            user(r);
            java.util.List<String> paths = new java.util.ArrayList<>();
            for (byte[] file : r.uploads) {
                String path = "files/" + newId() + ".jpg";
                files.put(path, file);
                paths.add(path);
            }
            if (paths.isEmpty()) throw new Refusal(400, "请上传图片");
            return String.join(",", paths);
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] file = files.get(path);
            // The seeded pictures (seed.json's files/*.png) are plain placeholders beside it.
            try (InputStream in = path.endsWith(".png") ? StandInServer.class.getResourceAsStream(path.substring(6)) : null) {
                if (file == null && in != null) file = in.readAllBytes();
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) out.write(file);
            }
        });
        server.createContext("/pages/", exchange -> {
            String page = db.getJSONObject("pages").getString(exchange.getRequestURI().getPath().substring(7));
            respond(exchange, page == null ? 404 : 200, "text/html", page == null ? "" : page);
        });
        server.start();
    }

    /** A new id, unique in this server's run. */
    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The signed-in user of the request; a missing or unknown token is refused. */
    JSONObject user(Request r) {
        String id = r.token == null ? null : sessions.get(r.token);
        JSONObject user = id == null ? null : find("users", "id", id);
        if (user == null) throw new Refusal(401, "请先登录");
        return user;
    }

    /** The item of a collection whose key has that value, or null. */
    JSONObject find(String collection, String key, String value) {
        for (Object o : db.getJSONArray(collection)) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /** One page of a list, as the app's lists read it: {records, total}. */
    static JSONObject page(java.util.List<?> list, Request r) {
        int size = Integer.parseInt(r.fields.getOrDefault("pageSize", "10"));
        int no = Integer.parseInt(r.fields.getOrDefault("pageNo", "1"));
        JSONObject page = new JSONObject();
        page.put("records", list.subList(Math.min(list.size(), (no - 1) * size), Math.min(list.size(), no * size)));
        page.put("total", list.size());
        return page;
    }

    /** The distance in metres from the request's place to the given one, or "" when either is unknown. */
    static String distance(Request r, String latitude, String longitude) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(r.get("latitude"))), lat2 = Math.toRadians(Double.parseDouble(latitude));
            double dLng = Math.toRadians(Double.parseDouble(longitude) - Double.parseDouble(r.get("longitude")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String require(Request r, String key, String message) {
        String value = r.get(key);
        if (value == null || value.trim().isEmpty()) throw new Refusal(400, message);
        return value;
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
            Object data;
            synchronized (db) {
                data = endpoint.apply(request);
            }
            answer.put("code", 200);
            answer.put("msg", data instanceof Message ? data.toString() : "成功");
            answer.put("data", data instanceof Message ? "" : data);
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

    /** An answer that is only a message for the user. */
    static class Message {
        private final String text;

        Message(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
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

    /** A request's form fields, uploaded files and session token. */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final java.util.List<byte[]> uploads = new java.util.ArrayList<>();
        final String token;

        /** An empty request, for an answer that another answer is made of. */
        Request() {
            token = null;
        }

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst("token");
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                // Each part: headers, a blank line, then the file's bytes up to the next boundary.
                byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
                String text = new String(bytes, StandardCharsets.ISO_8859_1);
                String mark = new String(boundary, StandardCharsets.ISO_8859_1);
                int at = text.indexOf(mark.substring(2));
                while (at >= 0) {
                    int start = text.indexOf("\r\n\r\n", at);
                    int end = text.indexOf(mark, start);
                    if (start < 0 || end < 0) break;
                    uploads.add(java.util.Arrays.copyOfRange(bytes, start + 4, end));
                    at = end + 2;
                }
                return;
            }
            String body = new String(bytes, StandardCharsets.UTF_8);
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
