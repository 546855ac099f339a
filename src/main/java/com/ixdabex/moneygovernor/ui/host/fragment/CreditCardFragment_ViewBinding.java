/*
 * Links CreditCardFragment's annotated fields to views in the source layout and sends clicks on
 * both tab buttons to its onClick. unbind clears those fields and listeners. The binding keeps its
 * own references to the clicked views so it can still remove their listeners after the target's
 * fields are nulled.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class CreditCardFragment_ViewBinding implements Unbinder {
  private CreditCardFragment target;

  private View btnShopLayoutView;
  private View btnServiceLayoutView;

  @UiThread
  public CreditCardFragment_ViewBinding(final CreditCardFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails right away with an error naming this field and method, rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_shop_layout, "field 'btnShopLayout' and method 'onClick'");
    target.btnShopLayout = Utils.castView(view, R.id.btn_shop_layout, "field 'btnShopLayout'", Button.class);
    btnShopLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_serviceLayout, "field 'btnServiceLayout' and method 'onClick'");
    target.btnServiceLayout = Utils.castView(view, R.id.btn_serviceLayout, "field 'btnServiceLayout'", Button.class);
    btnServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_shop_layout = Utils.findRequiredView(source, R.id.view_shop_layout, "field 'view_shop_layout'");
    target.view_service_layout = Utils.findRequiredView(source, R.id.view_service_layout, "field 'view_service_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShopLayout = null;
    target.btnServiceLayout = null;
    target.view_shop_layout = null;
    target.view_service_layout = null;

    // The saved views are used here because the target's fields were nulled above; removing the
    // listeners drops the anonymous listeners that hold the fragment.
    btnShopLayoutView.setOnClickListener(null);
    btnShopLayoutView = null;
    btnServiceLayoutView.setOnClickListener(null);
    btnServiceLayoutView = null;
  }
}
