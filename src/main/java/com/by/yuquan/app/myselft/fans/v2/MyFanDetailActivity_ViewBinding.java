/*
 * Connects MyFanDetailActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It also gives the four clickable views debouncing listeners that all call
 * onViewClicked. It keeps those clickable views itself, so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyFanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MyFanDetailActivity target;

  /**
   * This field and the three like it exist only so unbind can remove the listeners; the activity
   * has no fields for these views.
   */
  private View tvCopyInviteIdView;

  private View tvCopyWxNumView;

  private View tvCopyPhoneNumView;

  private View ivCloseView;

  @UiThread
  public MyFanDetailActivity_ViewBinding(MyFanDetailActivity target) {
    // Activity form: searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFanDetailActivity_ViewBinding(final MyFanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type, so a layout change breaks binding at once rather than later.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    target.tvLastMonthEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_lastMonthEstimateProfit, "field 'tvLastMonthEstimateProfit'", TextView.class);
    target.tvCumulativeEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeEstimateProfit, "field 'tvCumulativeEstimateProfit'", TextView.class);
    target.tvInviteIdValue = Utils.findRequiredViewAsType(source, R.id.tv_inviteIdValue, "field 'tvInviteIdValue'", TextView.class);
    target.tvWxNumValue = Utils.findRequiredViewAsType(source, R.id.tv_wxNumValue, "field 'tvWxNumValue'", TextView.class);
    target.tvPhoneNumValue = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumValue, "field 'tvPhoneNumValue'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copyInviteId, "method 'onViewClicked'");
    tvCopyInviteIdView = view;
    // DebouncingOnClickListener drops further clicks until the main looper runs its next posted
    // task, so a rapid double tap reaches onViewClicked once.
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
    MyFanDetailActivity target = this.target;
    // Calling unbind twice throws here instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvLastMonthEstimateProfit = null;
    target.tvCumulativeEstimateProfit = null;
    target.tvInviteIdValue = null;
    target.tvWxNumValue = null;
    target.tvPhoneNumValue = null;
    target.tvRegisterTime = null;
    target.rivImg = null;

    // Listeners are removed because each anonymous listener holds the activity as its target.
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
