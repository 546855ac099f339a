/*
 * Binds the update-password screen's four views to its fields and routes its three clickable views
 * to updateOnClicks; unbind undoes all of it. The single-argument constructor uses the window's
 * decor view as the lookup root. Each required lookup fails with the given description text if the
 * id is missing from the layout. The fields stay set until unbind clears them.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpdatePasswordActivity target;

  private View view2131755681;

  private View view2131755427;

  private View view2131755425;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_tv_sendSms, "field 'sendSms' and method 'updateOnClicks'");
    target.sendSms = Utils.castView(view, R.id.update_tv_sendSms, "field 'sendSms'", TextView.class);
    // The clickable views are kept only so unbind can remove their listeners.
    view2131755425 = view;
    // The debouncing listener ignores clicks that follow in quick succession, so a double tap does
    // not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateOnClicks(p0);
      }
    });
    target.update_sms = Utils.findRequiredViewAsType(source, R.id.update_sms, "field 'update_sms'", EditText.class);
    target.update_pwd = Utils.findRequiredViewAsType(source, R.id.update_pwd, "field 'update_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'updateOnClicks'");
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'updateOnClicks'");
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call throws here rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.sendSms = null;
    target.update_sms = null;
    target.update_pwd = null;

    view2131755425.setOnClickListener(null);
    view2131755425 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
