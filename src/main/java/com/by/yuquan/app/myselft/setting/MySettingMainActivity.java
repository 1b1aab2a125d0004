/*
 * Shows the settings screen in the newer layout. onCreate fills the version and cache-size labels
 * and then calls loadUser from BaseSettingActivity, and the showUser override fills the avatar and
 * four labels from a user JsonObject. onViewClicked routes each entry by view id to one of four
 * places: a native screen, an H5 page through WebActivity, the About fragment, or the base class's
 * cache and logout helpers. The real-name and WeChat-number screens are opened for a result, and
 * onActivityResult writes the returned value into the matching label without reloading the user.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.base.AppUtils;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;

/**
 * 设置 (the newer layout): the signed-in user, the version and the cache size; onViewClicked opens
 * what the clicked entry names.
 */
public class MySettingMainActivity extends BaseSettingActivity {
    public ImageView ivUserLogo;
    public TextView tvNickname;
    public TextView tvUserid;
    public TextView tvRealname;
    public TextView tvWeixinNumber;
    public TextView tvVersionValue;
    public TextView tvCacheValue;
    public RelativeLayout rlSettingIp;
    public RelativeLayout rl_userid;
    public View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        // ButterKnife.bind has to follow setContentView, because it looks the views up in the
        // layout just inflated; the returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        tvVersionValue.setText(AppUtils.getVerName(this));
        tvCacheValue.setText(cacheSize());
        // loadUser runs last, after the views are bound and the version and cache labels are set.
        loadUser();
    }

    @Override
    protected void showUser(JsonObject user) {
        showAvatar(ivUserLogo, user);
        // Each label is filled with text(user, key, default): the nickname's default is 未设置, the
        // real name's and WeChat number's is 未填写, and the id's is an empty string.
        tvNickname.setText(text(user, "nickname", "未设置"));
        tvUserid.setText(text(user, "id", ""));
        tvRealname.setText(text(user, "realname", "未填写"));
        tvWeixinNumber.setText(text(user, "wx_number", "未填写"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode. The numbers 3 and 2 are the ones passed as request
        // codes when the real-name and WeChat-number screens are opened below, and showReturned is
        // given the label and the key to read from the returned Intent.
        if (resultCode == 3) {
            showReturned(tvRealname, data, "realname");
        } else if (resultCode == 2) {
            showReturned(tvWeixinNumber, data, "wx_number");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_realname:
                startActivityForResult(new Intent(this, ChangeRealNameActivity.class), 3);
                break;
            case R.id.rl_weixin:
                startActivityForResult(new Intent(this, WeixNumberActivity.class), 2);
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_version:
                // The About page is hosted as a fragment, with no arguments.
                FragmentHostActivity.open(this, AboutFragment.class, null);
                break;
            case R.id.tv_clear:
                clearCache(tvCacheValue);
                break;
            case R.id.exit_login:
                logout();
                break;
            case R.id.rl_nickname:
                WebActivity.open(this, WebActivity.NICKNAME);
                break;
            case R.id.rl_address:
                WebActivity.open(this, WebActivity.ADDRESS);
                break;
            case R.id.rl_notice:
                WebActivity.open(this, WebActivity.NOTICE);
                break;
            case R.id.rl_feedback:
                WebActivity.open(this, WebActivity.FEEDBACK);
                break;
        }
    }
}
