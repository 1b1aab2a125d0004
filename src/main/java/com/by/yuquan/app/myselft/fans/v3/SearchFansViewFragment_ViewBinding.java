/*
 * Binds the sort bar fragment's image, text and layout fields by id and sends taps on the four
 * sort layouts to onSortClick; unbind undoes both. Each clickable layout is looked up once, cast
 * into its field and also kept here so that its listener can be removed later. unbind may run only
 * once, because it clears the target first and a repeat call throws.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SearchFansViewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private SearchFansViewFragment target;

  /**
   * These four fields hold the clickable layouts so that unbind can detach their listeners even
   * after it has nulled the target's own fields.
   */
  private View searchResultZhLayoutView;

  private View searchResultZongzhuanLayoutView;

  private View searchResultDdslLayoutView;

  private View searchResultYhdjLayoutView;

  @UiThread
  public SearchFansViewFragment_ViewBinding(final SearchFansViewFragment target, View source) {
    this.target = target;

    View view;
    target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
    target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
    target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
    target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
    target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
    target.yhdj_1 = Utils.findRequiredViewAsType(source, R.id.yhdj_1, "field 'yhdj_1'", ImageView.class);
    target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
    target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
    target.search_result_ddsl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_ddsl_txt, "field 'search_result_ddsl_txt'", TextView.class);
    target.search_result_yhdj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yhdj_txt, "field 'search_result_yhdj_txt'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // LinearLayout. The description names both the field and the method, so the error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout' and method 'onSortClick'");
    target.search_result_zh_layout = Utils.castView(view, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
    searchResultZhLayoutView = view;
    // Taps pass through DebouncingOnClickListener, which ignores a click that arrives before the
    // main thread has re-enabled it. A double tap on a toggle column therefore advances its tag
    // state once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    // sort_layout is bound as a field only, with no click listener; onSortClick uses it as the
    // anchor for both popups.
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout' and method 'onSortClick'");
    target.search_result_zongzhuan_layout = Utils.castView(view, R.id.search_result_zongzhuan_layout, "field 'search_result_zongzhuan_layout'", LinearLayout.class);
    searchResultZongzhuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout' and method 'onSortClick'");
    target.search_result_ddsl_layout = Utils.castView(view, R.id.search_result_ddsl_layout, "field 'search_result_ddsl_layout'", LinearLayout.class);
    searchResultDdslLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout' and method 'onSortClick'");
    target.search_result_yhdj_layout = Utils.castView(view, R.id.search_result_yhdj_layout, "field 'search_result_yhdj_layout'", LinearLayout.class);
    searchResultYhdjLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing this.target lets the rest of unbind use it,
    // while a repeat call already sees null and throws.
    SearchFansViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_zh_img = null;
    target.yongjin_1 = null;
    target.yongjin_2 = null;
    target.xiaoliang_1 = null;
    target.xiaoliang_2 = null;
    target.yhdj_1 = null;
    target.search_result_zh_text = null;
    target.search_result_yjbl_txt = null;
    target.search_result_ddsl_txt = null;
    target.search_result_yhdj_txt = null;
    // These four layouts lose their target fields here but keep their click listeners until the
    // lines below, which reach them through this binding's own view fields.
    target.search_result_zh_layout = null;
    target.sort_layout = null;
    target.search_result_zongzhuan_layout = null;
    target.search_result_ddsl_layout = null;
    target.search_result_yhdj_layout = null;

    // Removing the listeners drops the anonymous objects that capture the target, so the released
    // views no longer reach the fragment.
    searchResultZhLayoutView.setOnClickListener(null);
    searchResultZhLayoutView = null;
    searchResultZongzhuanLayoutView.setOnClickListener(null);
    searchResultZongzhuanLayoutView = null;
    searchResultDdslLayoutView.setOnClickListener(null);
    searchResultDdslLayoutView = null;
    searchResultYhdjLayoutView.setOnClickListener(null);
    searchResultYhdjLayoutView = null;
  }
}
