/*
 * On process start, points the shared Url singleton at the server chosen in saved preferences,
 * then asks the server for app settings. It keeps the empty-list text from those settings in
 * NODATA_TEXT, and stores the empty-list and loading images through ImageUtils. init runs from
 * onCreate, so Url is set before any activity is created. loadAppConfig's listener fills in these
 * values later, when the reply arrives, and save downloads each image URL whole before storing it.
 */
package com.by.yuquan.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class AppApplication extends Application {
    /**
     * The text of empty lists, from the server's app settings.
     */
    public static String NODATA_TEXT = "";

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Applies the saved server setting (SettingIpActivity) to Url, then loads the app settings.
     */
    public void init() {
        Url url = Url.getInstance();
        // When nothing is saved, ip_state defaults to 2, which matches neither branch, so BASEURL
        // keeps whatever Url already holds. A value of 1 picks the fixed server; 3 picks the saved
        // custom URL, falling back to the current BASEURL if none is saved.
        int state = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (state == 1) {
            url.BASEURL = "http://api.example";
        } else if (state == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", url.BASEURL));
        }
        // The H5 base is read whatever ip_state is, again defaulting to the current value.
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", url.BASE_HTML_URL));
        // Follows both assignments above, so it sees the chosen BASEURL and BASE_HTML_URL.
        url.setAttributeValue();
        loadAppConfig(this);
    }

    private static void loadAppConfig(final Context context) {
        MySelfService.getInstance(context).getAppConfig(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // NODATA_TEXT stays empty until this reply arrives. A missing nodata_text becomes
                // the text "null" through String.valueOf, and BaseFragment.showNodata ignores that
                // value.
                HashMap data = (HashMap) map.get("data");
                NODATA_TEXT = String.valueOf(data.get("nodata_text"));
                save(context, ImageUtils.NODATA_IMG, String.valueOf(data.get("nodata_img")));
                save(context, ImageUtils.LOADING_IMG, String.valueOf(data.get("loading_img")));
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    private static void save(Context context, String name, String imageUrl) {
        // String.valueOf turns a missing setting into "null", so both that and an empty value skip
        // the download and store nothing.
        if (TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl)) {
            return;
        }
        try (InputStream in = new URL(imageUrl).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; until then, each chunk of up to 4096 bytes
            // is appended.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            ImageUtils.save(context, name, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
