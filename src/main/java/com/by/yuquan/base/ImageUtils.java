/*
 * Writes image bytes to files with fixed names in the app's private files directory and reads them
 * back. The no-data image comes back as a drawable, or as a resource when no file exists. The
 * loading image comes back as raw bytes.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The no-data and loading images that the server's app settings name, kept as files by
 * AppApplication at start.
 */
public class ImageUtils {
    public static final String NODATA_IMG = "nodata_img";
    public static final String LOADING_IMG = "loading_img";

    public static void save(Context context, String name, byte[] bytes) throws IOException {
        // Opening the stream replaces any earlier file of that name, and try-with-resources closes
        // it even when the write throws. The IOException goes on to the caller.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(bytes);
        }
    }

    private static byte[] read(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            // A missing file and a failed read both give null, which the two getters treat as
            // nothing saved.
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static Drawable getNodata_img(Context context, int defaultRes) {
        byte[] bytes = read(context, NODATA_IMG);
        if (bytes != null) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // This runs when the file is absent or could not be read.
        return ContextCompat.getDrawable(context, defaultRes);
    }

    public static byte[] getLoading_img(Context context) {
        return read(context, LOADING_IMG);
    }
}
