package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip type that HomeTabLayoutSearchFragment's layout names for its hidden second pager.
 */
public class SlidingTabLayoutWithNoPreLoad extends SlidingTabLayout {
    public SlidingTabLayoutWithNoPreLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
