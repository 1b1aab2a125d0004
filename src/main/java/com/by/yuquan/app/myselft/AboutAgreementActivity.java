package com.by.yuquan.app.myselft;

import com.by.yuquan.app.WebActivity;

/**
 * The agreement H5 pages; the "type" extra picks one: "1" privacy, "2" user, "3" trade.
 */
public class AboutAgreementActivity extends WebActivity {
    private static final String[] TITLES = {"隐私政策", "用户协议", "交易协议"};

    @Override
    protected String getRoute() {
        return "/agreement?type=" + getIntent().getStringExtra("type");
    }

    @Override
    protected String getPageTitle() {
        try {
            return TITLES[Integer.parseInt(getIntent().getStringExtra("type")) - 1];
        } catch (RuntimeException e) {
            return "协议";
        }
    }
}
