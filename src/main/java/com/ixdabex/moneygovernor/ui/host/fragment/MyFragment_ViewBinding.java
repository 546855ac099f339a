/*
 * Wires MyFragment to its inflated layout. The constructor looks up each view by id, assigns six
 * of them to the fragment's fields, and gives twelve views a debouncing click listener that passes
 * the tapped view to MyFragment.myClicks. Each clickable view is kept in a private field only so
 * that unbind can remove its listener later. unbind clears the fragment's fields, removes every
 * listener and drops every reference, and it may run only once.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses a null value here to reject a second call.
   */
  private MyFragment target;

  /**
   * Each of these twelve fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131755509;

  private View view2131755510;

  private View view2131755500;

  private View view2131755503;

  private View view2131755504;

  private View view2131755506;

  private View view2131755508;

  private View view2131755511;

  private View view2131755512;

  private View view2131755513;

  private View view2131755514;

  private View view2131755515;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is of the given class before it is
    // assigned.
    target.my_tv_phone = Utils.findRequiredViewAsType(source, R.id.my_tv_phone, "field 'my_tv_phone'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'header'", RelativeLayout.class);
    target.tv_pendingCompletion = Utils.findRequiredViewAsType(source, R.id.my_tv_pendingCompletion, "field 'tv_pendingCompletion'", TextView.class);
    target.tv_pendingRepayment = Utils.findRequiredViewAsType(source, R.id.my_tv_pendingRepayment, "field 'tv_pendingRepayment'", TextView.class);
    target.imAvatars = Utils.findRequiredViewAsType(source, R.id.imAvatars, "field 'imAvatars'", ImageView.class);
    // imMyMsg is both a field and a click target, so it is found once and then cast, and that one
    // view serves both purposes.
    view = Utils.findRequiredView(source, R.id.imMyMsg, "field 'imMyMsg' and method 'myClicks'");
    target.imMyMsg = Utils.castView(view, R.id.imMyMsg, "field 'imMyMsg'", ImageView.class);
    view2131755500 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, and myClicks decides what to open by reading its id.
        target.myClicks(p0);
      }
    });
    // The remaining views are click targets only, so each is found by id without being assigned to
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.my_tv_browse_log, "method 'myClicks'");
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_help_center, "method 'myClicks'");
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_feed_back, "method 'myClicks'");
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_about_us, "method 'myClicks'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_setting, "method 'myClicks'");
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_personal_center, "method 'myClicks'");
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_queryAllOrder, "method 'myClicks'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_im_pendingCompletion, "method 'myClicks'");
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_im_pendingRepayment, "method 'myClicks'");
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_im_alreadyRepayment, "method 'myClicks'");
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShits, "method 'myClicks'");
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a call made later is rejected even though the rest of this
    // method still uses the local copy.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views of a layout it no
    // longer uses.
    target.my_tv_phone = null;
    target.header = null;
    target.tv_pendingCompletion = null;
    target.tv_pendingRepayment = null;
    target.imAvatars = null;
    target.imMyMsg = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // listener that refers back to the fragment.
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
  }
}
