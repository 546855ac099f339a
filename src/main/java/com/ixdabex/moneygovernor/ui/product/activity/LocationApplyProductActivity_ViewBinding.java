/*
 * Connects the activity's annotated view fields and its click handler to views under a root. Each
 * id is looked up and cast to the field's type, and each clickable id gets a debouncing listener
 * that forwards to onClick. Views that carry listeners are also kept here so unbind can detach
 * them. unbind clears the activity's view fields, removes the listeners and drops all references.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class LocationApplyProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LocationApplyProductActivity target;

  /**
   * Each of the ten View fields holds one view that received a click listener, so unbind can
   * remove it later.
   */
  private View view933;

  private View view8b9;

  private View view2f5;

  private View view2f4;

  private View view4db;

  private View view170;

  private View view228;

  private View viewff2;

  private View view743;

  private View viewfe8;

  @UiThread
  public LocationApplyProductActivity_ViewBinding(LocationApplyProductActivity target) {
    // Searches from the window's decor view, so lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationApplyProductActivity_ViewBinding(final LocationApplyProductActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title'", TextView.class);
    target.etIdCards = Utils.findRequiredViewAsType(source, R.id.etIdCards, "field 'etIdCards'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    // A separate lookup and cast are used because the same view needs both the field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.checkedCar, "field 'checkedCar' and method 'onClick'");
    target.checkedCar = Utils.castView(view, R.id.checkedCar, "field 'checkedCar'", RadioButton.class);
    view933 = view;
    // Butterknife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unCheckedCar, "field 'unCheckedCar' and method 'onClick'");
    target.unCheckedCar = Utils.castView(view, R.id.unCheckedCar, "field 'unCheckedCar'", RadioButton.class);
    view8b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unCheckedSS, "field 'unCheckedSS' and method 'onClick'");
    target.unCheckedSS = Utils.castView(view, R.id.unCheckedSS, "field 'unCheckedSS'", RadioButton.class);
    view2f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkSS, "field 'checkSS' and method 'onClick'");
    target.checkSS = Utils.castView(view, R.id.checkSS, "field 'checkSS'", RadioButton.class);
    view2f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tvLiveStatus, "field 'tvLiveStatus'", TextView.class);
    target.tvHouseStatus = Utils.findRequiredViewAsType(source, R.id.tvHouseStatus, "field 'tvHouseStatus'", TextView.class);
    target.etPhones = Utils.findRequiredViewAsType(source, R.id.etPhones, "field 'etPhones'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendSms, "field 'tvSendSms' and method 'onClick'");
    target.tvSendSms = Utils.castView(view, R.id.tv_sendSms, "field 'tvSendSms'", TextView.class);
    view4db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.login_v11_noPwdSmsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoginInfo = Utils.findRequiredViewAsType(source, R.id.llLoginInfo, "field 'llLoginInfo'", LinearLayout.class);
    // These views have no field, so they are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
    view228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseStatus, "method 'onClick'");
    viewff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiveStatus, "method 'onClick'");
    view743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onClick'");
    viewfe8 = view;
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
    LocationApplyProductActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbinding.
    target.title = null;
    target.etIdCards = null;
    target.etRealName = null;
    target.checkedCar = null;
    target.unCheckedCar = null;
    target.unCheckedSS = null;
    target.checkSS = null;
    target.tvLiveStatus = null;
    target.tvHouseStatus = null;
    target.etPhones = null;
    target.tvSendSms = null;
    target.etSmsCode = null;
    target.tvAgreement = null;
    target.llLoginInfo = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the activity.
    view933.setOnClickListener(null);
    view933 = null;
    view8b9.setOnClickListener(null);
    view8b9 = null;
    view2f5.setOnClickListener(null);
    view2f5 = null;
    view2f4.setOnClickListener(null);
    view2f4 = null;
    view4db.setOnClickListener(null);
    view4db = null;
    view170.setOnClickListener(null);
    view170 = null;
    view228.setOnClickListener(null);
    view228 = null;
    viewff2.setOnClickListener(null);
    viewff2 = null;
    view743.setOnClickListener(null);
    view743 = null;
    viewfe8.setOnClickListener(null);
    viewfe8 = null;
  }
}
