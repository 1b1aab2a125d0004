/*
 * Binds views in an inflated HomeSearchFragment layout to that fragment's fields and attaches
 * click handlers to three of them; unbind later reverses both steps. The constructor looks each
 * view up by resource id in source and casts it to the field's declared type. The three clickable
 * views are also kept in private fields so their listeners can still be detached after the
 * fragment's own references are cleared. Calls must run in this order: construct once, then unbind
 * at most once. A second unbind throws.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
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
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is set by the constructor and nulled first thing in unbind,
   * and that null is what marks the binding as already cleared.
   */
  private HomeSearchFragment target;

  /**
   * Copy of the back view kept here because unbind nulls target.titleBar_back before it removes
   * this view's listener.
   */
  private View titleBarBackView;

  /**
   * Same role as titleBarBackView, for the view bound to search_edit.
   */
  private View searchEditView;

  /**
   * Same role as titleBarBackView, for the view bound to search_quxiao_btn.
   */
  private View searchQuxiaoBtnView;

  /**
   * Every lookup here is required. A missing id makes ButterKnife's Utils throw
   * IllegalStateException with the quoted description in its message, and a view of another class
   * makes the cast throw. A layout that drops or retypes any of these ids therefore fails here,
   * not later in fragment code. If a lookup fails partway, fields and listeners set before it stay
   * in place.
   */
  @UiThread
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched with findRequiredView and cast in a separate step so the same
    // View object can go into the field, the private copy and setOnClickListener. The description
    // names both the field and the method so an error points at both.
    view = Utils.findRequiredView(source, R.id.titleBar_back, "field 'titleBar_back' and method 'back'");
    target.titleBar_back = Utils.castView(view, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    titleBarBackView = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such listeners
    // and re-enables it on a later main-thread pass. A second tap on any debounced view before
    // then is ignored, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", TextView.class);
    // Both search_edit and search_quxiao_btn below call onSearchClick, so tapping either one has
    // the same effect, and changing that method changes both.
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
    target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
    target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
    target.search_result_qhj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_txt, "field 'search_result_qhj_txt'", TextView.class);
    target.search_result_xl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_xl_txt, "field 'search_result_xl_txt'", TextView.class);
    target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
    target.search_result_chenged_img = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_img, "field 'search_result_chenged_img'", ImageView.class);
    target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
    target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
    target.youhuiquan_1 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_1, "field 'youhuiquan_1'", ImageView.class);
    target.youhuiquan_2 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_2, "field 'youhuiquan_2'", ImageView.class);
    target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
    target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
    target.search_result_chenged_layout = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_layout, "field 'search_result_chenged_layout'", LinearLayout.class);
    target.paixu_layout_2 = Utils.findRequiredViewAsType(source, R.id.paixu_layout_2, "field 'paixu_layout_2'", LinearLayout.class);
    target.search_result_zh_layout = Utils.findRequiredViewAsType(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
    target.search_result_yjbl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_layout, "field 'search_result_yjbl_layout'", LinearLayout.class);
    target.search_result_qhj_layout = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_layout, "field 'search_result_qhj_layout'", LinearLayout.class);
    target.search_result_xl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_xl_layout, "field 'search_result_xl_layout'", LinearLayout.class);
    // The cast only succeeds if the layout declares SwipeRefreshLayoutHorizontal or a subclass
    // under this id.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    // The field name is coordinatorLayout while the id is R.id.coordinatorlayout. Renaming either
    // one means updating this line.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", LinearLayout.class);
    // top_bg_layout is stored as a plain View with no cast, so any view class under that id is
    // accepted.
    target.top_bg_layout = Utils.findRequiredView(source, R.id.top_bg_layout, "field 'top_bg_layout'");
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.right_search_img = Utils.findRequiredViewAsType(source, R.id.right_search_img, "field 'right_search_img'", ImageView.class);
    target.search_result_listview = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment target = this.target;
    // Copying target into a local before clearing the field lets the guard be reset first while
    // the fragment's fields stay reachable. A repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a destroyed layout. After
    // this, fragment code reading these fields gets null.
    target.titleBar_back = null;
    target.title_left = null;
    target.search_edit = null;
    target.search_quxiao_btn = null;
    target.search_submit_text = null;
    target.title_center = null;
    target.search_layout = null;
    target.search_result_zh_text = null;
    target.search_result_yjbl_txt = null;
    target.search_result_qhj_txt = null;
    target.search_result_xl_txt = null;
    target.search_result_zh_img = null;
    target.search_result_chenged_img = null;
    target.yongjin_1 = null;
    target.yongjin_2 = null;
    target.youhuiquan_1 = null;
    target.youhuiquan_2 = null;
    target.xiaoliang_1 = null;
    target.xiaoliang_2 = null;
    target.search_result_chenged_layout = null;
    target.paixu_layout_2 = null;
    target.search_result_zh_layout = null;
    target.search_result_yjbl_layout = null;
    target.search_result_qhj_layout = null;
    target.search_result_xl_layout = null;
    target.swiperefreshlayout = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;
    target.coordinatorLayout = null;
    target.search_content = null;
    target.top_bg_layout = null;
    target.iv_title_back = null;
    target.right_search_img = null;
    target.search_result_listview = null;

    // Listeners are removed through the private copies because the target's fields were nulled
    // above. Each anonymous listener captures target, so leaving one attached would keep the
    // fragment reachable from its view.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    searchQuxiaoBtnView.setOnClickListener(null);
    searchQuxiaoBtnView = null;
  }
}
