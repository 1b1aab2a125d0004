/*
 * Binds ChangePhoneActivity's views by id and wires its two click handlers, then undoes all of it
 * in unbind. The constructor fills the activity's public fields and keeps its own references to
 * the two clickable views. unbind needs those references to detach the listeners, and it clears
 * everything so the views stop pointing back at the activity.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getYzmBtnView;

  private View submitView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The one-argument form binds against the whole window, so it must run after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is absent from the inflated layout, so a renamed or removed
    // view fails at bind time instead of leaving a null field.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userOldPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPhone = Utils.findRequiredViewAsType(source, R.id.userNewPhone, "field 'userNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    getYzmBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which keeps a double tap from starting two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call is rejected, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPhone = null;
    target.getYzmBtn = null;

    getYzmBtnView.setOnClickListener(null);
    getYzmBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
