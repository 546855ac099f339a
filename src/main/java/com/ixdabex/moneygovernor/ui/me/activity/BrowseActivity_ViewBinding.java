/*
 * Connects a BrowseActivity to its views. The constructor looks up the title text, tab layout and
 * pager by id, stores them in the activity's fields, and sends clicks on the back button to the
 * activity's onClick. unbind reverses this by clearing those fields and removing the click
 * listener.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  private View view2131755681;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // With no source view given, the activity window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so a layout missing
    // one of these views fails during binding rather than at first use.
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    target.mf_TabLayout = Utils.findRequiredViewAsType(source, R.id.mf_tabLayout, "field 'mf_TabLayout'", TabLayout.class);
    target.mf_ViewPager = Utils.findRequiredViewAsType(source, R.id.mf_viewPager, "field 'mf_ViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
    // Kept so unbind can take the listener off the same view later.
    view2131755681 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one quick double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // The first unbind sets target to null, so any later call throws and the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.mf_TabLayout = null;
    target.mf_ViewPager = null;

    view2131755681.setOnClickListener(null);
    view2131755681 = null;
  }
}
