/*
 * Connects ForgetActivity1's phone field and three click targets to views from the layout, and
 * unbind removes those connections. All three buttons call the same forgetOnClicks, which tells
 * them apart by view id.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class ForgetActivity1_ViewBinding implements Unbinder {
  private ForgetActivity1 target;

  private View forgetImBackView;

  private View forgetImCloseView;

  private View forgetNextView;

  @UiThread
  public ForgetActivity1_ViewBinding(ForgetActivity1 target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity1_ViewBinding(final ForgetActivity1 target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing from the layout, instead of leaving a
    // null field.
    target.phone = Utils.findRequiredViewAsType(source, R.id.forget_ed_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_im_back, "method 'forgetOnClicks'");
    forgetImBackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not call forgetOnClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_im_close, "method 'forgetOnClicks'");
    forgetImCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_next, "method 'forgetOnClicks'");
    forgetNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity1 target = this.target;
    // Clearing target first makes a second unbind throw, and the listeners are removed so the
    // views stop holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    forgetImBackView.setOnClickListener(null);
    forgetImBackView = null;
    forgetImCloseView.setOnClickListener(null);
    forgetImCloseView = null;
    forgetNextView.setOnClickListener(null);
    forgetNextView = null;
  }
}
