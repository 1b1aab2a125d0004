/*
 * Part of the server stand-in (ApiServer): the goods search by keyword, platform, order and page;
 * one goods' share data, and its comments and shop.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class GoodsRoutes {

    static double commission(JsonObject goods) {
        return goods.get("final_price").getAsDouble() * goods.get("commission_rate").getAsDouble() / 100;
    }

    /**
     * The order keys: commission, price (after coupon) and sales, each _desc or _asc; anything
     * else is the default (by id).
     */
    static Comparator<JsonObject> order(String key) {
        Comparator<JsonObject> order;
        if (key.startsWith("commission")) {
            order = Comparator.comparingDouble(GoodsRoutes::commission);
        } else if (key.startsWith("price")) {
            order = Comparator.comparingDouble(goods -> goods.get("final_price").getAsDouble());
        } else if (key.startsWith("sales")) {
            order = Comparator.comparingInt(goods -> goods.get("sales").getAsInt());
        } else {
            return Comparator.comparingLong(goods -> goods.get("id").getAsLong());
        }
        return key.endsWith("_desc") ? order.reversed() : order;
    }

    static void install(ApiServer server) {
        server.routes.put("/api/goods/search", (exchange, params) -> {
            String keyword = ApiServer.param(params, "keyword");
            String platform = ApiServer.param(params, "platform");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : server.list("goods")) {
                boolean matches = goods.get("title").getAsString().contains(keyword) || goods.get("shop_name").getAsString().equals(keyword);
                if (!keyword.isEmpty() && matches && (platform.isEmpty() || platform.equals(goods.get("platform").getAsString()))) {
                    JsonObject row = goods.deepCopy();
                    row.addProperty("commission", ApiServer.money(commission(goods)));
                    row.addProperty("pict_url", ApiServer.absolute(exchange, goods.get("pict_url").getAsString()));
                    found.add(row);
                }
            }
            found.sort(order(ApiServer.param(params, "order")));
            return ApiServer.ok(server.page(found, ApiServer.page(params)));
        });
    }

    static JsonObject goods(ApiServer server, String id) {
        for (JsonObject goods : server.list("goods")) {
            if (goods.get("id").getAsString().equals(id)) {
                return goods;
            }
        }
        return null;
    }

    static JsonArray pictures(HttpExchange exchange, JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(ApiServer.absolute(exchange, path.getAsString()));
        }
        return urls;
    }

    /**
     * The 淘口令 of a goods, made from its id.
     */
    static String tkl(long id) {
        return "￥YQ" + Long.toString(id * 104729 + 8191, 36).toUpperCase() + "￥";
    }

    /**
     * 高, 平 or 低: a shop score against the usual 4.7.
     */
    static String level(double score) {
        return score > 4.75 ? "高" : score >= 4.65 ? "平" : "低";
    }

    static void installDetails(ApiServer server) {
        server.routes.put("/api/goods/share", (exchange, params) -> {
            JsonObject goods = goods(server, ApiServer.param(params, "id"));
            if (goods == null) {
                return ApiServer.error(1, "商品不存在");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "title", "price", "final_price", "coupon", "recommend"}) {
                data.add(field, goods.get(field));
            }
            data.addProperty("commission", ApiServer.money(commission(goods)));
            data.add("pictures", pictures(exchange, goods.getAsJsonArray("pictures")));
            data.addProperty("tkl", tkl(goods.get("id").getAsLong()));
            data.add("download_url", server.settings().get("download_url"));
            return ApiServer.ok(data);
        });
        server.routes.put("/api/goods/comments", (exchange, params) -> {
            JsonObject goods = goods(server, ApiServer.param(params, "id"));
            if (goods == null) {
                return ApiServer.error(1, "商品不存在");
            }
            JsonObject newest = null;
            int count = 0;
            for (JsonObject comment : server.list("comments")) {
                if (comment.get("goods_id").getAsLong() == goods.get("id").getAsLong()) {
                    count++;
                    if (newest == null || comment.get("created_at").getAsLong() > newest.get("created_at").getAsLong()) {
                        newest = comment;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            data.addProperty("platform", goods.get("platform").getAsString());
            if (newest != null) {
                JsonObject comment = newest.deepCopy();
                comment.add("pictures", pictures(exchange, newest.getAsJsonArray("pictures")));
                data.add("comment", comment);
            }
            String name = goods.get("shop_name").getAsString();
            JsonElement known = server.data().getAsJsonObject("shops").get(name);
            if (known != null) {
                JsonObject shop = new JsonObject();
                shop.addProperty("name", name);
                shop.addProperty("icon", ApiServer.absolute(exchange, known.getAsJsonObject().get("icon").getAsString()));
                JsonArray scores = new JsonArray();
                for (JsonElement score : known.getAsJsonObject().getAsJsonArray("scores")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("score", String.format("%.1f", score.getAsDouble()));
                    item.addProperty("level", level(score.getAsDouble()));
                    scores.add(item);
                }
                shop.add("scores", scores);
                shop.add("shop_url", known.getAsJsonObject().get("url"));
                shop.addProperty("comment_url", known.getAsJsonObject().get("url").getAsString() + "/comments?goods=" + goods.get("id").getAsString());
                data.add("shop", shop);
            }
            return ApiServer.ok(data);
        });
    }
}
