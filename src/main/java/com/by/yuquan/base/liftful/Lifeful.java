package com.by.yuquan.base.liftful;

/**
 * What OnLoadLifefulListener asks before handing on an answer: whether the screen is still there.
 */
public interface Lifeful {
    boolean isAlive();
}
