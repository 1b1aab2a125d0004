/*
 * Connects WeixNumberActivity to its layout. The constructor stores the text field and the
 * clear-button layout in the activity, and it sends clicks on clearEdit and submit to the methods
 * of the same names through debounced listeners. unbind clears both fields, removes both listeners
 * and rejects a second call.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class WeixNumberActivity_ViewBinding implements Unbinder {
    private WeixNumberActivity target;

    private View clearEditView;
    private View submitView;

    @UiThread
    public WeixNumberActivity_ViewBinding(WeixNumberActivity target) {
        // Searches the whole window from the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeixNumberActivity_ViewBinding(final WeixNumberActivity target, View source) {
        this.target = target;

        target.weixNumber = Utils.findRequiredViewAsType(source, R.id.weixNumber, "field 'weixNumber'", EditText.class);
        View view;
        // clearEdit is found once and then cast, so the stored LinearLayout is the same view that
        // takes the click.
        view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
        target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
        clearEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearEdit();
            }
        });
        // submit is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WeixNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind throw instead of touching views that
        // were already cleared.
        this.target = null;

        target.weixNumber = null;
        target.clearEdit = null;

        // Each removed listener releases the activity captured by the constructor's final target.
        clearEditView.setOnClickListener(null);
        clearEditView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
