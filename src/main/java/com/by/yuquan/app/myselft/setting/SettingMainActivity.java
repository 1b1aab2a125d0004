/*
 * Shows the older settings screen, whose entries call separate click methods instead of one switch
 * on view ids. onCreate shows the 编辑 button, fills the version and cache-size labels and calls
 * loadUser from BaseSettingActivity. The showUser override fills the user labels and, for the
 * optional fields, the action texts beside them. Each click method opens a native screen, an H5
 * page through WebActivity, the update check, or the base class's cache and logout helpers. The
 * real name and WeChat number are edited in screens opened for a result, and onActivityResult
 * shows the returned value in place.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.base.AppUtils;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;

/**
 * 设置: the signed-in user, the version and the cache size; each entry opens its screen or H5 page.
 */
public class SettingMainActivity extends BaseSettingActivity {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // Makes the right-hand title-bar text visible and labels it 编辑; onEditBtnClick opens the
        // profile-editing H5 page.
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("编辑");
        versionName.setText(AppUtils.getVerName(this));
        totalcachesize.setText(cacheSize());
        loadUser();
    }

    @Override
    protected void showUser(JsonObject user) {
        userid.setText(text(user, "id", ""));
        nicheng_text.setText(text(user, "nickname", "未设置"));
        showAvatar(user_logo, user);
        realname_text.setText(text(user, "realname", "未填写"));
        // The action text reads the same key with an empty-string default. When that text is empty
        // the action reads 去填写; any value, say 张三, gives 修改. The WeChat-number action below
        // follows the same rule.
        changeRealname.setText(text(user, "realname", "").isEmpty() ? "去填写" : "修改");
        wxNumber_text.setText(text(user, "wx_number", "未填写"));
        weixin_right_txt.setText(text(user, "wx_number", "").isEmpty() ? "去填写" : "修改");
        bingding_mobile_txt.setText(text(user, "mobile", "未绑定"));
        zfbNumber_text.setText(text(user, "alipay", "未绑定"));
        // The Alipay line shows the account itself or 未绑定, and its status reads 已绑定 only when the
        // account text is non-empty.
        bingding_zfb_txt.setText(text(user, "alipay", "").isEmpty() ? "未绑定" : "已绑定");
        weixin_binding_right_txt.setText(bound(user, "wx_bind"));
        // Taobao counts as authorised only when tb_auth reads exactly "1"; with the "0" default, a
        // missing value shows 未授权.
        taobao_shouquan.setText("1".equals(text(user, "tb_auth", "0")) ? "已授权" : "未授权");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, matching the request codes 3 and 2 used by
        // changeRealname and addWeiNumber.
        if (resultCode == 3) {
            showReturned(realname_text, data, "realname");
        } else if (resultCode == 2) {
            showReturned(wxNumber_text, data, "wx_number");
        }
    }

    public void onEditBtnClick() {
        WebActivity.open(this, WebActivity.EDIT_PROFILE);
    }

    public void changeRealname() {
        startActivityForResult(new Intent(this, ChangeRealNameActivity.class), 3);
    }

    public void addWeiNumber() {
        startActivityForResult(new Intent(this, WeixNumberActivity.class), 2);
    }

    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void chagedPhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    public void setMobile() {
        // Same screen as chagedPhone: binding a mobile number and changing it both open
        // ChangePhoneActivity.
        chagedPhone();
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void clearMemory() {
        clearCache(totalcachesize);
    }

    public void exitLoginClick() {
        logout();
    }

    public void changeNickname() {
        WebActivity.open(this, WebActivity.NICKNAME);
    }

    public void settingMsgRemid() {
        WebActivity.open(this, WebActivity.NOTICE);
    }

    public void bindingZFB() {
        WebActivity.open(this, WebActivity.BIND_ALIPAY);
    }

    public void bindingWX() {
        WebActivity.open(this, WebActivity.BIND_WECHAT);
    }

    public void myLabelClick() {
        WebActivity.open(this, WebActivity.LABEL);
    }

    public void chagedPWD() {
        WebActivity.open(this, WebActivity.PASSWORD);
    }

    public void setTransactionPWD() {
        WebActivity.open(this, WebActivity.PAY_PASSWORD);
    }

    public void taobaorenzheng() {
        WebActivity.open(this, WebActivity.TAOBAO_AUTH);
    }
}
