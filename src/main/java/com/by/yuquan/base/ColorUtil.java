package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /**
     * "#RRGGBB" or "#AARRGGBB" as a colour int.
     */
    public static int formtColor(String color) {
        return Color.parseColor(color);
    }
}
