/*
 * The start command (README): runs the launcher, MainActivity, under Robolectric (the host here)
 * against the server stand-in, prints what the screen shows and writes target/screenshot-main.png.
 * Excluded from the test run; run with -Dtest=StartApp.
 */
package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.url());
        app.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + main.getClass().getSimpleName() + " (server stand-in at " + server.url() + ")");
        for (int i = 0; i < main.listView.getAdapter().getCount(); i++) {
            System.out.println("  " + main.listView.getAdapter().getItem(i));
        }
        System.out.println("== USERINFO: " + SharedPreferencesUtils.get(app, "USERINFO", ""));
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot-main.png");
        server.stop();
    }
}
