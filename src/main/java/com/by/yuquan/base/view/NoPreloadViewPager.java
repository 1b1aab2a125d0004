package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager type that HomeTabLayoutSearchFragment's layout names for its hidden second pager;
 * nothing in the app gives it pages.
 */
public class NoPreloadViewPager extends ViewPager {
    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
