/*
 * Connects MySettingMainActivity to its layout. It looks up display views by id into the
 * activity's fields and routes clicks on twelve views, the rows plus tv_clear and exit_login, to
 * the activity's one onViewClicked(View) handler. The settings-IP row is the only click target
 * that is also stored on the activity, cast to RelativeLayout. The user-id row and its line are
 * stored without any listener. Each clickable view is held here as well, so that unbind() can
 * detach its listener. The constructor must run after the content view is set, and unbind() must
 * run exactly once, when the views are done.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
  private MySettingMainActivity target;

  /**
   * Each View field below mirrors one click target. These fields exist only so unbind() can clear
   * the listeners, and they are separate from the activity's own fields.
   */
  private View rlSettingIpView;
  private View rlNicknameView;
  private View rlRealnameView;
  private View rlAddressView;
  private View rlAccountnumberView;
  private View rlWeixinView;
  private View rlNoticeView;
  private View rlPrivacyView;
  private View rlFeedbackView;
  private View rlVersionView;
  private View tvClearView;
  private View exitLoginView;

  @UiThread
  public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
    this.target = target;

    View view;
    // Seven display views are bound with a type check. A missing id or a wrong widget type raises
    // an exception at bind time that names the field.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
    target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
    target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
    // The description names both the field and the method because this one view serves both roles.
    // findRequiredView checks that the view is present, and castView then checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
    target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
    rlSettingIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click listener, so unbind() only nulls their fields and never touches
    // their listeners.
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    // Kept as a plain View, so no type check is done and any widget at this id is accepted.
    target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
    // From here on each view is only a click target. No activity field is set, and its only
    // reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
    rlRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
    rlAccountnumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_clear and exit_login are wired the same way as the rows, so onViewClicked must switch on
    // the view id to tell all twelve apart.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    exitLoginView = view;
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
    MySettingMainActivity target = this.target;
    // Copying into a local first means the null check and the clearing act on one value. A second
    // unbind() therefore throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the ten activity fields assigned in the constructor. Views reached only
    // through listeners are handled below.
    target.ivUserLogo = null;
    target.tvNickname = null;
    target.tvUserid = null;
    target.tvRealname = null;
    target.tvWeixinNumber = null;
    target.tvVersionValue = null;
    target.tvCacheValue = null;
    target.rlSettingIp = null;
    target.rl_userid = null;
    target.rl_userid_line = null;

    // Each listener is removed before the reference is dropped, because the view is needed to
    // remove it.
    rlSettingIpView.setOnClickListener(null);
    rlSettingIpView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlRealnameView.setOnClickListener(null);
    rlRealnameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlAccountnumberView.setOnClickListener(null);
    rlAccountnumberView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
