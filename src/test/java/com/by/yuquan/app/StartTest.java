/*
 * Starts MainActivity with the stored user cleared. It checks that the activity fetches the
 * signed-in user and shows one row per entry in NAMES. It also checks that each chosen row opens
 * its screen, either directly or through FragmentHostActivity.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void listsTheScreensOpensThemAndLoadsTheUser() {
        // Clearing USERINFO means the wait below passes only once the user has been loaded from
        // the server again.
        SharedPreferencesUtils.put(app, "USERINFO", "");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("13800000001"));
        assertEquals(MainActivity.NAMES.length, main.listView.getAdapter().getCount());

        main.listView.performItemClick(null, 0, 0);
        assertEquals(SettingIpActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Row 5 opens a fragment, so the intent names the host activity and carries the fragment's
        // class name.
        main.listView.performItemClick(null, 5, 5);
        android.content.Intent hosted = nextStarted();
        assertEquals(FragmentHostActivity.class.getName(), hosted.getComponent().getClassName());
        assertEquals(AboutFragment.class.getName(), hosted.getStringExtra(FragmentHostActivity.FRAGMENT));
        assertTrue(host(AboutFragment.class, null) instanceof AboutFragment);
    }
}
