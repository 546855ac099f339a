/*
 * Binds the activity's layout: each required view is looked up in the source view, cast into the
 * activity's fields, and given a click listener. Five views route clicks to
 * idCardAuthenticationOnClicks and the back view routes to idBack, each through
 * DebouncingOnClickListener, which filters rapid repeat clicks. The clickable views are kept in
 * fields so that unbind can remove their listeners and release both the views and the activity.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class IDCardAuthenticationActivity_ViewBinding implements Unbinder {
  private IDCardAuthenticationActivity target;

  private View positiveView;
  private View otherSideView;
  private View holdView;
  private View backView;
  private View goToAuthenticationView;
  private View submitAuthenticationView;

  @UiThread
  public IDCardAuthenticationActivity_ViewBinding(IDCardAuthenticationActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardAuthenticationActivity_ViewBinding(final IDCardAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing or of the
    // wrong type.
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    // One lookup serves both the field and its click handler, so positive and its listener share
    // the same view.
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'positive' and method 'idCardAuthenticationOnClicks'");
    target.positive = Utils.castView(view, R.id.id_card_positive, "field 'positive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardAuthenticationOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_otherSide, "field 'otherSide' and method 'idCardAuthenticationOnClicks'");
    target.otherSide = Utils.castView(view, R.id.id_card_otherSide, "field 'otherSide'", ImageView.class);
    otherSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardAuthenticationOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_hold, "field 'hold' and method 'idCardAuthenticationOnClicks'");
    target.hold = Utils.castView(view, R.id.id_card_hold, "field 'hold'", ImageView.class);
    holdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardAuthenticationOnClicks(p0);
      }
    });
    target.isFace = Utils.findRequiredViewAsType(source, R.id.id_card_isFace, "field 'isFace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'idBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idBack();
      }
    });
    // This view and the submit view only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.id_card_goToAuthentication, "method 'idCardAuthenticationOnClicks'");
    goToAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardAuthenticationOnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_submitAuthentication, "method 'idCardAuthenticationOnClicks'");
    submitAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardAuthenticationOnClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // twice.
    IDCardAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.positive = null;
    target.otherSide = null;
    target.hold = null;
    target.isFace = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    positiveView.setOnClickListener(null);
    positiveView = null;
    otherSideView.setOnClickListener(null);
    otherSideView = null;
    holdView.setOnClickListener(null);
    holdView = null;
    backView.setOnClickListener(null);
    backView = null;
    goToAuthenticationView.setOnClickListener(null);
    goToAuthenticationView = null;
    submitAuthenticationView.setOnClickListener(null);
    submitAuthenticationView = null;
  }
}
