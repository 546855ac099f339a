/*
 * Connects BindBankCardActivity's fields to the views under a root view, and sends clicks from
 * five views to target.bindBackOnClicks. The constructor looks up every view by id, stores it on
 * the target, and attaches a debouncing click listener where a handler is needed. unbind()
 * reverses this: it clears the target's fields and detaches each listener. It can be called only
 * once per binding.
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

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value here to detect a
   * second call.
   */
  private BindBankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * view fields below.
   */
  private View view2131755236;

  private View view2131755239;

  private View view2131755681;

  private View view2131755240;

  private View view2131755234;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be set,
    // because every lookup below is required and fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    target.bindBank_tv_toast = Utils.findRequiredViewAsType(source, R.id.bindBank_tv_toast, "field 'bindBank_tv_toast'", TextView.class);
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bandBank_ed_bankNumber, "field 'bankNumber'", EditText.class);
    target.cardholderName = Utils.findRequiredViewAsType(source, R.id.bandBank_ed_cardholderName, "field 'cardholderName'", EditText.class);
    target.reservePhone = Utils.findRequiredViewAsType(source, R.id.bandBank_ed_reservePhone, "field 'reservePhone'", EditText.class);
    target.openAccount = Utils.findRequiredViewAsType(source, R.id.bandBank_tv_openAccount, "field 'openAccount'", TextView.class);
    // Found as a plain View first and cast afterwards because the same view is needed both as a
    // typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.bandBank_tv_openAccountLocation, "field 'openAccountLocation' and method 'bindBackOnClicks'");
    target.openAccountLocation = Utils.castView(view, R.id.bandBank_tv_openAccountLocation, "field 'openAccountLocation'", TextView.class);
    view2131755236 = view;
    // Butterknife's debouncing listener drops a click that follows another too quickly, so a rapid
    // double tap calls bindBackOnClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so bindBackOnClicks must branch on p0's id to
        // tell the views apart.
        target.bindBackOnClicks(p0);
      }
    });
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.bandBank_ed_smsCode, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bandBank_tv_getSmsCode, "field 'getSmsCode' and method 'bindBackOnClicks'");
    target.getSmsCode = Utils.castView(view, R.id.bandBank_tv_getSmsCode, "field 'getSmsCode'", TextView.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBackOnClicks(p0);
      }
    });
    target.showPostSms = Utils.findRequiredViewAsType(source, R.id.bandBank_ll_showPostSms, "field 'showPostSms'", LinearLayout.class);
    // The back button and the two views after it get a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'bindBackOnClicks'");
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBackOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bandBank_btn_confirmBinding, "method 'bindBackOnClicks'");
    view2131755240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBackOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBankCard, "method 'bindBackOnClicks'");
    view2131755234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBackOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind on the same binding fails here instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partly finished unbind cannot be repeated.
    this.target = null;

    target.title_mid_tv = null;
    target.bindBank_tv_toast = null;
    target.bankNumber = null;
    target.cardholderName = null;
    target.reservePhone = null;
    target.openAccount = null;
    target.openAccountLocation = null;
    target.smsCode = null;
    target.getSmsCode = null;
    target.showPostSms = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
  }
}
