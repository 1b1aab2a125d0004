/*
 * Checks that the server choice is saved, applied to Url and applied again by app.init().
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;

public class SettingIpActivityTest extends AppTestBase {

    @Test
    public void choiceIsSavedAppliedAndAppliedAgainAtStart() {
        SettingIpActivity screen = start(SettingIpActivity.class);
        assertEquals(true, screen.zidingyi.isChecked());
        assertEquals(server.url(), screen.serviceUrl.getText().toString());

        tap(screen.zhengshi);
        screen.h5Url.setText("http://api.example/dist/#");
        tap(screen.findViewById(com.by.yuquan.app.R.id.submit));
        assertEquals("http://api.example", Url.getInstance().BASEURL);
        assertEquals("http://api.example/api/user/info", Url.getInstance().USER_INFO);
        assertEquals(1, SharedPreferencesUtils.get(app, "ip_state", 2));

        screen = start(SettingIpActivity.class);
        tap(screen.zidingyi);
        screen.serviceUrl.setText(server.url() + "/");
        tap(screen.findViewById(com.by.yuquan.app.R.id.submit));
        assertEquals(server.url() + "/", Url.getInstance().BASEURL);

        // Overwriting BASEURL and then calling init shows that the stored custom address, trailing
        // slash kept, is applied again, and that the H5 address saved earlier survives.
        Url.getInstance().BASEURL = "http://elsewhere";
        app.init();
        assertEquals(server.url() + "/", Url.getInstance().BASEURL);
        assertEquals("http://api.example/dist/#", Url.getInstance().BASE_HTML_URL);
    }
}
