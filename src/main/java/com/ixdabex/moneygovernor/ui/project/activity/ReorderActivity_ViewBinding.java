/*
 * Finds ReorderActivity's views under a root view, stores them in the activity's fields, and sends
 * clicks on the term field, the back button and the confirm button to onReorderClicks. It keeps
 * the three clickable views so that unbind can remove their listeners and clear the activity's
 * fields. unbind works once; a second call throws because target is already null.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;

public class ReorderActivity_ViewBinding implements Unbinder {
  private ReorderActivity target;

  private View timeRangeView;

  private View backView;

  private View okView;

  @UiThread
  public ReorderActivity_ViewBinding(ReorderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReorderActivity_ViewBinding(final ReorderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.title_tv_name = Utils.findRequiredViewAsType(source, R.id.reorder_title_tv_name, "field 'title_tv_name'", TextView.class);
    target.maxMoney = Utils.findRequiredViewAsType(source, R.id.reOrder_tv_maxMoney, "field 'maxMoney'", TextView.class);
    target.moneyRange = Utils.findRequiredViewAsType(source, R.id.reOrder_ed_moneyRange, "field 'moneyRange'", PriceEditText.class);
    // The term field is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.reOrder_ed_timeRange, "field 'timeRange' and method 'onReorderClicks'");
    target.timeRange = Utils.castView(view, R.id.reOrder_ed_timeRange, "field 'timeRange'", TextView.class);
    timeRangeView = view;
    // DebouncingOnClickListener ignores a click that comes straight after another, so a fast
    // double tap reaches onReorderClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReorderClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reorder_title_im_back, "method 'onReorderClicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReorderClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reOrder_btn_ok, "method 'onReorderClicks'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReorderClicks(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.title_tv_name = null;
    target.maxMoney = null;
    target.moneyRange = null;
    target.timeRange = null;

    // Each stored click view loses its listener, so no click reaches the released activity.
    timeRangeView.setOnClickListener(null);
    timeRangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
