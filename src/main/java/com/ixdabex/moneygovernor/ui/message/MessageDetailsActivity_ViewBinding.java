package com.ixdabex.moneygovernor.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * ButterKnife binding: it fills the four TextViews and routes taps on the back area to onClick.
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View viewTitleRelativeBack;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // When bound from the activity, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tvMsgDetailTitle, "field 'tvMsgTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvMsgDetailContent, "field 'tvContent'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tvMsgDetailTime, "field 'tvMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
    viewTitleRelativeBack = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onClick once.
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
    MessageDetailsActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsgTitle = null;
    target.tvContent = null;
    target.tvMsgTime = null;

    // The listener is removed so the back view no longer refers to the activity.
    viewTitleRelativeBack.setOnClickListener(null);
    viewTitleRelativeBack = null;
  }
}
