/*
 * Covers the two settings screens and the account-safety screen. Each entry either starts an
 * activity or opens WebActivity on an H5 route, which opens() checks. Values edited on the
 * real-name and WeChat screens come back through returnFrom(), which runs the real editor and
 * feeds its result to the settings screen as an activity result. Other tests cover cache clearing,
 * logout with cancel and confirm, and reloading bindings on resume.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SettingScreensTest extends AppTestBase {

    /**
     * Taps the view and checks what opens: an activity class, or an H5 route.
     */
    private static void opens(Activity screen, int id, Object expected) {
        tap(screen.findViewById(id));
        // Takes the intent the tap started; a tap that starts nothing leaves this null and fails
        // below.
        Intent started = nextStarted();
        if (expected instanceof Class) {
            assertEquals(((Class<?>) expected).getName(), started.getComponent().getClassName());
        } else {
            assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
            // Routes are compared with the ROUTE extra as a plain string, such as /user/nickname.
            assertEquals(expected, started.getStringExtra(WebActivity.ROUTE));
        }
    }

    /**
     * Saves the value on its real screen and hands its result back to the settings screen.
     */
    private static void returnFrom(Activity settings, Intent request, String value) {
        // Any request not aimed at WeixNumberActivity is treated as a request for the real-name
        // screen.
        boolean weChat = request.getComponent().getClassName().equals(WeixNumberActivity.class.getName());
        // A fresh editor is started instead of one built from the request intent; only its result
        // is carried back.
        Activity editor = weChat ? start(WeixNumberActivity.class) : start(ChangeRealNameActivity.class);
        android.widget.EditText field = editor.findViewById(weChat ? R.id.weixNumber : R.id.userRealName);
        field.setText(value);
        tap(editor.findViewById(R.id.submit));
        // Waits until the save has gone through and the editor has finished, so its result code
        // and intent are set.
        waitFor(editor::isFinishing);
        // Delivers that result to the settings screen as the answer to the request, which is what
        // updates its label.
        shadowOf(settings).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void settingMainShowsTheRefreshedUserAndOpensEveryEntry() {
        // Changing the server's nickname before start shows that the screen refreshes the user
        // from the server rather than showing only what is stored.
        me().addProperty("nickname", "新昵称");
        SettingMainActivity screen = start(SettingMainActivity.class);
        waitFor(() -> "新昵称".equals(screen.nicheng_text.getText().toString()));
        // The remaining values come from the user the test server starts with.
        assertEquals("1", screen.userid.getText().toString());
        assertEquals("张三", screen.realname_text.getText().toString());
        assertEquals("13800000001", screen.bingding_mobile_txt.getText().toString());
        assertEquals("已绑定", screen.weixin_binding_right_txt.getText().toString());
        assertEquals("未授权", screen.taobao_shouquan.getText().toString());
        assertEquals("1.0.0", screen.versionName.getText().toString());

        opens(screen, R.id.setting_ip, SettingIpActivity.class);
        opens(screen, R.id.privacy_settings_layout, PrivacySettingsActivity.class);
        opens(screen, R.id.chagedPhone, ChangePhoneActivity.class);
        opens(screen, R.id.bingding_mobile_layout, ChangePhoneActivity.class);
        // Entries that are H5 pages expect their route instead of a class.
        opens(screen, R.id.right_text_layout, "/user/edit");
        opens(screen, R.id.changeNickname, "/user/nickname");
        opens(screen, R.id.messageremind_layout, "/user/notice");
        opens(screen, R.id.bingding_zfb_layout, "/user/bind/alipay");
        opens(screen, R.id.bingding_wx_layout, "/user/bind/wechat");
        opens(screen, R.id.myLabelLayout, "/user/label");
        opens(screen, R.id.chagedPWD, "/user/password");
        opens(screen, R.id.rl_set_password, "/user/paypassword");
        opens(screen, R.id.taobaorenzheng, "/user/bind/taobao");

        // Real name and WeChat number go through their editors and back, and the labels show the
        // returned values.
        tap(screen.changeRealname);
        returnFrom(screen, nextStarted(), "韩梅梅");
        assertEquals("韩梅梅", screen.realname_text.getText().toString());
        tap(screen.findViewById(R.id.weixNumber_layout));
        returnFrom(screen, nextStarted(), "hmm_wx");
        assertEquals("hmm_wx", screen.wxNumber_text.getText().toString());

        tap(screen.findViewById(R.id.checkappupdate));
        // The update check answers asynchronously and shows a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearingTheCachesShowsTheSmallerSize() throws Exception {
        // Writes 300 KB into the cache directory so that the shown size is in kilobytes before
        // clearing.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "big.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingMainActivity screen = start(SettingMainActivity.class);
        String before = screen.totalcachesize.getText().toString();
        assertTrue(before.endsWith("KB"));
        tap(screen.findViewById(R.id.setting_clear));
        // Clearing runs asynchronously, so the test waits until the label changes; by then the
        // file must be gone.
        waitFor(() -> !before.equals(screen.totalcachesize.getText().toString()));
        assertTrue(screen.totalcachesize.getText().toString().endsWith("B"));
        assertTrue(!new File(app.getCacheDir(), "big.tmp").exists());
    }

    @Test
    public void loggingOutClearsTheUserAndReturnsToTheStart() {
        MySettingMainActivity screen = start(MySettingMainActivity.class);
        tap(screen.findViewById(R.id.exit_login));
        // Cancelling the confirmation starts nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertEquals(null, nextStarted());
        tap(screen.findViewById(R.id.exit_login));
        // Confirming empties USERINFO, starts MainActivity and finishes the settings screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", "x"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mySettingDispatchesByIdAndTakesResults() {
        MySettingMainActivity screen = start(MySettingMainActivity.class);
        // Nickname and WeChat number come from the server user once it has loaded.
        waitFor(() -> "鱼泉用户".equals(screen.tvNickname.getText().toString()));
        assertEquals("zhangsan_wx", screen.tvWeixinNumber.getText().toString());
        // The user id label sits inside the rl_userid row.
        assertEquals(screen.rl_userid, screen.tvUserid.getParent());
        assertEquals("1", screen.tvUserid.getText().toString());
        opens(screen, R.id.rl_setting_ip, SettingIpActivity.class);
        opens(screen, R.id.rl_accountnumber, MyAccountnumberSafeActivity.class);
        opens(screen, R.id.rl_privacy, PrivacySettingsActivity.class);
        opens(screen, R.id.rl_nickname, "/user/nickname");
        opens(screen, R.id.rl_address, "/user/address");
        opens(screen, R.id.rl_notice, "/user/notice");
        opens(screen, R.id.rl_feedback, "/user/feedback");
        // The version row hosts AboutFragment instead of starting its own activity.
        tap(screen.findViewById(R.id.rl_version));
        assertEquals(AboutFragment.class.getName(), nextStarted().getStringExtra(FragmentHostActivity.FRAGMENT));

        tap(screen.findViewById(R.id.rl_realname));
        returnFrom(screen, nextStarted(), "韩梅梅");
        assertEquals("韩梅梅", screen.tvRealname.getText().toString());
        tap(screen.findViewById(R.id.rl_weixin));
        Intent request = nextStarted();
        // A WeChat result with code 2 but an empty number leaves the old number shown.
        shadowOf(screen).receiveResult(request, 2, new Intent().putExtra("wx_number", ""));
        assertEquals("zhangsan_wx", screen.tvWeixinNumber.getText().toString());
    }

    @Test
    public void accountSafetyShowsBindingsAgainOnReturn() {
        // Nothing stored: the first wait then also waits for the first answer, which must not race the change below.
        SharedPreferencesUtils.put(app, "USERINFO", "");
        ActivityController<MyAccountnumberSafeActivity> controller = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup();
        MyAccountnumberSafeActivity screen = controller.get();
        waitFor(() -> "已绑定".equals(screen.tvWx.getText().toString()));
        assertEquals("13800000001", screen.tvZfb.getText().toString());
        opens(screen, R.id.rl_mobile, ChangePhoneActivity.class);
        opens(screen, R.id.rl_wx, "/user/bind/wechat");
        opens(screen, R.id.rl_zfb, "/user/bind/alipay");
        opens(screen, R.id.rl_tb_auth, "/user/bind/taobao");
        opens(screen, R.id.rl_pay_pwd, "/user/paypassword");
        opens(screen, R.id.rl_account_cancellation, "/user/cancellation");

        // Authorising tb on the server, then pausing and resuming, shows that the screen reloads
        // its bindings on resume.
        me().addProperty("tb_auth", 1);
        controller.pause().resume();
        waitFor(() -> "已授权".equals(screen.tvTbAuth.getText().toString()));
        // Runs whatever the reload posted before the mobile label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("", screen.tvMobile.getText().toString());
    }
}
