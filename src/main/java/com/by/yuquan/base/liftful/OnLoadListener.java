package com.by.yuquan.base.liftful;

/**
 * Answer of one server call: success for a reply with code 0, fail for any other reply or a
 * network error.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
