/*
 * Lays out up to nine images as square cells in rows of three. setUrlList replaces all children
 * with one ImageView per URL. onMeasure and onLayout both use cell, which splits the width left
 * after padding and two gaps into three equal squares.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.List;

/**
 * Up to nine pictures in rows of three, loaded with Glide.
 */
public class MyNineGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 4dp, converted to pixels for the screen density.
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        // URLs after the ninth are ignored.
        for (int i = 0; i < Math.min(9, urls.size()); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            Glide.with(getContext()).load(urls.get(i)).error(R.mipmap.logo).into(image);
        }
        requestLayout();
    }

    private int cell(int width) {
        // Example: width 330, no padding and gap 12 give (330 - 24) / 3 = 102 per cell; integer
        // division drops any remainder.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        // Rounds up: four images need (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Gaps are counted only between rows; with no images the view's height is zero.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 sits in column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
