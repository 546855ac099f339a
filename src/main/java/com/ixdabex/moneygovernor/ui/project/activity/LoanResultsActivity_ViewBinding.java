/*
 * Connects LoanResultsActivity to its layout. The constructor looks up each bound view in the
 * source view, casts it to the field's type, and wires three clickable views to the activity's
 * shared onClick through debouncing listeners. unbind reverses this by nulling every bound field
 * and removing the listeners. It may run only once, since a second call finds target cleared and
 * throws.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class LoanResultsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoanResultsActivity target;

  /**
   * This field and the next two are kept only so that unbind can remove the listener set on each
   * view.
   */
  private View view2131755325;

  private View view2131755326;

  private View view2131755681;

  @UiThread
  public LoanResultsActivity_ViewBinding(LoanResultsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanResultsActivity_ViewBinding(final LoanResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout, so a
    // layout change that drops a view fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.loan_tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_examine = Utils.findRequiredViewAsType(source, R.id.loan_tv_examine, "field 'tv_examine'", TextView.class);
    target.tv_loaning = Utils.findRequiredViewAsType(source, R.id.loan_tv_loaning, "field 'tv_loaning'", TextView.class);
    target.tv_loanOK = Utils.findRequiredViewAsType(source, R.id.loan_tv_loanOK, "field 'tv_loanOK'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.loan_tv_money, "field 'money'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.loan_tv_rate, "field 'rate'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.loan_tv_time, "field 'time'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.loan_tv_day, "field 'day'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.loan_im1, "field 'lin1'", ImageView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.loan_im2, "field 'lin2'", ImageView.class);
    target.loan_have = Utils.findRequiredViewAsType(source, R.id.loan_have, "field 'loan_have'", LinearLayout.class);
    target.loan_noHave = Utils.findRequiredViewAsType(source, R.id.loan_noHave, "field 'loan_noHave'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llLoanInfo, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
    view2131755681 = view;
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_officialWebsite, "method 'onClick'");
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_customerService, "method 'onClick'");
    view2131755326 = view;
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
    LoanResultsActivity target = this.target;
    // Stops a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound views so the activity no longer refers to them after unbinding.
    target.tvTitle = null;
    target.tv_submit = null;
    target.tv_examine = null;
    target.tv_loaning = null;
    target.tv_loanOK = null;
    target.money = null;
    target.rate = null;
    target.time = null;
    target.day = null;
    target.lin1 = null;
    target.lin2 = null;
    target.loan_have = null;
    target.loan_noHave = null;
    target.linearLayout = null;

    // Listeners are removed before the references are dropped; the constructor sets all three
    // views, so none is null here.
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
  }
}
