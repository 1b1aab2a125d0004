/*
 * Shows the signed-in user's WeChat, Alipay, phone and Taobao states through BaseSettingActivity's
 * stored-user helpers. It reloads them in onResume, so a change made in an opened page appears on
 * return.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;

/**
 * 账号与安全: the bindings of the signed-in user, shown again whenever the screen comes back to the
 * front; each entry opens its screen or H5 page.
 */
public class MyAccountnumberSafeActivity extends BaseSettingActivity {
    public TextView tvWx;
    public TextView tvZfb;
    public TextView tvMobile;
    public TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, right after onCreate, so onCreate needs no load of its own;
        // each return shows the stored copy, then the refreshed one.
        loadUser();
    }

    @Override
    protected void showUser(JsonObject user) {
        tvWx.setText(bound(user, "wx_bind"));
        // Alipay and phone show the value itself, or 未绑定 when it is empty, while WeChat shows only
        // bound or unbound.
        tvZfb.setText(text(user, "alipay", "未绑定"));
        tvMobile.setText(text(user, "mobile", "未绑定"));
        // Only "1" counts as authorized; a missing value takes "0" and shows unauthorized.
        tvTbAuth.setText("1".equals(text(user, "tb_auth", "0")) ? "已授权" : "未授权");
    }

    public void onViewClicked(View view) {
        // Ids not listed below do nothing.
        switch (view.getId()) {
            case R.id.rl_mobile:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_wx:
                WebActivity.open(this, WebActivity.BIND_WECHAT);
                break;
            case R.id.rl_zfb:
                WebActivity.open(this, WebActivity.BIND_ALIPAY);
                break;
            case R.id.rl_tb_auth:
                WebActivity.open(this, WebActivity.TAOBAO_AUTH);
                break;
            case R.id.rl_pay_pwd:
                WebActivity.open(this, WebActivity.PAY_PASSWORD);
                break;
            case R.id.rl_account_cancellation:
                WebActivity.open(this, WebActivity.CANCELLATION);
                break;
        }
    }
}
