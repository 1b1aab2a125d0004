/*
 * Connects MyAccountnumberSafeActivity to its layout. The constructor finds four TextViews by id
 * and stores them in the activity's fields. It then finds six row views and gives each one a click
 * listener that forwards to the activity's single onViewClicked(View) handler, which must tell the
 * rows apart by view id. The row views are also kept in this object's own fields so that unbind()
 * can later detach their listeners. unbind() reverses the binding exactly once, and the activity's
 * fields are null afterwards, so it must run only when the views are no longer used.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyAccountnumberSafeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null to mark this binding as
   * cleared.
   */
  private MyAccountnumberSafeActivity target;

  private View rlWxView;
  private View rlZfbView;
  private View rlMobileView;
  private View rlTbAuthView;
  private View rlPayPwdView;
  private View rlAccountCancellationView;

  @UiThread
  public MyAccountnumberSafeActivity_ViewBinding(MyAccountnumberSafeActivity target) {
    // Binds against the window's decor view, so every id below must already be present in the
    // activity's inflated content. This constructor can only be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountnumberSafeActivity_ViewBinding(final MyAccountnumberSafeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming "field 'tvWx'" if the id is absent or the
    // view is not a TextView, so a layout mismatch shows up at bind time.
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTbAuth = Utils.findRequiredViewAsType(source, R.id.tv_tb_auth, "field 'tvTbAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has finished
    // dispatching, so a fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onViewClicked'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
    rlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tb_auth, "method 'onViewClicked'");
    rlTbAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
    rlPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_cancellation, "method 'onViewClicked'");
    rlAccountCancellationView = view;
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
    MyAccountnumberSafeActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvZfb = null;
    target.tvMobile = null;
    target.tvTbAuth = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes after the binding is cleared.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    rlTbAuthView.setOnClickListener(null);
    rlTbAuthView = null;
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlAccountCancellationView.setOnClickListener(null);
    rlAccountCancellationView = null;
  }
}
