/*
 * Part of the server stand-in (ApiServer): the signed-in user's fans (v2 and v3), computed from who
 * referred whom, and one fan's figures, computed from the orders.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class FansRoutes {

    /**
     * The users whose referrer is one of the given ids, newest first.
     */
    static List<JsonObject> invitedBy(ApiServer server, List<Long> ids) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject user : server.list("users")) {
            if (ids.contains(user.get("referrer").getAsLong())) {
                fans.add(user);
            }
        }
        fans.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return fans;
    }

    static List<Long> ids(List<JsonObject> users) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject user : users) {
            ids.add(user.get("id").getAsLong());
        }
        return ids;
    }

    static List<JsonObject> self(ApiServer server) {
        return invitedBy(server, List.of(server.me().get("id").getAsLong()));
    }

    static List<JsonObject> team(ApiServer server) {
        return invitedBy(server, ids(self(server)));
    }

    static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "nickname", "avatar", "mobile", "created_at"}) {
            row.add(field, user.get(field));
        }
        return row;
    }

    static JsonArray rows(List<JsonObject> users) {
        JsonArray rows = new JsonArray();
        for (JsonObject user : users) {
            rows.add(row(user));
        }
        return rows;
    }

    /**
     * The commission of a user's orders paid in [from, to) seconds.
     */
    static double commission(ApiServer server, long uid, long from, long to) {
        double sum = 0;
        for (JsonObject order : server.list("orders")) {
            long paid = order.get("paid_at").getAsLong();
            if (order.get("uid").getAsLong() == uid && paid >= from && paid < to) {
                sum += order.get("commission").getAsDouble();
            }
        }
        return sum;
    }

    static void install(ApiServer server) {
        server.routes.put("/api/user/team/list", (exchange, params) -> {
            List<JsonObject> self = self(server);
            List<JsonObject> team = invitedBy(server, ids(self));
            JsonObject data = new JsonObject();
            List<JsonObject> page = new ArrayList<>();
            server.page("team".equals(ApiServer.param(params, "tab")) ? team : self, ApiServer.page(params))
                    .forEach(user -> page.add(user.getAsJsonObject()));
            data.add("list", rows(page));
            data.add("userInfo", server.me());
            data.addProperty("team1Count", self.size());
            data.addProperty("team3Count", team.size());
            return ApiServer.ok(data);
        });
        server.routes.put("/api/user/team/search", (exchange, params) -> {
            String mobile = ApiServer.param(params, "mobile");
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> fans = self(server);
            fans.addAll(team(server));
            for (JsonObject fan : fans) {
                if (!mobile.isEmpty() && fan.get("mobile").getAsString().contains(mobile)) {
                    found.add(fan);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", rows(found));
            return ApiServer.ok(data);
        });
        server.routes.put("/api/user/team/info", (exchange, params) -> {
            JsonObject user;
            try {
                user = server.user(Long.parseLong(ApiServer.param(params, "uid")));
            } catch (NumberFormatException e) {
                user = null;
            }
            if (user == null) {
                return ApiServer.error(1, "用户不存在");
            }
            long uid = user.get("id").getAsLong();
            JsonObject info = row(user);
            info.add("invite_code", user.get("invite_code"));
            info.add("wx_number", user.get("wx_number"));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.addProperty("moneying", ApiServer.money(commission(server, uid, ApiServer.monthStart(1), ApiServer.monthStart(0))));
            data.addProperty("moneyed", ApiServer.money(commission(server, uid, 0, Long.MAX_VALUE)));
            return ApiServer.ok(data);
        });
    }

    static int orderCount(ApiServer server, long uid) {
        int count = 0;
        for (JsonObject order : server.list("orders")) {
            if (order.get("uid").getAsLong() == uid) {
                count++;
            }
        }
        return count;
    }

    /**
     * A v3 row: the fan with level, codes, total earned and order count.
     */
    static JsonObject rowV3(ApiServer server, JsonObject user) {
        JsonObject row = row(user);
        for (String field : new String[]{"lv", "invite_code", "wx_number", "last_login_at"}) {
            row.add(field, user.get(field));
        }
        long uid = user.get("id").getAsLong();
        row.addProperty("earned", ApiServer.money(commission(server, uid, 0, Long.MAX_VALUE)));
        row.addProperty("order_count", orderCount(server, uid));
        return row;
    }

    static Comparator<JsonObject> order(String key) {
        switch (key) {
            case "earned_desc":
                return Comparator.comparingDouble((JsonObject row) -> row.get("earned").getAsDouble()).reversed();
            case "earned_asc":
                return Comparator.comparingDouble(row -> row.get("earned").getAsDouble());
            case "orders_desc":
                return Comparator.comparingInt((JsonObject row) -> row.get("order_count").getAsInt()).reversed();
            case "orders_asc":
                return Comparator.comparingInt(row -> row.get("order_count").getAsInt());
            case "old":
                return Comparator.comparingLong(row -> row.get("created_at").getAsLong());
            case "login":
                return Comparator.comparingLong((JsonObject row) -> row.get("last_login_at").getAsLong()).reversed();
            default:
                return Comparator.comparingLong((JsonObject row) -> row.get("created_at").getAsLong()).reversed();
        }
    }

    static JsonObject userParam(ApiServer server, Map<String, String> params) {
        try {
            long uid = Long.parseLong(ApiServer.param(params, "uid"));
            return uid == 0 ? server.me() : server.user(uid);
        } catch (NumberFormatException e) {
            return server.me();
        }
    }

    static void installV3(ApiServer server) {
        server.routes.put("/api/fans/v3/sort", (exchange, params) -> {
            JsonObject data = new JsonObject();
            JsonArray orders = new JsonArray();
            String[][] offered = {{"new", "最新注册"}, {"old", "最早注册"}, {"login", "最近登录"}};
            for (String[] item : offered) {
                JsonObject order = new JsonObject();
                order.addProperty("key", item[0]);
                order.addProperty("name", item[1]);
                orders.add(order);
            }
            data.add("orders", orders);
            data.add("levels", server.settings().get("levels"));
            return ApiServer.ok(data);
        });
        server.routes.put("/api/fans/v3/list", (exchange, params) -> {
            JsonObject owner = userParam(server, params);
            if (owner == null) {
                return ApiServer.error(1, "用户不存在");
            }
            List<JsonObject> direct = invitedBy(server, List.of(owner.get("id").getAsLong()));
            List<JsonObject> indirect = invitedBy(server, ids(direct));
            String filter = ApiServer.param(params, "filter");
            List<JsonObject> fans = new ArrayList<>(filter.equals("indirect") ? List.of() : direct);
            if (!filter.equals("direct")) {
                fans.addAll(indirect);
            }
            String keyword = ApiServer.param(params, "keyword");
            String level = ApiServer.param(params, "level");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fan : fans) {
                boolean matches = fan.get("mobile").getAsString().contains(keyword) || fan.get("nickname").getAsString().contains(keyword);
                if (matches && (level.isEmpty() || level.equals(fan.get("lv").getAsString()))) {
                    rows.add(rowV3(server, fan));
                }
            }
            rows.sort(order(ApiServer.param(params, "order")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("userInfo", owner);
            data.addProperty("all", direct.size() + indirect.size());
            data.addProperty("direct", direct.size());
            data.addProperty("indirect", indirect.size());
            return ApiServer.ok(data);
        });
        server.routes.put("/api/fans/v3/info", (exchange, params) -> {
            JsonObject user = userParam(server, params);
            if (user == null) {
                return ApiServer.error(1, "用户不存在");
            }
            long uid = user.get("id").getAsLong();
            JsonObject info = rowV3(server, user);
            JsonObject referrer = server.user(user.get("referrer").getAsLong());
            info.addProperty("referrer_name", referrer == null ? "" : referrer.get("nickname").getAsString());
            List<JsonObject> direct = invitedBy(server, List.of(uid));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.add("zongzhuan", info.get("earned"));
            data.addProperty("jryg", ApiServer.money(commission(server, uid, ApiServer.dayStart(), Long.MAX_VALUE)));
            data.addProperty("byyg", ApiServer.money(commission(server, uid, ApiServer.monthStart(0), Long.MAX_VALUE)));
            data.addProperty("syyg", ApiServer.money(commission(server, uid, ApiServer.monthStart(1), ApiServer.monthStart(0))));
            data.add("order_count", info.get("order_count"));
            data.addProperty("fans_count", direct.size() + invitedBy(server, ids(direct)).size());
            return ApiServer.ok(data);
        });
    }
}
