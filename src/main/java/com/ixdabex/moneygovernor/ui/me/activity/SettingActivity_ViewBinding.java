/*
 * Binds SettingActivity's title view and five clickable views found under a source view, which
 * defaults to the window's decor view, and routes every click to settingClicks. Each clickable
 * view is kept in a field so unbind can remove its listener and drop the reference.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131755681;

  private View view2131755416;

  private View view2131755419;

  private View view2131755417;

  private View view2131755418;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing under source, so
    // each of these views must exist in the layout.
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'settingClicks'");
    view2131755681 = view;
    // DebouncingOnClickListener drops further clicks until the main thread posts its next message,
    // so a quick double tap does not run settingClicks twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_product_introduction, "method 'settingClicks'");
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn_outSignIn, "method 'settingClicks'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_updatePassword, "method 'settingClicks'");
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn_update, "method 'settingClicks'");
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClicks(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is nulled on the first. Afterwards
   * the activity's title field and all five listeners are cleared, so neither the views nor this
   * binding keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;

    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
  }
}
