/*
 * Builds a focusable dropdown whose popup_rows container gets one CheckedTextView per SortModel in
 * list order, so child i of rows is always model i. check keeps models and rows in step by
 * checking exactly the given index and clearing the rest, both at construction and on each tap
 * before the listener hears the index. A tap on the content view outside the rows dismisses it.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

import java.util.LinkedList;

/**
 * A popup below an anchor listing the models as checkable rows, the chosen one checked; a tap
 * checks that row and reports its index. The dimmed rest of the popup closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    /**
     * Kept by reference; check writes the checked flags back into these same models.
     */
    private final LinkedList<SortModel> models;
    private final LinearLayout rows;
    private OnpopupWindowClick clickListener;

    public interface OnpopupWindowClick {
        void click(int which);
    }

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> models) {
        super(LayoutInflater.from(context).inflate(R.layout.autopopupcheckbox_layout, null), width, height, true);
        this.models = models;
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOutsideTouchable(true);
        rows = getContentView().findViewById(R.id.popup_rows);
        // Rows consume their own taps, so only taps on the area around them reach this listener.
        getContentView().setOnClickListener(v -> dismiss());
        for (int i = 0; i < models.size(); i++) {
            final int which = i;
            CheckedTextView row = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.autopopupcheckbox_item, rows, false);
            row.setText(models.get(i).getName());
            row.setOnClickListener(v -> {
                check(which);
                if (clickListener != null) {
                    clickListener.click(which);
                }
            });
            rows.addView(row);
        }
        // The first model already checked wins; with none checked, indexOfChecked gives -1 and
        // check clears every row.
        check(indexOfChecked());
    }

    private int indexOfChecked() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Relies on rows having one child per model in the same order, as the constructor builds it.
     */
    private void check(int which) {
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setChecked(i == which);
            ((CheckedTextView) rows.getChildAt(i)).setChecked(i == which);
        }
    }

    /**
     * Only one listener is kept; with none set a tap still moves the check.
     */
    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Whether the popup may open: there is something to choose.
     */
    public boolean isSwitch() {
        return !models.isEmpty();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
