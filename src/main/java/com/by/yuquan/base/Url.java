/*
 * Keeps one shared, lazily created instance whose public fields are endpoint addresses, each
 * BASEURL plus a fixed path. The fields are neither final nor copied, so anyone may overwrite a
 * single endpoint, as the search tests do with GOODS_SEARCH. Such an override lasts until
 * setAttributeValue rewrites every field.
 */
package com.by.yuquan.base;

/**
 * The server's base addresses and every endpoint derived from them. Whoever changes BASEURL calls
 * setAttributeValue() to derive the endpoints again.
 */
public class Url {
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static Url instance;

    /**
     * The base for every API path. BASE_HTML_URL is separate, and setAttributeValue leaves it
     * untouched.
     */
    public String BASEURL = "http://test-api.example";
    public String BASE_HTML_URL = "http://test-api.example/dist/#";

    public String APP_CONFIG;
    public String APP_VERSION;
    public String USER_INFO;
    public String USER_UPDATE;
    public String USER_PRIVACY;
    public String USER_PRIVACY_SET;
    public String SERVICE_QRCODE;
    public String WITHDRAW_LIST;
    public String SMS_SEND;
    public String USER_MOBILE;
    public String TEAM_LIST;
    public String TEAM_SEARCH;
    public String TEAM_INFO;
    public String FANS_V3_LIST;
    public String FANS_V3_INFO;
    public String FANS_V3_SORT;
    public String PROFIT_INFO;
    public String WITHDRAW_INFO;
    public String WITHDRAW_APPLY;
    public String GOODS_SEARCH;
    public String GOODS_SHARE;
    public String GOODS_COMMENTS;

    private Url() {
        setAttributeValue();
    }

    /**
     * Synchronized, so two threads calling first at the same moment cannot each build an instance
     * with its own endpoint fields.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Rebuilds every endpoint from the current BASEURL and drops any value set by hand. For
     * example, USER_INFO becomes BASEURL followed by /api/user/info.
     */
    public void setAttributeValue() {
        APP_CONFIG = BASEURL + "/api/app/config";
        APP_VERSION = BASEURL + "/api/app/version";
        USER_INFO = BASEURL + "/api/user/info";
        USER_UPDATE = BASEURL + "/api/user/update";
        USER_PRIVACY = BASEURL + "/api/user/privacy";
        USER_PRIVACY_SET = BASEURL + "/api/user/privacy/set";
        SERVICE_QRCODE = BASEURL + "/api/user/service_qrcode";
        WITHDRAW_LIST = BASEURL + "/api/user/withdraw/list";
        SMS_SEND = BASEURL + "/api/sms/send";
        USER_MOBILE = BASEURL + "/api/user/mobile";
        TEAM_LIST = BASEURL + "/api/user/team/list";
        TEAM_SEARCH = BASEURL + "/api/user/team/search";
        TEAM_INFO = BASEURL + "/api/user/team/info";
        FANS_V3_LIST = BASEURL + "/api/fans/v3/list";
        FANS_V3_INFO = BASEURL + "/api/fans/v3/info";
        FANS_V3_SORT = BASEURL + "/api/fans/v3/sort";
        PROFIT_INFO = BASEURL + "/api/profit/info";
        WITHDRAW_INFO = BASEURL + "/api/withdraw/info";
        WITHDRAW_APPLY = BASEURL + "/api/withdraw/apply";
        GOODS_SEARCH = BASEURL + "/api/goods/search";
        GOODS_SHARE = BASEURL + "/api/goods/share";
        GOODS_COMMENTS = BASEURL + "/api/goods/comments";
    }
}
