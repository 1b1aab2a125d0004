/*
 * Formats a server time given in seconds, using any SimpleDateFormat pattern such as the detailed
 * one below.
 */
package com.by.yuquan.base;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * time: the server's time in seconds.
     */
    public static String longToString(long time, String pattern) {
        // Date takes milliseconds, so the seconds are multiplied by 1000 first.
        return new SimpleDateFormat(pattern).format(new Date(time * 1000));
    }
}
