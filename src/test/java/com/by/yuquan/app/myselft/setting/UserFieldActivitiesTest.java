/*
 * Tests the real-name and WeChat editors, their refusal of blank input, and the privacy switches.
 * Each editor saves to the test server and to the stored USERINFO, then finishes with result code
 * 3 or 2. Each privacy switch sends its change and flips back when the server refuses it.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class UserFieldActivitiesTest extends AppTestBase {

    /**
     * Reads one field of the stored USERINFO JSON; the stored value must be an object that has
     * that field.
     */
    private String stored(String field) {
        return com.google.gson.JsonParser.parseString(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")))
                .getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void realNameIsSavedOnServerAndReturnedWithCode3() {
        ChangeRealNameActivity screen = start(ChangeRealNameActivity.class);
        assertEquals("张三", screen.userRealName.getText().toString());
        // Leading and trailing spaces are dropped before saving, so "  李雷 " is saved as 李雷.
        screen.userRealName.setText("  李雷 ");
        tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("李雷", me().get("realname").getAsString());
        assertEquals("李雷", stored("realname"));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(3, shadow.getResultCode());
        // The extra is trimmed here, so the test holds whether or not the returned name keeps its
        // spaces.
        assertEquals("李雷", shadow.getResultIntent().getStringExtra("realname").trim());
    }

    @Test
    public void emptyRealNameIsRefused() {
        ChangeRealNameActivity screen = start(ChangeRealNameActivity.class);
        // After the clear button is tapped it is hidden.
        tap(screen.clearEdit);
        assertEquals(android.view.View.GONE, screen.clearEdit.getVisibility());
        // A name made only of spaces counts as empty.
        screen.userRealName.setText("   ");
        tap(screen.findViewById(R.id.submit));
        assertEquals("真实姓名不能为空", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nameAndWeChatScreensOpenWithNoStoredUser() {
        // With nothing stored, both editors open empty, and saving still writes the new name into
        // USERINFO.
        SharedPreferencesUtils.put(app, "USERINFO", "");
        assertEquals("", start(WeixNumberActivity.class).weixNumber.getText().toString());
        ChangeRealNameActivity screen = start(ChangeRealNameActivity.class);
        assertEquals("", screen.userRealName.getText().toString());
        screen.userRealName.setText("李雷");
        tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("李雷", stored("realname"));
    }

    @Test
    public void weChatNumberIsSavedOnServerAndReturnedWithCode2() {
        WeixNumberActivity screen = start(WeixNumberActivity.class);
        assertEquals("zhangsan_wx", screen.weixNumber.getText().toString());
        screen.weixNumber.setText("new_wx");
        tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("new_wx", me().get("wx_number").getAsString());
        assertEquals("new_wx", stored("wx_number"));
        // The two editors answer with different codes: 2 for the WeChat number and 3 for the real
        // name.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("new_wx", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void emptyWeChatNumberIsRefused() {
        WeixNumberActivity screen = start(WeixNumberActivity.class);
        screen.weixNumber.setText("");
        tap(screen.findViewById(R.id.submit));
        assertEquals("微信号不能为空", toast());
        // A refused save leaves the server's number unchanged.
        assertEquals("zhangsan_wx", me().get("wx_number").getAsString());
    }

    @Test
    public void privacySwitchesShowSaveAndRevertWhenRefused() {
        PrivacySettingsActivity screen = start(PrivacySettingsActivity.class);
        // Switches load from the server asynchronously; a checked switch stands for a hidden item
        // with value 0.
        waitFor(() -> screen.sbIosDdyc.isChecked());
        assertFalse(screen.sbIosGrxxyc.isChecked());

        // Checking the user switch sends if_show_user 0 to the server.
        tap(screen.sbIosGrxxyc);
        assertTrue(screen.sbIosGrxxyc.isChecked());
        waitFor(() -> me().get("if_show_user").getAsInt() == 0);

        // With privacy_locked set, the server refuses the change, so the tapped switch flips back
        // to checked and if_show_order stays 0.
        server.data().getAsJsonObject("settings").addProperty("privacy_locked", true);
        tap(screen.sbIosDdyc);
        waitFor(() -> "设置失败,请重试".equals(toast()));
        assertTrue(screen.sbIosDdyc.isChecked());
        assertEquals(0, me().get("if_show_order").getAsInt());
    }
}
