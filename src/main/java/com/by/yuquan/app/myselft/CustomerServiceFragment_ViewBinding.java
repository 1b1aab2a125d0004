/*
 * Connects CustomerServiceFragment to its layout. The constructor fills six view fields and
 * attaches debounced listeners to three views; two of those views are also fields, so they are
 * found once and then cast. unbind clears the fields and listeners, and it throws if called a
 * second time.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private CustomerServiceFragment target;

    /**
     * These views are kept only so unbind can remove their listeners, which reference target.
     */
    private View ivCloseWinView;
    private View btnGoAddView;
    private View fuzhiView;

    @UiThread
    public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
        this.target = target;

        View view;
        target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
        target.service_weixin = Utils.findRequiredViewAsType(source, R.id.service_weixin, "field 'service_weixin'", TextView.class);
        target.rivImageview = Utils.findRequiredViewAsType(source, R.id.riv_imageview, "field 'rivImageview'", RoundImageView.class);
        // iv_closeWin is both a field and a click source, so it is fetched untyped once and then
        // cast with castView, which throws IllegalStateException when the type does not match.
        view = Utils.findRequiredView(source, R.id.iv_closeWin, "field 'ivCloseWin' and method 'onIvCloseWinClicked'");
        target.ivCloseWin = Utils.castView(view, R.id.iv_closeWin, "field 'ivCloseWin'", ImageView.class);
        ivCloseWinView = view;
        // The debounce drops clicks until the main thread re-enables it, so onIvCloseWinClicked
        // runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseWinClicked();
            }
        });
        // btn_goAdd works the same way: one lookup serves both the btnGoAdd field and the
        // onBtnGoAddClicked listener, which is debounced in addition to the fragment's isFastClick
        // check.
        view = Utils.findRequiredView(source, R.id.btn_goAdd, "field 'btnGoAdd' and method 'onBtnGoAddClicked'");
        target.btnGoAdd = Utils.castView(view, R.id.btn_goAdd, "field 'btnGoAdd'", Button.class);
        btnGoAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGoAddClicked();
            }
        });
        // rl_partA is bound only as a field with no listener; the fragment hides it from its two
        // handlers.
        target.rlPartA = Utils.findRequiredViewAsType(source, R.id.rl_partA, "field 'rlPartA'", RelativeLayout.class);
        // fuzhi is a click target only, so no field on the fragment receives it.
        view = Utils.findRequiredView(source, R.id.fuzhi, "method 'fuzhi'");
        fuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuzhi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceFragment target = this.target;
        // A repeated unbind throws before touching the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's Handler would hit a NullPointerException if a late response
        // arrived and it called setText.
        target.service_time = null;
        target.service_weixin = null;
        target.rivImageview = null;
        target.ivCloseWin = null;
        target.btnGoAdd = null;
        target.rlPartA = null;

        // Detaching the listeners breaks the view-to-fragment reference chain held by each
        // anonymous listener.
        ivCloseWinView.setOnClickListener(null);
        ivCloseWinView = null;
        btnGoAddView.setOnClickListener(null);
        btnGoAddView = null;
        fuzhiView.setOnClickListener(null);
        fuzhiView = null;
    }
}
