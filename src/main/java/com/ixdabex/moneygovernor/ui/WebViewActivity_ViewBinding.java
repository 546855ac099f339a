/*
 * Binds WebViewActivity's annotated views and its click handler. The constructor looks up each
 * required view in the source view, which defaults to the window's decor view, casts it and
 * assigns it to the activity field. Clicks on the back arrow, the menu container and the back
 * container all route to webviewOnClickS through debouncing listeners, and the views are kept so
 * unbind can remove those listeners. unbind clears the fields and listeners and throws if it is
 * called a second time.
 */
package com.ixdabex.moneygovernor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private WebViewActivity target;

  private View titleBacksView;

  private View titleRelativeMenuView;

  private View titleRelativeBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backs, "field 'title_backs' and method 'webviewOnClickS'");
    target.title_backs = Utils.castView(view, R.id.title_backs, "field 'title_backs'", ImageView.class);
    titleBacksView = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webviewOnClickS(p0);
      }
    });
    target.imMenu = Utils.findRequiredViewAsType(source, R.id.title_img_menu, "field 'imMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_relative_menu, "field 'rlMenu' and method 'webviewOnClickS'");
    target.rlMenu = Utils.castView(view, R.id.title_relative_menu, "field 'rlMenu'", RelativeLayout.class);
    titleRelativeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webviewOnClickS(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    target.ll_control_errors = Utils.findRequiredViewAsType(source, R.id.ll_control_errors, "field 'll_control_errors'", LinearLayout.class);
    // This view gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'webviewOnClickS'");
    titleRelativeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webviewOnClickS(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.title_backs = null;
    target.imMenu = null;
    target.rlMenu = null;
    target.progressBar = null;
    target.ll_control_errors = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    titleBacksView.setOnClickListener(null);
    titleBacksView = null;
    titleRelativeMenuView.setOnClickListener(null);
    titleRelativeMenuView = null;
    titleRelativeBackView.setOnClickListener(null);
    titleRelativeBackView = null;
  }
}
