/*
 * Butter Knife binding for AddLoanFragment1. Its constructor finds six widgets in the inflated
 * layout and assigns them to the fragment's fields. It also wires four clickable containers so
 * that every click reaches the fragment's single onClik method, which switches on the view id.
 * unbind reverses this by nulling the fields and removing the click listeners, and it may run only
 * once.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;

public class AddLoanFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which doubles as the guard against a second unbind.
   */
  private AddLoanFragment1 target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131755447;

  private View view2131755573;

  private View view2131755445;

  private View view2131755442;

  @UiThread
  public AddLoanFragment1_ViewBinding(final AddLoanFragment1 target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so layout and fields must match.
    target.tvNormalTime = Utils.findRequiredViewAsType(source, R.id.tvNormalTime, "field 'tvNormalTime'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tvRepayWay, "field 'tvRepayWay'", TextView.class);
    target.tvLoanName = Utils.findRequiredViewAsType(source, R.id.tvLoanName, "field 'tvLoanName'", TextView.class);
    target.etLoanMoney1 = Utils.findRequiredViewAsType(source, R.id.etLoanMoney1, "field 'etLoanMoney1'", PriceEditText.class);
    target.etLoansRate = Utils.findRequiredViewAsType(source, R.id.etLoansRate, "field 'etLoansRate'", EditText.class);
    target.etLoansDeadline = Utils.findRequiredViewAsType(source, R.id.etLoansDeadline, "field 'etLoansDeadline'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llNormalTime, "method 'onClik'");
    view2131755445 = view;
    // Debouncing drops clicks that arrive in rapid succession before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRepayWay, "method 'onClik'");
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoanNames, "method 'onClik'");
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit1, "method 'onClik'");
    view2131755447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLoanFragment1 target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalTime = null;
    target.tvRepayWay = null;
    target.tvLoanName = null;
    target.etLoanMoney1 = null;
    target.etLoansRate = null;
    target.etLoansDeadline = null;

    // Removing listeners lets the views stop holding the fragment through the anonymous listener
    // classes.
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
  }
}
