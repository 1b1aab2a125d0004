package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The calls to the server. Each sends one POST to its Url endpoint on a background thread; a reply
 * with code 0 goes to success, any other reply or a network error to fail, both off the main thread.
 * The reply is handed on as HashMap all the way down: objects HashMap, arrays ArrayList, whole
 * numbers Long.
 */
public class MySelfService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        return instance;
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_INFO, listener);
    }

    public void getAppConfig(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_CONFIG, listener);
    }

    public void getAppVersion(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_VERSION, listener);
    }

    public void changeUserInfo(String nickname, String avatar, String realname, String alipay, String alipay_name, String wx_number, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_UPDATE, listener, "nickname", nickname, "avatar", avatar, "realname", realname,
                "alipay", alipay, "alipay_name", alipay_name, "wx_number", wx_number);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_PRIVACY, listener);
    }

    /**
     * isChecked: the item is hidden.
     */
    public void setPrivacySettings(String type, boolean isChecked, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_PRIVACY_SET, listener, "type", type, "show", isChecked ? "0" : "1");
    }

    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SERVICE_QRCODE, listener);
    }

    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW_LIST, listener, "page", String.valueOf(page));
    }

    public void sendSmsCode(String mobile, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SMS_SEND, listener, "mobile", mobile);
    }

    public void changeMobile(String old_mobile, String code, String mobile, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_MOBILE, listener, "old_mobile", old_mobile, "code", code, "mobile", mobile);
    }

    /**
     * tab: "self" (the users the user invited) or "team" (the users those invited).
     */
    public void userTeamList(String tab, int page, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TEAM_LIST, listener, "tab", tab, "page", String.valueOf(page));
    }

    public void searchFans(String mobile, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TEAM_SEARCH, listener, "mobile", mobile);
    }

    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TEAM_INFO, listener, "uid", String.valueOf(uid));
    }

    /**
     * The fans of uid (0: the signed-in user). filter: all, direct or indirect; keyword: part of a
     * phone number or nickname; order: a key the server offers; level: a level name, or "" for all.
     */
    public void fansList_v3(int uid, String filter, String keyword, String order, String level, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_V3_LIST, listener, "uid", String.valueOf(uid), "filter", filter, "keyword", keyword,
                "order", order, "level", level);
    }

    public void fansInfo_v3(int uid, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_V3_INFO, listener, "uid", String.valueOf(uid));
    }

    /**
     * The orders the server offers for the fans list, and the user levels.
     */
    public void fansSort_v3(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_V3_SORT, listener);
    }

    /**
     * platform: tb, jd or pdd.
     */
    public void profitInfo(String platform, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PROFIT_INFO, listener, "platform", platform);
    }

    /**
     * The balance, the rules and the accounts the money can go to.
     */
    public void withdrawInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW_INFO, listener);
    }

    /**
     * type: alipay, wechat or jifenbao (to Alipay); money in yuan.
     */
    public void withdrawApply(String money, String type, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW_APPLY, listener, "money", money, "type", type);
    }

    /**
     * platform: tb, tmall, jd, pdd, or "" for all; order: commission, price or sales with _desc or
     * _asc, or "" for the default.
     */
    public void searchGoods(String keyword, String platform, String order, int page, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_SEARCH, listener, "keyword", keyword, "platform", platform, "order", order,
                "page", String.valueOf(page));
    }

    /**
     * The goods' share data: prices, commission, pictures, 淘口令, download link, recommendation.
     */
    public void goodsShare(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_SHARE, listener, "id", id);
    }

    /**
     * The goods' comment count, newest comment and shop.
     */
    public void goodsComments(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_COMMENTS, listener, "id", id);
    }

    private void post(final String url, final OnLoadListener<HashMap> listener, final String... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap reply;
                try {
                    reply = (HashMap) toMap(JsonParser.parseString(request(url, params)));
                } catch (Exception e) {
                    reply = new HashMap();
                    reply.put("code", -1L);
                    reply.put("msg", "网络错误");
                }
                if ("0".equals(String.valueOf(reply.get("code")))) {
                    listener.success(reply);
                } else {
                    listener.fail(reply);
                }
            }
        });
    }

    private static String request(String url, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static Object toMap(JsonElement element) {
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toMap(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toMap(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }
        return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.getAsString();
    }
}
