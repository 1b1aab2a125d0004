/*
 * Checks for a newer app version. updateApp asks MySelfService for the latest version and its
 * download URL, then compares it with the installed version name using compare. It reports the
 * result to an optional Handler and, when asked, shows a dialog or toast on the main thread. One
 * shared instance holds a context that getInstance replaces on each call. updateApp copies that
 * context when called, so a later getInstance does not change this check's dialog.
 */
package com.by.yuquan.app.base.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the server for the newest version and compares it with the installed one.
 */
public class UpdateAppUtil {
    /**
     * Message codes for the caller's Handler: NEWER when the server version is higher, NONE when
     * it is equal or older.
     */
    public static final int NEWER = 0;
    public static final int NONE = 201;

    private static UpdateAppUtil instance;
    private Context context;

    public static synchronized UpdateAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateAppUtil();
        }
        // Overwritten on every call, so the most recent caller's context serves the next
        // updateApp.
        instance.context = context;
        return instance;
    }

    /**
     * Sends NEWER or NONE to the handler when one is given; with show, offers a newer version in a
     * dialog whose confirm opens its download URL, or says that there is none.
     */
    public void updateApp(final boolean show, final Handler handler) {
        final Context context = this.context;
        MySelfService.getInstance(context).getAppVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                final String version = String.valueOf(data.get("version"));
                final String url = String.valueOf(data.get("url"));
                // A positive result means the server version is higher. For example, 2.1 against
                // 2.0.5 gives 1 - 0 = 1 at the second part.
                final boolean newer = compare(version, AppUtils.getVerName(context)) > 0;
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? NEWER : NONE);
                }
                if (show) {
                    // The dialog and toast are posted to the main looper, so they are made on the
                    // main thread whatever thread delivers the reply. The Handler message above
                    // goes out first.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (newer) {
                            offer(context, version, url);
                        } else {
                            ToastUtils.showCenter(context, "已是最新版本");
                        }
                    });
                }
            }

            // On failure nothing is sent or shown, so a caller waiting on the handler gets no
            // message.
            @Override
            public void fail(HashMap map) {
            }
        });
    }

    private static void offer(final Context context, String version, final String url) {
        new CommomDialog(context, R.style.dialog, "发现新版本 " + version + "，是否更新？", (dialog, confirm) -> {
            // Either choice closes the dialog; only confirm opens the URL, in whatever app handles
            // ACTION_VIEW.
            dialog.dismiss();
            if (confirm) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }).setTitle("版本更新").show();
    }

    /**
     * Compares dotted versions part by part: 1.0.10 is newer than 1.0.9.
     */
    public static int compare(String a, String b) {
        // split takes a regex, so the dot is escaped.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing parts count as zero, so 1.0 equals 1.0.0. The result is the first non-zero
        // difference, so it is not limited to -1, 0 or 1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // trim allows spaces around a part; a part that is not a number, such as "beta",
            // counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
