/*
 * Part of the server stand-in (ApiServer): the goods search by keyword, platform, order and page.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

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
                    found.add(row);
                }
            }
            found.sort(order(ApiServer.param(params, "order")));
            return ApiServer.ok(server.page(found, ApiServer.page(params)));
        });
    }
}
