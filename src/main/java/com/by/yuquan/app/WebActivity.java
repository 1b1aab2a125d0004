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
    public static final String ROUTE = "route";
    public static final String TITLE = "title";

    public WebView webView;

    public static void open(Context context, String route, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(ROUTE, route).putExtra(TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webactivity_layout);
        setTitleName(getPageTitle());
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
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
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
