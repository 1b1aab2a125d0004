/*
 * Decides for each gesture whether the refresh layout may take the touch. ACTION_DOWN records the
 * start point and clears the flag. Each move then compares horizontal travel with the touch slop
 * and with vertical travel. Once a drag is judged sideways, the rest of that gesture is not
 * intercepted.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (a ViewPager, a horizontal list).
 */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean sideways;

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance, in pixels and scaled to the screen, that a finger must move before it
        // counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (sideways) {
                    return false;
                }
                float dx = Math.abs(event.getX() - startX);
                // With a slop of 8, a move of 20 across and 5 down is sideways, while 6 across and
                // 2 down is still passed to the superclass.
                if (dx > touchSlop && dx > Math.abs(event.getY() - startY)) {
                    sideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sideways = false;
                break;
        }
        // Down, up, cancel and vertical moves still reach SwipeRefreshLayout, which needs them to
        // track a pull.
        return super.onInterceptTouchEvent(event);
    }
}
