/*
 * Builds a confirm/cancel dialog from dialog_commom. The constructor and setters store the title
 * and text, and onCreate applies them when the dialog is first shown. Both buttons go through
 * choose. choose passes the dialog and the choice to the listener, which must dismiss the dialog
 * itself; with no listener, choose dismisses it directly.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A dialog with a title, a text and two choices; each choice goes to the OnCloseListener.
 */
public class CommomDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;
    private String title = "";
    private int cancelVisibility = View.VISIBLE;

    public interface OnCloseListener {
        void onChoiceClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so the call can chain into show(). It must come before the first show, because
     * onCreate reads the title then.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE, applied to the cancel button in
     * onCreate.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // A touch outside does not close the dialog, so it ends through a button or back.
        setCanceledOnTouchOutside(false);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // An empty title, the default, hides the title view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setVisibility(cancelVisibility);
        cancel.setOnClickListener(v -> choose(false));
        findViewById(R.id.dialog_submit).setOnClickListener(v -> choose(true));
    }

    private void choose(boolean confirm) {
        if (listener != null) {
            listener.onChoiceClick(this, confirm);
        } else {
            dismiss();
        }
    }
}
