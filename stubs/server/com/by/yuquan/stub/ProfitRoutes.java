/*
 * Part of the server stand-in (ApiServer): the signed-in user's profit figures, summed from the
 * orders by platform and period, and withdrawals, which reduce the balance (credit3) and join the
 * withdrawal records.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

class ProfitRoutes {

    /**
     * The commission and count of the user's orders of a platform ("" for all) whose time field
     * ("paid_at" or "settled_at") lies in [from, to).
     */
    static double[] sum(ApiServer server, String platform, String field, long from, long to) {
        double commission = 0;
        int count = 0;
        long uid = server.me().get("id").getAsLong();
        for (JsonObject order : server.list("orders")) {
            long time = order.get(field).getAsLong();
            boolean mine = order.get("uid").getAsLong() == uid;
            if (mine && time != 0 && time >= from && time < to && (platform.isEmpty() || platform.equals(order.get("platform").getAsString()))) {
                commission += order.get("commission").getAsDouble();
                count++;
            }
        }
        return new double[]{commission, count};
    }

    static double withdrawals(ApiServer server, int status) {
        double sum = 0;
        for (JsonObject record : server.list("withdrawals")) {
            if (record.get("uid").getAsLong() == server.me().get("id").getAsLong() && record.get("status").getAsInt() == status) {
                sum += record.get("money").getAsDouble();
            }
        }
        return sum;
    }

    static void install(ApiServer server) {
        server.routes.put("/api/profit/info", (exchange, params) -> {
            String platform = ApiServer.param(params, "platform");
            long day = 86400;
            long today = ApiServer.dayStart();
            long month = ApiServer.monthStart(0);
            long lastMonth = ApiServer.monthStart(1);
            long all = Long.MAX_VALUE;
            JsonObject data = new JsonObject();
            data.addProperty("credit3", server.me().get("credit3").getAsString());
            data.addProperty("sum_price", ApiServer.money(sum(server, "", "settled_at", 0, all)[0]));
            data.addProperty("withdraw", ApiServer.money(withdrawals(server, 1)));
            double paid = sum(server, "", "paid_at", 0, all)[0];
            data.addProperty("unliquidated", ApiServer.money(paid - sum(server, "", "settled_at", 0, all)[0]));
            for (String each : new String[]{"tb", "jd", "pdd"}) {
                data.addProperty(each + "_sum_price", ApiServer.money(sum(server, each, "paid_at", 0, all)[0]));
            }
            data.addProperty("last_month_Settlement", ApiServer.money(sum(server, platform, "settled_at", lastMonth, month)[0]));
            data.addProperty("thismonth_settlement", ApiServer.money(sum(server, platform, "settled_at", month, all)[0]));
            data.addProperty("last_month_payment", ApiServer.money(sum(server, platform, "paid_at", lastMonth, month)[0]));
            double[] todays = sum(server, platform, "paid_at", today, all);
            double[] yesterdays = sum(server, platform, "paid_at", today - day, today);
            data.addProperty("today_payment", ApiServer.money(todays[0]));
            data.addProperty("today_payment_share", (int) todays[1]);
            data.addProperty("yesterday_payment", ApiServer.money(yesterdays[0]));
            data.addProperty("yesterday_share", (int) yesterdays[1]);
            return ApiServer.ok(data);
        });
        server.routes.put("/api/withdraw/info", (exchange, params) -> {
            JsonObject me = server.me();
            JsonObject data = new JsonObject();
            data.add("credit3", me.get("credit3"));
            data.addProperty("jifenbao", Math.round(me.get("credit3").getAsDouble() * 100));
            data.addProperty("tixianzhong", ApiServer.money(withdrawals(server, 0)));
            data.add("rules", server.settings().get("withdraw_rules"));
            for (String field : new String[]{"alipay", "alipay_name", "wx_number", "wx_bind", "realname"}) {
                data.add(field, me.get(field));
            }
            return ApiServer.ok(data);
        });
        server.routes.put("/api/withdraw/apply", (exchange, params) -> {
            JsonObject me = server.me();
            String type = ApiServer.param(params, "type");
            BigDecimal money;
            try {
                money = new BigDecimal(ApiServer.param(params, "money"));
            } catch (NumberFormatException e) {
                return ApiServer.error(1, "请输入正确的金额");
            }
            BigDecimal balance = new BigDecimal(me.get("credit3").getAsString());
            if (money.compareTo(new BigDecimal("0.01")) < 0) {
                return ApiServer.error(1, "每次提现金额不低于0.01元");
            }
            if (money.stripTrailingZeros().scale() > 2) {
                return ApiServer.error(1, "提现金额最多两位小数");
            }
            if (money.compareTo(balance) > 0) {
                return ApiServer.error(1, "超出可提现金额");
            }
            boolean wechat = "wechat".equals(type);
            if (wechat ? me.get("wx_bind").getAsInt() != 1 : me.get("alipay").getAsString().isEmpty()) {
                return ApiServer.error(2, wechat ? "请先绑定微信" : "请先绑定支付宝");
            }
            me.addProperty("credit3", balance.subtract(money).setScale(2).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("id", server.data().getAsJsonArray("withdrawals").size() + 1);
            record.add("uid", me.get("id"));
            record.addProperty("money", money.setScale(2).toPlainString());
            record.addProperty("type", wechat ? "wechat" : "alipay");
            record.addProperty("status", 0);
            record.addProperty("created_at", System.currentTimeMillis() / 1000);
            server.data().getAsJsonArray("withdrawals").add(record);
            return ApiServer.ok(record);
        });
    }
}
