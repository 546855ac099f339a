/*
 * ButterKnife binding that finds the refresh layout in the fragment's inflated view and clears
 * that field on unbind.
 */
package com.ixdabex.moneygovernor.ui.creditcard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RePayFragment_ViewBinding implements Unbinder {
  private RePayFragment target;

  @UiThread
  public RePayFragment_ViewBinding(RePayFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.refreshLayouts view or that view is not a
    // RefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouts, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePayFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
