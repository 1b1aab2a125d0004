package com.by.yuquan.app.home.search;

import com.by.yuquan.app.R;

/**
 * The goods search on Tmall goods only.
 */
public class HomeTianmaoSearchFragment extends HomeSearchFragment {

    public HomeTianmaoSearchFragment() {
        platform = "tmall";
    }

    @Override
    protected int layoutId() {
        return R.layout.hometianmaosearchfragment_layout;
    }
}
