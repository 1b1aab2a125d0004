/*
 * Gives the settings screens one way to read the stored user. storedUser parses the USERINFO
 * preference as JSON, and loadUser shows it at once, then again after the server's copy has been
 * saved over it. Subclasses draw the user in showUser using the text and bound helpers. The class
 * also sums and empties the internal and external cache directories, clearing Glide's memory cache
 * on the main thread and its disk cache on a background thread. logout blanks USERINFO after the
 * user confirms.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;

/**
 * What the settings screens share: the signed-in user from USERINFO, refreshed from the server;
 * the size of the app's caches and their clearing; logging out.
 */
public abstract class BaseSettingActivity extends BaseActivity {
    /**
     * Created with the activity on the main thread, so posted work, including the cache size after
     * clearing, runs on the UI thread.
     */
    protected final Handler handler = new Handler();

    /**
     * Receives a non-null object, possibly empty, and is called up to twice per loadUser: first
     * with the stored copy, then with the refreshed one.
     */
    protected abstract void showUser(JsonObject user);

    protected JsonObject storedUser() {
        JsonObject user = null;
        try {
            user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), JsonObject.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // A parse failure is printed and, like a null result, replaced by an empty object, so
        // callers can read keys without null checks.
        return user == null ? new JsonObject() : user;
    }

    protected void loadUser() {
        showUser(storedUser());
        MySelfService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Saved first and then read back, so the screen shows exactly what later screens
                // will read from USERINFO.
                SharedPreferencesUtils.put(BaseSettingActivity.this, "USERINFO", new Gson().toJson(map.get("data")));
                // showUser touches views, so it is posted to the main thread.
                handler.post(() -> showUser(storedUser()));
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /**
     * The user's value, or the placeholder when it is empty.
     */
    protected static String text(JsonObject user, String key, String placeholder) {
        JsonElement value = user.get(key);
        // A missing key and a JSON null both count as empty and get the placeholder.
        String text = value == null || value.isJsonNull() ? "" : value.getAsString();
        return text.isEmpty() ? placeholder : text;
    }

    protected static String bound(JsonObject user, String key) {
        // Only "1" counts as bound; a missing or empty value takes the placeholder "0" and shows
        // unbound, while a numeric 1 reads as "1" and shows bound.
        return "1".equals(text(user, key, "0")) ? "已绑定" : "未绑定";
    }

    protected void showAvatar(ImageView view, JsonObject user) {
        // An absent avatar gives an empty string; error(R.mipmap.logo) sets the logo as the image
        // shown when loading fails.
        Glide.with(this).load(text(user, "avatar", "")).error(R.mipmap.logo).into(view);
    }

    /**
     * A value returned from ChangeRealNameActivity or WeixNumberActivity; one left empty (the
     * screen was closed without saving) changes nothing.
     */
    protected static void showReturned(TextView view, Intent data, String key) {
        // A null Intent, which is a result with no data, also leaves the view unchanged.
        String value = data == null ? null : data.getStringExtra(key);
        if (value != null && !value.isEmpty()) {
            view.setText(value);
        }
    }

    protected String cacheSize() {
        // getExternalCacheDir may return null when external storage is unavailable; size counts
        // null as 0.
        long bytes = size(getCacheDir()) + size(getExternalCacheDir());
        if (bytes < 1024) {
            return bytes + "B";
        }
        // For example, 1536 bytes gives "1.5KB" and 3145728 gives "3.0MB"; String.format uses the
        // default locale, so the decimal separator can be a comma.
        return bytes < 1024 * 1024 ? String.format("%.1fKB", bytes / 1024.0) : String.format("%.1fMB", bytes / 1048576.0);
    }

    /**
     * Sums file lengths recursively; directories add nothing themselves, and a directory whose
     * listFiles returns null counts as 0.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            sum += size(child);
        }
        return sum;
    }

    /**
     * Deletes each child's contents before the child itself, so a directory is empty when its own
     * delete runs; dir itself is kept, and failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Empties the app's caches, Glide's included, then shows their new size.
     */
    protected void clearCache(final TextView sizeView) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split across the thread below.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(BaseSettingActivity.this).clearDiskCache();
            deleteContents(getCacheDir());
            deleteContents(getExternalCacheDir());
            // The size is measured again after deleting and shown through the main-thread handler.
            handler.post(() -> sizeView.setText(cacheSize()));
        }).start();
    }

    /**
     * Asks first; then clears USERINFO and returns to the start.
     */
    protected void logout() {
        // The dialog is dismissed for either answer; only a confirmation clears the user.
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "确定退出登录吗？", (d, confirm) -> {
            d.dismiss();
            if (confirm) {
                SharedPreferencesUtils.put(this, "USERINFO", "");
                // CLEAR_TOP with NEW_TASK brings MainActivity forward and removes activities above
                // it in its task; this activity then finishes itself.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        }).setTitle("退出登录");
        dialog.show();
    }

    @Override
    public void onClick(View v) {
    }
}
