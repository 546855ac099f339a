/*
 * Wires an OrderDetailsActivity's layout views into its fields and sends clicks on four views to
 * the activity's single onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by id under a root view; because the lookups are "required", a missing or wrongly
 * typed view makes binding throw instead of leaving a null field. The four clickable views are
 * also kept in this object's own fields, because unbind needs them to remove their listeners.
 * unbind must run only once after construction, and a second call throws.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.MyListView;
import com.ixdabex.moneygovernor.widget.ShapeTextView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
 /**
  * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
  * it has already run.
  */
 private OrderDetailsActivity target;

 /**
  * Each of these holds a clicked view only so unbind can detach its listener, including the back
  * button, which has no field on the activity.
  */
 private View view2131755353;

 private View view2131755356;

 private View view2131755360;

 private View view2131755681;

 @UiThread
 public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
   // With no root given, the window's decor view is used, so ids are searched across the whole
   // activity window.
   this(target, target.getWindow().getDecorView());
 }

 @UiThread
 public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
   this.target = target;

   View view;
   target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
   target.imLogo = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_img_logo, "field 'imLogo'", ImageView.class);
   target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_tv_name, "field 'tvName'", AppCompatTextView.class);
   target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_tv_time, "field 'tvTime'", AppCompatTextView.class);
   target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_tv_status, "field 'tvStatus'", AppCompatTextView.class);
   target.loanListView = Utils.findRequiredViewAsType(source, R.id.order_detail_loan_list_view, "field 'loanListView'", MyListView.class);
   target.loanDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_loan_detail, "field 'loanDetail'", MyListView.class);
   target.repaymentInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_repayment_info, "field 'repaymentInfo'", MyListView.class);
   // The view is found once and then cast, so the same instance fills tvControl and gets the
   // listener; the message text names both uses for the error thrown if the view is absent.
   view = Utils.findRequiredView(source, R.id.tv_order_detail_control, "field 'tvControl' and method 'onClick'");
   target.tvControl = Utils.castView(view, R.id.tv_order_detail_control, "field 'tvControl'", ShapeTextView.class);
   view2131755353 = view;
   // All four listeners call the same target.onClick, which tells them apart by the view passed
   // in; the debouncing base class filters rapid repeat taps before doClick runs.
   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View p0) {
       target.onClick(p0);
     }
   });
   target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_info, "field 'llOrderInfo'", LinearLayout.class);
   target.llRepayInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_repay_info, "field 'llRepayInfo'", LinearLayout.class);
   view = Utils.findRequiredView(source, R.id.tv_order_detail_repay_plan, "field 'repayPlan' and method 'onClick'");
   target.repayPlan = Utils.castView(view, R.id.tv_order_detail_repay_plan, "field 'repayPlan'", ShapeTextView.class);
   view2131755356 = view;
   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View p0) {
       target.onClick(p0);
     }
   });
   view = Utils.findRequiredView(source, R.id.activity_order_detail_tv_next, "field 'tv_next' and method 'onClick'");
   target.tv_next = Utils.castView(view, R.id.activity_order_detail_tv_next, "field 'tv_next'", AppCompatTextView.class);
   view2131755360 = view;
   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View p0) {
       target.onClick(p0);
     }
   });
   target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
   // The back button is bound only for its click method, so nothing is assigned on the activity
   // for it.
   view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
   view2131755681 = view;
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
   OrderDetailsActivity target = this.target;
   // Reading target into a local first and checking it makes a second unbind fail loudly instead
   // of setting fields on nothing.
   if (target == null) throw new IllegalStateException("Bindings already cleared.");
   this.target = null;

   target.tvTitle = null;
   target.imLogo = null;
   target.tvName = null;
   target.tvTime = null;
   target.tvStatus = null;
   target.loanListView = null;
   target.loanDetail = null;
   target.repaymentInfo = null;
   target.tvControl = null;
   target.llOrderInfo = null;
   target.llRepayInfo = null;
   target.repayPlan = null;
   target.tv_next = null;
   target.orderNo = null;

   // Removing the listeners drops the anonymous classes' hold on the activity, since each one
   // captured target.
   view2131755353.setOnClickListener(null);
   view2131755353 = null;
   view2131755356.setOnClickListener(null);
   view2131755356 = null;
   view2131755360.setOnClickListener(null);
   view2131755360 = null;
   view2131755681.setOnClickListener(null);
   view2131755681 = null;
 }
}
