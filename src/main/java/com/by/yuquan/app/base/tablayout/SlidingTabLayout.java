/*
 * Builds one equal-width, centred title per page of a ViewPager's adapter inside a horizontally
 * scrolling row, and keeps the highlight in step with the pager. setViewPager rebuilds the row and
 * the titles list together, so titles index i is always page i. A tap on a title moves the pager,
 * and the pager's page-change callback then calls select, which recolours every title.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;

/**
 * A tab strip for a ViewPager: one title per page; a tap selects that page; the selected tab is
 * marked in the main colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final ArrayList<TextView> titles = new ArrayList<>();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the row to the view's width, so the weight-1 titles share that width evenly.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager) {
        // Emptying both the row and the list first keeps index i of titles equal to page i when
        // the pager is set again.
        tabs.removeAllViews();
        titles.clear();
        // The pager must already have its adapter set, since its count and titles are read here.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A copy per step, so each click listener moves the pager to its own page.
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page that is current now, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    /**
     * Only the title at position is selected and gets main_color; a position outside the list
     * leaves every title in text_main.
     */
    private void select(int position) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setSelected(i == position);
            titles.get(i).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.main_color : R.color.text_main));
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position with no title, including any call before
     * setViewPager.
     */
    public TextView getTitleView(int position) {
        return titles.get(position);
    }
}
