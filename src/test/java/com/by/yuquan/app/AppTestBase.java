package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in on a free port and points the app at it through the custom-server
 * setting, as SettingIpActivity saves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    protected AppApplication app;

    /**
     * Robolectric gives each test a fresh clock and main looper, while static state stays: the shared
     * EventBus, whose main-thread poster can be left waiting for a message that the reset dropped,
     * and the time of the last allowed tap, which would lie ahead of the reset clock, start afresh too.
     */
    @Before
    public void resetStatics() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field tap = ClickUtils.class.getDeclaredField("lastClickTime");
        tap.setAccessible(true);
        tap.set(null, -1000L);
    }

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.url());
        SharedPreferencesUtils.put(app, "ip_h5_url", server.url() + "/dist/#");
        app.init();
        SharedPreferencesUtils.put(app, "USERINFO", me().toString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected JsonObject me() {
        return server.data().getAsJsonArray("users").get(server.data().get("signed_in").getAsInt() - 1).getAsJsonObject();
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap, then time enough for the next one to pass the debouncing and isFastClick.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        ActivityController<T> controller = Robolectric.buildActivity(activity).setup();
        return controller.get();
    }

    /**
     * Opens the fragment in the host activity, as MainActivity does.
     */
    protected static Fragment host(Class<? extends Fragment> fragment, Bundle args) {
        return hosted(hosting(fragment, args));
    }

    protected static ActivityController<FragmentHostActivity> hosting(Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.FRAGMENT, fragment.getName()).putExtra(FragmentHostActivity.ARGS, args);
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
    }

    /**
     * The fragment that the controller's activity hosts now (a new one after a recreation).
     */
    protected static Fragment hosted(ActivityController<FragmentHostActivity> controller) {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits for a list whose first row is its footer's line of text (such as 加载失败) and gives it.
     */
    protected static TextView footer(RecyclerView list) {
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) instanceof TextView);
        return (TextView) list.getLayoutManager().findViewByPosition(0);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
