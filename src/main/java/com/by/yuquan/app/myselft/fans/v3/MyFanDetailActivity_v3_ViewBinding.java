/*
 * Binds MyFanDetailActivity_v3's six annotated views, routes clicks on four views to its
 * onViewClicked method, and undoes both in unbind. Each clickable view is stored in its own field
 * because unbind must detach its listener after the activity's fields are cleared. unbind may be
 * called only once.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyFanDetailActivity_v3_ViewBinding implements Unbinder {
  private MyFanDetailActivity_v3 target;

  private View tvCopyInviteIdView;

  private View tvCopyWxNumView;

  private View tvCopyPhoneNumView;

  private View ivCloseView;

  @UiThread
  public MyFanDetailActivity_v3_ViewBinding(MyFanDetailActivity_v3 target) {
    // Uses the window's decor view as the search root, so the activity must call setContentView
    // before binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field or method when an id is missing or
   * the view has another type, so the layout must define all ten ids.
   */
  @UiThread
  public MyFanDetailActivity_v3_ViewBinding(final MyFanDetailActivity_v3 target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvInviteIdValue = Utils.findRequiredViewAsType(source, R.id.tv_inviteIdValue, "field 'tvInviteIdValue'", TextView.class);
    target.tvWxNumValue = Utils.findRequiredViewAsType(source, R.id.tv_wxNumValue, "field 'tvWxNumValue'", TextView.class);
    target.tvPhoneNumValue = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumValue, "field 'tvPhoneNumValue'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copyInviteId, "method 'onViewClicked'");
    tvCopyInviteIdView = view;
    // All four listeners forward the clicked view to the same method, which switches on its id.
    // The debouncing listener drops a tap that comes before the previous debounced click has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyWxNum, "method 'onViewClicked'");
    tvCopyWxNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyPhoneNum, "method 'onViewClicked'");
    tvCopyPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    MyFanDetailActivity_v3 target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvInviteIdValue = null;
    target.tvWxNumValue = null;
    target.tvPhoneNumValue = null;
    target.tvRegisterTime = null;
    target.rivImg = null;

    // Removing the listeners releases the activity captured by each anonymous listener, so the
    // views no longer keep it reachable.
    tvCopyInviteIdView.setOnClickListener(null);
    tvCopyInviteIdView = null;
    tvCopyWxNumView.setOnClickListener(null);
    tvCopyWxNumView = null;
    tvCopyPhoneNumView.setOnClickListener(null);
    tvCopyPhoneNumView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
