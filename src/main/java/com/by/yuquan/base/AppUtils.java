/*
 * Supplies the installed package's versionName, read through the PackageManager, and the fixed
 * API_VERSION constant.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * The version of the server API that this app speaks.
     */
    public static final String API_VERSION = "1.0";

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the package, the caller gets an empty string
            // rather than an exception.
            return "";
        }
    }

    public static String getAppVersion() {
        return API_VERSION;
    }
}
