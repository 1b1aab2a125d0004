package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.base.view.NoPreloadViewPager;

import java.util.ArrayList;

/**
 * The goods search with one results page per platform (淘宝, 京东, 拼多多), each a HomeSearchFragment
 * that this screen's search box drives.
 */
public class HomeTabLayoutSearchFragment extends HomeSearchFragment {
    SlidingTabLayout tablayout;
    SlidingTabLayoutWithNoPreLoad tkq_tablayout;
    ViewPager viewPager_serach;
    NoPreloadViewPager tkq_viewpager;

    final ArrayList<BaseFragment> pages = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.hometablayoutsearchfragment_layout;
    }

    @Override
    protected void initView() {
        ArrayList<String> titles = new ArrayList<>();
        String[] platforms = {"tb", "jd", "pdd"};
        String[] names = {"淘宝", "京东", "拼多多"};
        for (int i = 0; i < platforms.length; i++) {
            // After a recreation the pager shows the page that the fragment manager restored under
            // the pager adapter's tag; a page is made only where there is none.
            HomeSearchFragment page = (HomeSearchFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            if (page == null) {
                Bundle args = new Bundle();
                args.putString("platform", platforms[i]);
                args.putString("keyword", keyword);
                args.putBoolean("embedded", true);
                page = new HomeSearchFragment();
                page.setArguments(args);
            }
            pages.add(page);
            titles.add(names[i]);
        }
        viewPager_serach.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), pages, titles));
        tablayout.setViewPager(viewPager_serach);
        tkq_tablayout.setVisibility(View.GONE);
        tkq_viewpager.setVisibility(View.GONE);
        // Each page pulls to refresh itself: this screen's layout would start a second refresh.
        swiperefreshlayout.setEnabled(false);
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        for (BaseFragment page : pages) {
            ((HomeSearchFragment) page).search(keyword);
        }
    }
}
