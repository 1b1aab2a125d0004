/*
 * Binds views in an inflated HomeTabLayoutSearchFragment layout to that fragment's fields and
 * attaches click handlers to the back, search_edit and search_quxiao_btn views. Besides the title
 * and search views, it binds a SlidingTabLayout, a SlidingTabLayoutWithNoPreLoad, a ViewPager, a
 * NoPreloadViewPager and an AppBarLayout. unbind clears the fields and then detaches the listeners
 * through private copies. Construct once, then call unbind at most once.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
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
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class HomeTabLayoutSearchFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It is nulled by unbind, and that null later signals that the bindings are
   * already cleared.
   */
  private HomeTabLayoutSearchFragment target;

  /**
   * The three private View fields keep the clickable views reachable after unbind nulls the
   * target's fields, so their listeners can still be removed.
   */
  private View titleBarBackView;

  private View searchEditView;

  private View searchQuxiaoBtnView;

  /**
   * Each lookup is required: an absent id or a view of the wrong class throws during construction,
   * with the quoted field name in the message.
   */
  @UiThread
  public HomeTabLayoutSearchFragment_ViewBinding(final HomeTabLayoutSearchFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBar_back, "field 'titleBar_back' and method 'back'");
    target.titleBar_back = Utils.castView(view, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    titleBarBackView = view;
    // The DebouncingOnClickListener flag is shared across all debounced views, so a tap arriving
    // before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", TextView.class);
    // search_edit and search_quxiao_btn both dispatch to onSearchClick, so both views trigger the
    // same handler.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onSearchClick'");
    target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_quxiao_btn, "field 'search_quxiao_btn' and method 'onSearchClick'");
    target.search_quxiao_btn = Utils.castView(view, R.id.search_quxiao_btn, "field 'search_quxiao_btn'", LinearLayout.class);
    searchQuxiaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.search_submit_text = Utils.findRequiredViewAsType(source, R.id.search_submit_text, "field 'search_submit_text'", TextView.class);
    target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tkq_tablayout = Utils.findRequiredViewAsType(source, R.id.tkq_tablayout, "field 'tkq_tablayout'", SlidingTabLayoutWithNoPreLoad.class);
    // Field viewPager_serach is filled from id R.id.viewPager. The field and id names differ, and
    // both must stay as written for this lookup to work.
    target.viewPager_serach = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager_serach'", ViewPager.class);
    target.tkq_viewpager = Utils.findRequiredViewAsType(source, R.id.tkq_viewpager, "field 'tkq_viewpager'", NoPreloadViewPager.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", AppBarLayout.class);
    target.right_search_img = Utils.findRequiredViewAsType(source, R.id.right_search_img, "field 'right_search_img'", ImageView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", LinearLayout.class);
    // Taken as a plain View with no cast, so any view class under top_bg_layout passes.
    target.top_bg_layout = Utils.findRequiredView(source, R.id.top_bg_layout, "field 'top_bg_layout'");
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabLayoutSearchFragment target = this.target;
    // The local copy lets the guard be cleared before the fields are, and a second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar_back = null;
    target.title_left = null;
    target.search_edit = null;
    target.search_quxiao_btn = null;
    target.search_submit_text = null;
    target.title_center = null;
    target.search_layout = null;
    target.tablayout = null;
    target.tkq_tablayout = null;
    target.viewPager_serach = null;
    target.tkq_viewpager = null;
    target.group = null;
    target.titleBarLayout = null;
    target.right_search_img = null;
    target.swiperefreshlayout = null;
    target.search_content = null;
    target.top_bg_layout = null;
    target.iv_title_back = null;

    // The listeners capture target, so they are removed through the stored views. Leaving them
    // attached would keep the fragment reachable.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    searchQuxiaoBtnView.setOnClickListener(null);
    searchQuxiaoBtnView = null;
  }
}
