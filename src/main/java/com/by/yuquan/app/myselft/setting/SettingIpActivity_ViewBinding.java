/*
 * Connects a SettingIpActivity to the views of its content layout. The constructor stores three
 * check boxes, one layout and two text fields in the activity's fields. It then routes clicks on
 * the submit view to onSubmitClick. unbind reverses both steps, so the views no longer hold a path
 * back to the activity. Binding needs the layout to be set first, and unbind may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingIpActivity_ViewBinding implements Unbinder {
    private SettingIpActivity target;

    private View submitView;

    @UiThread
    public SettingIpActivity_ViewBinding(SettingIpActivity target) {
        // The window's decor view becomes the search root, so every id below is looked up in the
        // whole window; this works only after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingIpActivity_ViewBinding(final SettingIpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view
        // has another type, and the quoted text names the field in that message.
        target.zhengshi = Utils.findRequiredViewAsType(source, R.id.zhengshi, "field 'zhengshi'", CheckBox.class);
        target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", CheckBox.class);
        target.zidingyi = Utils.findRequiredViewAsType(source, R.id.zidingyi, "field 'zidingyi'", CheckBox.class);
        target.zidingyi_layout = Utils.findRequiredViewAsType(source, R.id.zidingyi_layout, "field 'zidingyi_layout'", LinearLayout.class);
        target.h5Url = Utils.findRequiredViewAsType(source, R.id.h5Url, "field 'h5Url'", EditText.class);
        target.serviceUrl = Utils.findRequiredViewAsType(source, R.id.serviceUrl, "field 'serviceUrl'", EditText.class);
        View view;
        // The submit view is not stored in the activity; keeping it in submitView lets unbind
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        submitView = view;
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled, so a quick double tap calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingIpActivity target = this.target;
        // A second unbind fails at once rather than dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhengshi = null;
        target.ceshi = null;
        target.zidingyi = null;
        target.zidingyi_layout = null;
        target.h5Url = null;
        target.serviceUrl = null;

        // Removing the listener drops the anonymous class, which holds the activity through the
        // final target parameter.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
