/*
 * Supplies the fixed route and title that WebActivity asks its subclasses for.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.WebActivity;

/**
 * The operator-rebate H5 page.
 */
public class FanyongActivity extends WebActivity {
    @Override
    protected String getRoute() {
        return "/fanyong";
    }

    @Override
    protected String getPageTitle() {
        return "运营商返佣";
    }
}
