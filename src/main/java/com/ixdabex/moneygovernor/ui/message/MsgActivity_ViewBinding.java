/*
 * Attaches MsgActivity's view fields to views found by id under a root view, and routes clicks on
 * the title menu, back area and two tab bars to the activity's onClick. The constructor does every
 * lookup at once, and each required lookup throws when its id is absent from the source view.
 * unbind reverses it all: it nulls the activity's fields and detaches the listeners, and it may
 * run only once.
 */
package com.ixdabex.moneygovernor.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; becoming null is what marks the bindings as
   * cleared.
   */
  private MsgActivity target;

  /**
   * The four clickable views are held here so unbind can still detach their listeners, even
   * title_txt_menu, whose field on the target is nulled before that.
   */
  private View titleTxtMenuView;

  private View titleRelativeBackView;

  private View tabBarSystemView;

  private View tabBarHotView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
    // Looked up once and used twice: as the title_txt_menu field and as a click source.
    view = Utils.findRequiredView(source, R.id.title_txt_menu, "field 'title_txt_menu' and method 'onClick'");
    target.title_txt_menu = Utils.castView(view, R.id.title_txt_menu, "field 'title_txt_menu'", TextView.class);
    titleTxtMenuView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSystemMsg = Utils.findRequiredViewAsType(source, R.id.tab_bar_tv_system, "field 'tvSystemMsg'", TextView.class);
    target.viewSystem = Utils.findRequiredView(source, R.id.viewSystem, "field 'viewSystem'");
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tvSystemNum, "field 'tvSystemNum'", TextView.class);
    target.tvHotMsg = Utils.findRequiredViewAsType(source, R.id.tab_bar_tv_hot, "field 'tvHotMsg'", TextView.class);
    target.viewHot = Utils.findRequiredView(source, R.id.viewHot, "field 'viewHot'");
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tvHotNum, "field 'tvHotNum'", TextView.class);
    // The back area and both tab bars have no field on the target; they are looked up only to
    // attach a listener. All four listeners pass the clicked view to the same onClick.
    view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
    titleRelativeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_bar_system, "method 'onClick'");
    tabBarSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_bar_hot, "method 'onClick'");
    tabBarHotView = view;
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
    MsgActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_mid_tv = null;
    target.title_txt_menu = null;
    target.tvSystemMsg = null;
    target.viewSystem = null;
    target.tvSystemNum = null;
    target.tvHotMsg = null;
    target.viewHot = null;
    target.tvHotNum = null;

    // Removing the listeners drops the anonymous listeners' references to the unbound activity.
    titleTxtMenuView.setOnClickListener(null);
    titleTxtMenuView = null;
    titleRelativeBackView.setOnClickListener(null);
    titleRelativeBackView = null;
    tabBarSystemView.setOnClickListener(null);
    tabBarSystemView = null;
    tabBarHotView.setOnClickListener(null);
    tabBarHotView = null;
  }
}
