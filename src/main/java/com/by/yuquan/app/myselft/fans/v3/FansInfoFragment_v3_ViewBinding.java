/*
 * Binds the views of a FansInfoFragment_v3 layout into the fragment's fields, wires two click
 * targets to its onViewClickLister method, and undoes all of it in unbind. The constructor looks
 * up each id under the given root view and casts it to the field's declared type, so the layout
 * must contain every id or construction fails with an exception. The two clickable views are also
 * kept in fields of this binding, because unbind needs them to detach their listeners after the
 * fragment's fields are cleared. unbind may run only once per binding.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold one object and release every
 * binding with a single call.
 */
public class FansInfoFragment_v3_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private FansInfoFragment_v3 target;

    /**
     * These are views that received click listeners, kept here because the view behind
     * seachFansBtnView has no field on the fragment, and unbind could not reach it otherwise.
     */
    private View fansWeixLayoutView;
    private View seachFansBtnView;

    /**
     * Must run on the UI thread after the fragment's view hierarchy exists, with source as the
     * root searched for every id. Each findRequiredViewAsType call throws IllegalStateException
     * naming the field when the id is absent or the view has another type, so a layout that drops
     * an id fails here rather than later with a NullPointerException.
     */
    @UiThread
    public FansInfoFragment_v3_ViewBinding(final FansInfoFragment_v3 target, View source) {
        this.target = target;

        View view;
        target.fans_listview = Utils.findRequiredViewAsType(source, R.id.fans_listview, "field 'fans_listview'", RecyclerView.class);
        target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
        target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
        target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
        // Field name and id differ here: appbarlayout is filled from R.id.titleBarLayout, so
        // renaming either side must keep this pairing.
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
        target.search_fans_tishi_layout = Utils.findRequiredViewAsType(source, R.id.search_fans_tishi_layout, "field 'search_fans_tishi_layout'", LinearLayout.class);
        target.search_value_edt = Utils.findRequiredViewAsType(source, R.id.search_value_edt, "field 'search_value_edt'", EditText.class);
        target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", RoundImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_name_layout = Utils.findRequiredViewAsType(source, R.id.user_name_layout, "field 'user_name_layout'", RelativeLayout.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.fans_phone_txt = Utils.findRequiredViewAsType(source, R.id.fans_phone_txt, "field 'fans_phone_txt'", TextView.class);
        // This view is both a field and a click source, so it is fetched untyped once, cast for
        // the field, and reused for the listener; the description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.fans_weix_layout, "field 'fans_weix_layout' and method 'onViewClickLister'");
        target.fans_weix_layout = Utils.castView(view, R.id.fans_weix_layout, "field 'fans_weix_layout'", LinearLayout.class);
        fansWeixLayoutView = view;
        // Butter Knife's DebouncingOnClickListener shares one switch across all debounced
        // listeners and forwards a click only while that switch is on, which keeps a double tap
        // from calling onViewClickLister twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The captured target keeps the fragment reachable from this view for as long as
                // the listener stays attached.
                target.onViewClickLister(p0);
            }
        });
        target.myfans_weixin_txt = Utils.findRequiredViewAsType(source, R.id.myfans_weixin_txt, "field 'myfans_weixin_txt'", TextView.class);
        target.myfan_tuijianren_txt_layout = Utils.findRequiredViewAsType(source, R.id.myfan_tuijianren_txt_layout, "field 'myfan_tuijianren_txt_layout'", LinearLayout.class);
        target.myfan_tuijianren_txt = Utils.findRequiredViewAsType(source, R.id.myfan_tuijianren_txt, "field 'myfan_tuijianren_txt'", TextView.class);
        target.myfans_create_at_txt = Utils.findRequiredViewAsType(source, R.id.myfans_create_at_txt, "field 'myfans_create_at_txt'", TextView.class);
        target.zongzhuan_txt = Utils.findRequiredViewAsType(source, R.id.zongzhuan_txt, "field 'zongzhuan_txt'", TextView.class);
        target.jryg_txt = Utils.findRequiredViewAsType(source, R.id.jryg_txt, "field 'jryg_txt'", TextView.class);
        target.byyg_txt = Utils.findRequiredViewAsType(source, R.id.byyg_txt, "field 'byyg_txt'", TextView.class);
        target.syyg_txt = Utils.findRequiredViewAsType(source, R.id.syyg_txt, "field 'syyg_txt'", TextView.class);
        target.order_all_num_txt = Utils.findRequiredViewAsType(source, R.id.order_all_num_txt, "field 'order_all_num_txt'", TextView.class);
        target.fans_num_txt = Utils.findRequiredViewAsType(source, R.id.fans_num_txt, "field 'fans_num_txt'", TextView.class);
        target.login_time_txt = Utils.findRequiredViewAsType(source, R.id.login_time_txt, "field 'login_time_txt'", TextView.class);
        target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
        target.fanstop_layout = Utils.findRequiredViewAsType(source, R.id.fanstop_layout, "field 'fanstop_layout'", RelativeLayout.class);
        target.ivNodataLogo = Utils.findRequiredViewAsType(source, R.id.iv_nodata_logo, "field 'ivNodataLogo'", ImageView.class);
        target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
        target.iv_leve_img = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'iv_leve_img'", ImageView.class);
        // The search button is bound only for its click, with no fragment field; onViewClickLister
        // receives the clicked view as its argument to tell it apart from fans_weix_layout.
        view = Utils.findRequiredView(source, R.id.seach_fans_btn, "method 'onViewClickLister'");
        seachFansBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickLister(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method
        // still reaches the fragment while any later unbind sees null and throws.
        FansInfoFragment_v3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields drops the fragment's references to the old hierarchy; any code
        // that reads these fields after this point gets null.
        target.fans_listview = null;
        target.titlebarLayout = null;
        target.titlebar_back_icon = null;
        target.titleBar_title = null;
        target.swiperefreshlayout = null;
        target.appbarlayout = null;
        target.search_fans_tishi_layout = null;
        target.search_value_edt = null;
        target.user_logo = null;
        target.user_name = null;
        target.user_name_layout = null;
        target.tv_level = null;
        target.fans_phone_txt = null;
        target.fans_weix_layout = null;
        target.myfans_weixin_txt = null;
        target.myfan_tuijianren_txt_layout = null;
        target.myfan_tuijianren_txt = null;
        target.myfans_create_at_txt = null;
        target.zongzhuan_txt = null;
        target.jryg_txt = null;
        target.byyg_txt = null;
        target.syyg_txt = null;
        target.order_all_num_txt = null;
        target.fans_num_txt = null;
        target.login_time_txt = null;
        target.ll_level = null;
        target.fanstop_layout = null;
        target.ivNodataLogo = null;
        target.tvNodataTxt = null;
        target.nodataLayout = null;
        target.iv_leve_img = null;

        // The anonymous listeners capture target, so detaching them breaks the link from the views
        // back to the fragment. These fields are non-null whenever target was, because the
        // constructor either sets both or throws.
        fansWeixLayoutView.setOnClickListener(null);
        fansWeixLayoutView = null;
        seachFansBtnView.setOnClickListener(null);
        seachFansBtnView = null;
    }
}
