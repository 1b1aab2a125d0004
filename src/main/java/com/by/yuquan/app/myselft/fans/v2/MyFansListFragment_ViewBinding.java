/*
 * Binds MyFansListFragment's fields and its onViewClicked handler to views found under the
 * fragment's inflated root, and releases them in unbind. Views that are both a field and a click
 * target are found once with findRequiredView, cast with castView and given a debouncing listener;
 * rl_search gets only a listener. Each clickable view is also kept here, so unbind can clear its
 * listener after nulling the fragment's fields.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyFansListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that are already released.
   */
  private MyFansListFragment target;

  private View tvLookInviterView;

  private View rivUserImgView;

  private View searchEditView;

  private View rlSearchView;

  /**
   * source is the root view passed to ButterKnife.bind in onCreateView.
   */
  @UiThread
  public MyFansListFragment_ViewBinding(final MyFansListFragment target, View source) {
    this.target = target;

    View view;
    target.tvMyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_myFansNum, "field 'tvMyFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookInviter, "field 'tvLookInviter' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.tvLookInviter = Utils.castView(view, R.id.tv_lookInviter, "field 'tvLookInviter'", TextView.class);
    tvLookInviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // riv_userImg gets a listener as well, so its taps reach onViewClicked, where no case matches
    // its id.
    view = Utils.findRequiredView(source, R.id.riv_userImg, "field 'rivUserImg' and method 'onViewClicked'");
    target.rivUserImg = Utils.castView(view, R.id.riv_userImg, "field 'rivUserImg'", RoundImageView.class);
    rivUserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tabLayout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBarBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment has no field for rl_search, so rlSearchView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListFragment target = this.target;
    // A second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyFansNum = null;
    target.tvLookInviter = null;
    target.rivUserImg = null;
    target.collapsingToolBar = null;
    target.stlTabLayout = null;
    target.appbar = null;
    target.vpViewPager = null;
    target.titleBarBack = null;
    target.searchEdit = null;

    // Detaching the listeners drops the references their anonymous classes hold to the fragment.
    tvLookInviterView.setOnClickListener(null);
    tvLookInviterView = null;
    rivUserImgView.setOnClickListener(null);
    rivUserImgView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
