/*
 * Shows one page of the H5 site in a WebView. open puts a route and a title in the intent, and
 * onCreate sets the title bar and loads BASE_HTML_URL followed by the route. Each String[]
 * constant pairs a route (index 0) with its title (index 1) for the one-argument open. Back steps
 * through the WebView's history before leaving the screen.
 */
package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.Url;

/**
 * A page of the app's H5 front end: Url's BASE_HTML_URL plus a route, under a title.
 */
public class WebActivity extends BaseActivity {
    /**
     * Intent extra keys, read back by getRoute and getPageTitle.
     */
    public static final String ROUTE = "route";
    public static final String TITLE = "title";

    /**
     * The H5 pages the screens open: route, title.
     */
    public static final String[] EDIT_PROFILE = {"/user/edit", "编辑资料"};
    public static final String[] NICKNAME = {"/user/nickname", "修改昵称"};
    public static final String[] NOTICE = {"/user/notice", "消息提醒"};
    public static final String[] BIND_ALIPAY = {"/user/bind/alipay", "绑定支付宝"};
    public static final String[] BIND_WECHAT = {"/user/bind/wechat", "绑定微信"};
    public static final String[] TAOBAO_AUTH = {"/user/bind/taobao", "淘宝授权"};
    public static final String[] LABEL = {"/user/label", "我的标签"};
    public static final String[] PASSWORD = {"/user/password", "修改密码"};
    public static final String[] PAY_PASSWORD = {"/user/paypassword", "支付密码"};
    public static final String[] ADDRESS = {"/user/address", "收货地址"};
    public static final String[] FEEDBACK = {"/user/feedback", "意见反馈"};
    public static final String[] CANCELLATION = {"/user/cancellation", "注销账号"};

    public WebView webView;

    /**
     * page needs at least two entries, route first; for example, NICKNAME opens "/user/nickname"
     * under its title.
     */
    public static void open(Context context, String[] page) {
        open(context, page[0], page[1]);
    }

    public static void open(Context context, String route, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(ROUTE, route).putExtra(TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webactivity_layout);
        setTitleName(getPageTitle());
        webView = findViewById(R.id.webView);
        // Scripts and DOM storage are switched on for the H5 pages. Setting a plain WebViewClient
        // keeps link navigation inside this WebView instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // This is plain concatenation: a base B and the route "/user/edit" give B/user/edit. A
        // missing route extra would append the text "null".
        webView.loadUrl(Url.getInstance().BASE_HTML_URL + getRoute());
    }

    protected String getRoute() {
        return getIntent().getStringExtra(ROUTE);
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra(TITLE);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page of in-WebView navigation; only when that history is
        // empty does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
