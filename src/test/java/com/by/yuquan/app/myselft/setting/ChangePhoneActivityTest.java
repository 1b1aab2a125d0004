/*
 * Drives the change-phone screen: the code button's once-a-second countdown on Robolectric's
 * paused main looper, a successful change that updates both the test server and the stored
 * USERINFO, and the order in which empty fields and a wrong code are refused.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class ChangePhoneActivityTest extends AppTestBase {

    @Test
    public void codeCountsDownAndTheNumberChanges() {
        ChangePhoneActivity screen = start(ChangePhoneActivity.class);
        screen.userOldPhone.setText("13800000001");
        screen.getYzmBtn.performClick();
        // Runs the posted first tick so the button shows the full 60 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60S", screen.getYzmBtn.getText().toString());
        waitFor(() -> server.smsCode("13800000001") != null);
        // Advancing the fake clock by 10 s runs ten ticks, so 60S becomes 50S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50S", screen.getYzmBtn.getText().toString());
        // After 70 s in all the countdown has ended and the button text is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", screen.getYzmBtn.getText().toString());

        screen.userYZM.setText(server.smsCode("13800000001"));
        screen.userNewPhone.setText("13900000009");
        tap(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        assertEquals("13900000009", me().get("mobile").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("13900000009"));
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        // Uses a controller rather than start() so the test can destroy the screen at the end.
        ActivityController<ChangePhoneActivity> controller = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        ChangePhoneActivity screen = controller.get();
        // Fields are checked in the order old phone, code, new phone, and each refusal names the
        // first empty one.
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入原手机号", toast());
        screen.userOldPhone.setText("13800000001");
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入验证码", toast());
        screen.userYZM.setText("000000");
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入新手机号", toast());

        screen.userNewPhone.setText("13900000009");
        tap(screen.getYzmBtn);
        waitFor(() -> server.smsCode("13800000001") != null);
        // Prefixing x gives a code that cannot match the one the server issued.
        screen.userYZM.setText("x" + server.smsCode("13800000001"));
        tap(screen.findViewById(R.id.submit));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        assertEquals("13800000001", me().get("mobile").getAsString());

        // Leaving while the countdown runs: it stops with the screen.
        controller.pause().stop().destroy();
        // Any tick still posted would run during this idle, so an exception from it would fail the
        // test here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }
}
