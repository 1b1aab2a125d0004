/*
 * Binds the fans-list fragment's views to its fields and click handlers, and releases them again.
 * The constructor looks up twenty views in the inflated source by id and assigns them to the
 * target. It then attaches a debouncing click listener to each of five further views, and all five
 * forward to the target's onViewClickLister. Those five views are kept in fields here only so that
 * unbind can detach their listeners. unbind may run once, after the constructor; a second call
 * throws because the target reference is cleared first.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class MyFansListFragment_v3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private MyFansListFragment_v3 target;

  /**
   * The target has no field for this view, so it is held here only so that unbind can reach it and
   * remove its listener.
   */
  private View allFanView;

  private View zhishuFansLayoutView;

  private View jiantuiFansLayoutView;

  private View lookMyreferrerLayoutView;

  private View seachFansBtnView;

  @UiThread
  public MyFansListFragment_v3_ViewBinding(final MyFansListFragment_v3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted description names the field in that error. A layout that drops one of these
    // ids therefore fails here at bind time, not later with a null field.
    target.fans_listview = Utils.findRequiredViewAsType(source, R.id.fans_listview, "field 'fans_listview'", RecyclerView.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    // Binding goes by id, not by name: the id titleBarLayout fills the field appbarlayout, and
    // riv_img below fills userLogo.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
    target.search_fans_tishi_layout = Utils.findRequiredViewAsType(source, R.id.search_fans_tishi_layout, "field 'search_fans_tishi_layout'", LinearLayout.class);
    target.fans_user_info_layout = Utils.findRequiredViewAsType(source, R.id.fans_user_info_layout, "field 'fans_user_info_layout'", LinearLayout.class);
    target.user_logo_layout = Utils.findRequiredViewAsType(source, R.id.user_logo_layout, "field 'user_logo_layout'", RelativeLayout.class);
    target.myfans_all = Utils.findRequiredViewAsType(source, R.id.myfans_all, "field 'myfans_all'", TextView.class);
    target.myfans_zhitui = Utils.findRequiredViewAsType(source, R.id.myfans_zhitui, "field 'myfans_zhitui'", TextView.class);
    target.myfans_jiantui = Utils.findRequiredViewAsType(source, R.id.myfans_jiantui, "field 'myfans_jiantui'", TextView.class);
    target.search_value_edt = Utils.findRequiredViewAsType(source, R.id.search_value_edt, "field 'search_value_edt'", EditText.class);
    target.ivNodataLogo = Utils.findRequiredViewAsType(source, R.id.iv_nodata_logo, "field 'ivNodataLogo'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'userLogo'", RoundImageView.class);
    target.fanstop_layout = Utils.findRequiredViewAsType(source, R.id.fanstop_layout, "field 'fanstop_layout'", RelativeLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recentcontactsfragment_layout = Utils.findRequiredViewAsType(source, R.id.recentcontactsfragment_layout, "field 'recentcontactsfragment_layout'", FrameLayout.class);
    // All five click views forward to the same target method, so onViewClickLister must tell them
    // apart by v's id. DebouncingOnClickListener ignores a click that arrives before the main
    // thread has re-enabled it after the previous one, so a fast double tap is delivered once.
    view = Utils.findRequiredView(source, R.id.all_fan, "method 'onViewClickLister'");
    allFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickLister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhishu_fans_layout, "method 'onViewClickLister'");
    zhishuFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickLister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiantui_fans_layout, "method 'onViewClickLister'");
    jiantuiFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickLister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_myreferrer_layout, "method 'onViewClickLister'");
    lookMyreferrerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickLister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_fans_btn, "method 'onViewClickLister'");
    seachFansBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickLister(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListFragment_v3 target = this.target;
    // Because this.target is cleared right after this check, a second unbind call fails here
    // instead of working on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the old view hierarchy;
    // fragment code that runs after unbind sees null in each of them.
    target.fans_listview = null;
    target.titlebarLayout = null;
    target.titlebar_back_icon = null;
    target.titleBar_title = null;
    target.swiperefreshlayout = null;
    target.appbarlayout = null;
    target.search_fans_tishi_layout = null;
    target.fans_user_info_layout = null;
    target.user_logo_layout = null;
    target.myfans_all = null;
    target.myfans_zhitui = null;
    target.myfans_jiantui = null;
    target.search_value_edt = null;
    target.ivNodataLogo = null;
    target.tvNodataTxt = null;
    target.nodataLayout = null;
    target.userLogo = null;
    target.fanstop_layout = null;
    target.root_layout = null;
    target.recentcontactsfragment_layout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target; the view reference is then released as well.
    allFanView.setOnClickListener(null);
    allFanView = null;
    zhishuFansLayoutView.setOnClickListener(null);
    zhishuFansLayoutView = null;
    jiantuiFansLayoutView.setOnClickListener(null);
    jiantuiFansLayoutView = null;
    lookMyreferrerLayoutView.setOnClickListener(null);
    lookMyreferrerLayoutView = null;
    seachFansBtnView.setOnClickListener(null);
    seachFansBtnView = null;
  }
}
