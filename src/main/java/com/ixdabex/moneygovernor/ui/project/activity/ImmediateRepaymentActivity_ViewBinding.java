/*
 * Connects the activity's fields and click handler to views in its layout. The constructor looks
 * up each required view, stores it in the activity, and routes three views' clicks to
 * onImmediateRepaymentOnClicks. unbind reverses this by clearing the fields and the listeners.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * 立即还款
 */
public class ImmediateRepaymentActivity_ViewBinding implements Unbinder {
  private ImmediateRepaymentActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755309;

  private View view2131755681;

  private View view2131755310;

  @UiThread
  public ImmediateRepaymentActivity_ViewBinding(ImmediateRepaymentActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateRepaymentActivity_ViewBinding(final ImmediateRepaymentActivity target, View source) {
    this.target = target;

    View view;
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bill_details_bankName, "field 'bankName'", TextView.class);
    target.numberPeriods = Utils.findRequiredViewAsType(source, R.id.bill_details_NumberPeriods, "field 'numberPeriods'", TextView.class);
    target.repaymentAmount = Utils.findRequiredViewAsType(source, R.id.bill_details_RepaymentAmount, "field 'repaymentAmount'", TextView.class);
    target.overdueExpenses = Utils.findRequiredViewAsType(source, R.id.bill_details_OverdueExpenses, "field 'overdueExpenses'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.bill_details_Total, "field 'total'", TextView.class);
    // Each required lookup fails with the given description if the id is missing or the view has
    // the wrong type. The send-code view is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.bill_details_getSmsCode, "field 'getSmsCode' and method 'onImmediateRepaymentOnClicks'");
    target.getSmsCode = Utils.castView(view, R.id.bill_details_getSmsCode, "field 'getSmsCode'", TextView.class);
    view2131755309 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, which limits
    // duplicate send-code or submit requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmediateRepaymentOnClicks(p0);
      }
    });
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.bill_details_smsCode, "field 'smsCode'", EditText.class);
    target.bill_details_smsCodeView = Utils.findRequiredViewAsType(source, R.id.bill_details_smsCodeView, "field 'bill_details_smsCodeView'", LinearLayout.class);
    // The back view is bound only for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onImmediateRepaymentOnClicks'");
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmediateRepaymentOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_details_ImmediateRepayment, "method 'onImmediateRepaymentOnClicks'");
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmediateRepaymentOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediateRepaymentActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.bankName = null;
    target.numberPeriods = null;
    target.repaymentAmount = null;
    target.overdueExpenses = null;
    target.total = null;
    target.getSmsCode = null;
    target.smsCode = null;
    target.bill_details_smsCodeView = null;

    // Clearing the listeners drops the anonymous handlers that refer to the activity through
    // target.
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
  }
}
