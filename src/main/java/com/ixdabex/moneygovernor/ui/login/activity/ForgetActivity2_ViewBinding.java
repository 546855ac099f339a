/*
 * Connects ForgetActivity2 to its layout. The constructor finds each view by id in the given root,
 * stores the four field views on the activity, and sends clicks on five views to forgetOnClicks
 * through debouncing listeners. The clickable views are kept in fields so that unbind can remove
 * their listeners and clear all the references in one pass.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class ForgetActivity2_ViewBinding implements Unbinder {
  private ForgetActivity2 target;

  /**
   * The five view fields below hold the clickable views so that unbind can detach their listeners.
   */
  private View view2131755282;

  private View view2131755279;

  private View view2131755274;

  private View view2131755275;

  private View view2131755281;

  @UiThread
  public ForgetActivity2_ViewBinding(ForgetActivity2 target) {
    // Searches from the window's decor view, so setContentView must already have run; onCreate
    // calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity2_ViewBinding(final ForgetActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error quoting this description text when the id is not in the
    // layout, and castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.forget_tv_agreement, "field 'agreement' and method 'forgetOnClicks'");
    target.agreement = Utils.castView(view, R.id.forget_tv_agreement, "field 'agreement'", TextView.class);
    view2131755282 = view;
    // A DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches forgetOnClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv_sendSms, "field 'sendSms' and method 'forgetOnClicks'");
    target.sendSms = Utils.castView(view, R.id.forget_tv_sendSms, "field 'sendSms'", TextView.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    // The two input fields get no listener, so they are not kept for unbind.
    target.sms = Utils.findRequiredViewAsType(source, R.id.froget_sms, "field 'sms'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_im_back, "method 'forgetOnClicks'");
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_im_close, "method 'forgetOnClicks'");
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_goto, "method 'forgetOnClicks'");
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity2 target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the links in both directions, so neither the
    // activity nor the views hold the other.
    target.agreement = null;
    target.sendSms = null;
    target.sms = null;
    target.pwd = null;

    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
  }
}
