package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Binds ChangeRealNameActivity's name field and clear button and wires the clear and submit clicks
 * to their methods. The two clickable views are kept so unbind can detach their listeners and null
 * the activity's fields.
 */
public class ChangeRealNameActivity_ViewBinding implements Unbinder {
  private ChangeRealNameActivity target;

  private View clearEditView;

  private View submitView;

  @UiThread
  public ChangeRealNameActivity_ViewBinding(ChangeRealNameActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRealNameActivity_ViewBinding(final ChangeRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.userRealName = Utils.findRequiredViewAsType(source, R.id.userRealName, "field 'userRealName'", EditText.class);
    // The clear button is both an injected field and a click target, so one lookup serves the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so a quick double
    // tap on submit sends a single change request.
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
    ChangeRealNameActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRealName = null;
    target.clearEdit = null;

    clearEditView.setOnClickListener(null);
    clearEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
