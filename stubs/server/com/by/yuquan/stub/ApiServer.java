/*
 * Stand-in for the app's HTTP API, which can't be had here: a small server on a loopback port whose
 * state (users and who referred whom, withdrawals, settings, ...) is seeded from server/seed.json
 * beside it. Every answer is computed from that state and writes change it. Replies are
 * {"code":0,"msg":...,"data":...}; a refused request has another code. It serves one signed-in
 * user ("signed_in"). Where the real service would send an SMS it keeps the code and prints it.
 * Run alone: java com.by.yuquan.stub.ApiServer [port]
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

public class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    final Map<String, BiFunction<HttpExchange, Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on http://127.0.0.1:" + server.port());
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        datesFromDaysAgo();
        routes();
        FansRoutes.install(this);
        FansRoutes.installV3(this);
        ProfitRoutes.install(this);
        GoodsRoutes.install(this);
        GoodsRoutes.installDetails(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The seed gives order times as days before the server's start ("paid_days_ago",
     * "settled_days_ago", null while unsettled); they become paid_at / settled_at in seconds.
     */
    private void datesFromDaysAgo() {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject order : list("orders")) {
            for (String field : new String[]{"paid", "settled"}) {
                JsonElement days = order.remove(field + "_days_ago");
                if (days != null) {
                    order.addProperty(field + "_at", days.isJsonNull() ? 0 : now - Math.round(days.getAsDouble() * 86400));
                }
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The whole state, to read or change (tests, the start).
     */
    public JsonObject data() {
        return data;
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/static/")) {
            try (InputStream in = ApiServer.class.getResourceAsStream("/server" + path)) {
                if (in == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = in.readAllBytes();
                type = "image/png";
            }
        } else {
            BiFunction<HttpExchange, Map<String, String>, JsonObject> route = routes.get(path);
            synchronized (this) {
                JsonObject reply = route == null ? error(404, "接口不存在") : route.apply(exchange, form(exchange));
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String text : new String[]{query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static JsonObject ok(JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", value);
        return reply;
    }

    static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(name)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    JsonObject user(long id) {
        for (JsonObject user : list("users")) {
            if (user.get("id").getAsLong() == id) {
                return user;
            }
        }
        return null;
    }

    JsonObject me() {
        return user(data.get("signed_in").getAsLong());
    }

    /**
     * The start of the month `monthsBack` months before this one, in seconds.
     */
    public static long monthStart(int monthsBack) {
        return java.time.LocalDate.now().withDayOfMonth(1).minusMonths(monthsBack)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    public static long dayStart() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String param(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    static int page(Map<String, String> params) {
        try {
            return Math.max(1, Integer.parseInt(param(params, "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * One page (from 1) of items, settings.page_size a page.
     */
    JsonArray page(List<JsonObject> items, int page) {
        int size = settings().get("page_size").getAsInt();
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    static String absolute(HttpExchange exchange, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + exchange.getRequestHeaders().getFirst("Host") + path;
    }

    private void routes() {
        routes.put("/api/app/config", (exchange, params) -> {
            JsonObject config = new JsonObject();
            config.addProperty("nodata_text", settings().get("nodata_text").getAsString());
            config.addProperty("nodata_img", absolute(exchange, settings().get("nodata_img").getAsString()));
            config.addProperty("loading_img", absolute(exchange, settings().get("loading_img").getAsString()));
            return ok(config);
        });
        routes.put("/api/app/version", (exchange, params) -> {
            JsonObject version = new JsonObject();
            version.add("version", settings().get("version"));
            version.add("url", settings().get("download_url"));
            return ok(version);
        });
        routes.put("/api/user/info", (exchange, params) -> ok(me()));
        routes.put("/api/user/update", (exchange, params) -> {
            boolean changed = false;
            for (String field : new String[]{"nickname", "avatar", "realname", "alipay", "alipay_name", "wx_number"}) {
                if (!param(params, field).isEmpty()) {
                    me().addProperty(field, param(params, field));
                    changed = true;
                }
            }
            return changed ? ok(me()) : error(1, "没有要修改的内容");
        });
        routes.put("/api/user/privacy", (exchange, params) -> {
            JsonObject flags = new JsonObject();
            flags.add("if_show_user", me().get("if_show_user"));
            flags.add("if_show_order", me().get("if_show_order"));
            return ok(flags);
        });
        routes.put("/api/user/privacy/set", (exchange, params) -> {
            String type = param(params, "type");
            if (settings().get("privacy_locked").getAsBoolean() || !(type.equals("user") || type.equals("order"))) {
                return error(1, "设置失败");
            }
            me().addProperty("if_show_" + type, "1".equals(param(params, "show")) ? 1 : 0);
            return ok(new JsonObject());
        });
        routes.put("/api/user/service_qrcode", (exchange, params) -> {
            JsonObject service = new JsonObject();
            for (String field : new String[]{"openday", "opentime", "wechat"}) {
                service.add(field, settings().get(field));
            }
            return ok(service);
        });
        routes.put("/api/user/withdraw/list", (exchange, params) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject record : list("withdrawals")) {
                if (record.get("uid").getAsLong() == me().get("id").getAsLong()) {
                    JsonObject row = record.deepCopy();
                    row.addProperty("title", "wechat".equals(record.get("type").getAsString()) ? "提现到微信" : "提现到支付宝");
                    row.addProperty("status_text", new String[]{"审核中", "已到账", "已驳回"}[record.get("status").getAsInt()]);
                    mine.add(row);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            return ok(page(mine, page(params)));
        });
        routes.put("/api/sms/send", (exchange, params) -> {
            String mobile = param(params, "mobile");
            if (!mobile.equals(me().get("mobile").getAsString())) {
                return error(1, "原手机号不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[ApiServer] SMS code for " + mobile + ": " + code);
            return ok(new JsonObject());
        });
        routes.put("/api/user/mobile", (exchange, params) -> {
            String old = param(params, "old_mobile");
            String mobile = param(params, "mobile");
            if (!old.equals(me().get("mobile").getAsString())) {
                return error(1, "原手机号不正确");
            }
            if (smsCodes.get(old) == null || !smsCodes.get(old).equals(param(params, "code"))) {
                return error(2, "验证码错误");
            }
            if (!mobile.matches("1\\d{10}")) {
                return error(3, "手机号格式不正确");
            }
            for (JsonObject user : list("users")) {
                if (mobile.equals(user.get("mobile").getAsString())) {
                    return error(4, "该手机号已被使用");
                }
            }
            smsCodes.remove(old);
            me().addProperty("mobile", mobile);
            return ok(me());
        });
    }
}
