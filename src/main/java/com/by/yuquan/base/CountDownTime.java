package com.by.yuquan.base;

import android.os.Handler;

/**
 * A 60 second countdown reported to a handler: what 0 with the seconds left in arg1 each second,
 * then what 1. A start while it is counting is ignored.
 */
public class CountDownTime {
    public static final int SECONDS = 60;

    private int left = 0;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(final Handler handler, OnExecuteChangeListerner listener) {
        if (left > 0) {
            return;
        }
        left = SECONDS;
        listener.execute();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (left > 0) {
                    handler.sendMessage(handler.obtainMessage(0, left, 0));
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
}
