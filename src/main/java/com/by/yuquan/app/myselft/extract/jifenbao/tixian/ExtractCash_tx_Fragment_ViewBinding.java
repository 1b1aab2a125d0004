/*
 * Wires the withdrawal fragment to its inflated layout. The constructor looks up each view by id
 * under the given root, stores the typed views in the fragment's fields and attaches debounced
 * click listeners that call the fragment's handler methods. Every view that has a handler is also
 * kept in this object, so unbind can detach its listener later. unbind must be called at most
 * once; afterwards the fragment's view fields are null and none of these views call back into it.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private ExtractCash_tx_Fragment target;

  private View rightTextLayoutView;

  private View gobingWxView;

  private View gobingZfbView;

  private View submitView;

  private View showGuizeLayoutView;

  private View tiquAllLayoutView;

  /**
   * Takes the layout root explicitly, since a fragment's views do not live in an activity window.
   * Each lookup throws with the quoted description if the id is missing or the view has the wrong
   * type, so a layout change fails at bind time rather than later.
   */
  @UiThread
  public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // The debouncing base class ignores rapid repeated taps, so a double tap does not run
    // right_text_layout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.zhifubao_num_txt = Utils.findRequiredViewAsType(source, R.id.zhifubao_num_txt, "field 'zhifubao_num_txt'", TextView.class);
    target.zhifubao_layout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubao_layout'", RelativeLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gobing_wx, "field 'gobing_wx' and method 'gobing_wxClick'");
    target.gobing_wx = Utils.castView(view, R.id.gobing_wx, "field 'gobing_wx'", TextView.class);
    gobingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobing_zfb, "field 'gobing_zfb' and method 'gobing_zfbClick'");
    target.gobing_zfb = Utils.castView(view, R.id.gobing_zfb, "field 'gobing_zfb'", TextView.class);
    gobingZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_zfbClick();
      }
    });
    target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.weixin_num_txt = Utils.findRequiredViewAsType(source, R.id.weixin_num_txt, "field 'weixin_num_txt'", TextView.class);
    target.tixian_name = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixian_name'", TextView.class);
    // A tap on the submit button calls tixian, with the same debouncing as the other handlers.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tixian'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    // These two views have only a click handler and no field on the fragment, so the references
    // kept here are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.show_guize_layout, "method 'showGuizeClick'");
    showGuizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
    tiquAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiquAll_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCash_tx_Fragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds on to the old views once its view
    // hierarchy is gone.
    target.right_text_layout = null;
    target.right_text = null;
    target.ketixian = null;
    target.tixian_guize = null;
    target.cash_number = null;
    target.zhifubao_num_txt = null;
    target.zhifubao_layout = null;
    target.weixin_layout = null;
    target.gobing_wx = null;
    target.gobing_zfb = null;
    target.check_zfb = null;
    target.check_wx = null;
    target.weixin_num_txt = null;
    target.tixian_name = null;
    target.submit = null;

    // Listeners are removed separately because each one captures the fragment, and leaving them
    // attached would keep it reachable from the views.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    gobingWxView.setOnClickListener(null);
    gobingWxView = null;
    gobingZfbView.setOnClickListener(null);
    gobingZfbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showGuizeLayoutView.setOnClickListener(null);
    showGuizeLayoutView = null;
    tiquAllLayoutView.setOnClickListener(null);
    tiquAllLayoutView = null;
  }
}
