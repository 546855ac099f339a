/*
 * Fills a loan-details activity's view fields by looking up each view by resource id, and wires
 * two clickable views to the activity's onClick. The constructor searches a source view, which by
 * default is the window's decor view, and casts each found view to its field's declared type. The
 * two clickable views are also kept in fields so that unbind can remove their listeners. unbind
 * clears every field and the target, so it can run only once.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private LoanDetailsActivity target;

  /**
   * Keeps the btnPost view so unbind can detach its click listener after the activity's field is
   * cleared.
   */
  private View view2131755943;

  /**
   * Keeps the title_relative_back view for the same reason.
   */
  private View view2131755681;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // Uses the decor view as the search root, so ids are looked up across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsActivity_ViewBinding(final LoanDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
    // Found first as a plain View, so the same reference can be cast into the field, stored for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.title_relative_back, "field 'rbBack'", RelativeLayout.class);
    view2131755681 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the clicked view
    // to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeRepayTime = Utils.findRequiredViewAsType(source, R.id.tvDeRepayTime, "field 'tvDeRepayTime'", TextView.class);
    target.tvDeRepayMoney = Utils.findRequiredViewAsType(source, R.id.tvDeRepayMoney, "field 'tvDeRepayMoney'", TextView.class);
    target.tvDeRepayInterest = Utils.findRequiredViewAsType(source, R.id.tvDeRepayInterest, "field 'tvDeRepayInterest'", TextView.class);
    target.tvDeLoanTime = Utils.findRequiredViewAsType(source, R.id.tvDeLoanTime, "field 'tvDeLoanTime'", TextView.class);
    target.tvDeLoanCompany = Utils.findRequiredViewAsType(source, R.id.tvDeLoanCompany, "field 'tvDeLoanCompany'", TextView.class);
    target.tvDeLoanTotal = Utils.findRequiredViewAsType(source, R.id.tvDeLoanTotal, "field 'tvDeLoanTotal'", TextView.class);
    target.tvDeRepayInProgress = Utils.findRequiredViewAsType(source, R.id.tvDeRepayInProgress, "field 'tvDeRepayInProgress'", TextView.class);
    target.tvDeLoanInterest = Utils.findRequiredViewAsType(source, R.id.tvDeLoanInterest, "field 'tvDeLoanInterest'", TextView.class);
    target.tvDeLoanDeadline = Utils.findRequiredViewAsType(source, R.id.tvDeLoanDeadline, "field 'tvDeLoanDeadline'", TextView.class);
    target.tvDePayWay = Utils.findRequiredViewAsType(source, R.id.tvDePayWay, "field 'tvDePayWay'", TextView.class);
    // Bound the same way as the back row, and sent to the same onClick.
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClick'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    view2131755943 = view;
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
    LoanDetailsActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvTitle = null;
    target.rbBack = null;
    target.tvDeRepayTime = null;
    target.tvDeRepayMoney = null;
    target.tvDeRepayInterest = null;
    target.tvDeLoanTime = null;
    target.tvDeLoanCompany = null;
    target.tvDeLoanTotal = null;
    target.tvDeRepayInProgress = null;
    target.tvDeLoanInterest = null;
    target.tvDeLoanDeadline = null;
    target.tvDePayWay = null;
    target.btnPost = null;

    // Listeners are removed through the kept references, because the activity's fields no longer
    // point at these views.
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
  }
}
