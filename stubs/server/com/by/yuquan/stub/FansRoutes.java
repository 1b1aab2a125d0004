/*
 * Part of the server stand-in (ApiServer): the signed-in user's fans, computed from who referred
 * whom, and one fan's figures, computed from the orders.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
}
