/*
 * Binds AddLoanRecordActivity's annotated view fields to views in a layout and routes taps on the
 * back area to the activity's onClick. The constructor looks up each view by id and fails with the
 * quoted field description if a view is missing or has the wrong type. unbind clears every field
 * and the listener, and it may run only once.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class AddLoanRecordActivity_ViewBinding implements Unbinder {
  private AddLoanRecordActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's own field
   * has been set to null.
   */
  private View titleRelativeBackView;

  @UiThread
  public AddLoanRecordActivity_ViewBinding(AddLoanRecordActivity target) {
    // With no source view given, every lookup searches the whole window from its decor view, so
    // the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLoanRecordActivity_ViewBinding(final AddLoanRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View and then cast, because this view serves both as a typed field and as
    // the source of click events.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "field 'title_relative_back' and method 'onClick'");
    target.title_relative_back = Utils.castView(view, R.id.title_relative_back, "field 'title_relative_back'", RelativeLayout.class);
    titleRelativeBackView = view;
    // The debouncing listener ignores taps that come in rapid succession before forwarding a click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loan_vp = Utils.findRequiredViewAsType(source, R.id.loan_vp, "field 'loan_vp'", ViewPager.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_loan1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_loan2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_loan3, "field 'rb3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_loan, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLoanRecordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.title_relative_back = null;
    target.loan_vp = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    titleRelativeBackView.setOnClickListener(null);
    titleRelativeBackView = null;
  }
}
