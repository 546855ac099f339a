/*
 * Binds eight HomeFragment fields to views in its layout and sets three click listeners: the
 * search label and city row call toSearch, and the message row calls onClick. rlCity and rlHomeMsg
 * are only click targets and are not stored on the fragment, so the binding holds all three
 * clicked views itself. unbind uses those references to clear the listeners, and a second unbind
 * throws IllegalStateException.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.TabBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchLabelView;
  private View rlCityView;
  private View rlHomeMsgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // searchLabel is both a field and a click target, so one lookup fills the field, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.search_label, "field 'searchLabel' and method 'toSearch'");
    target.searchLabel = Utils.castView(view, R.id.search_label, "field 'searchLabel'", FrameLayout.class);
    searchLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a missing view, or one of the wrong
    // class, fails with an error naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'listView'", ListView.class);
    target.home_top = Utils.findRequiredViewAsType(source, R.id.home_top, "field 'home_top'", RelativeLayout.class);
    target.floatTabBar = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'floatTabBar'", TabBar.class);
    target.imMessage = Utils.findRequiredViewAsType(source, R.id.imMessage, "field 'imMessage'", ImageView.class);
    // The view with id refreshLayout must be of a type assignable to RefreshLayout, or the cast
    // fails here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.rl_search_no_data, "field 'noData'", RelativeLayout.class);
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tvHomeCity, "field 'tvHomeCity'", TextView.class);
    // The city row shares the toSearch handler with the search label; the clicked view is passed
    // in, so toSearch can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'toSearch'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
    // The message row is bound for its click only, and no field on the fragment points to it.
    view = Utils.findRequiredView(source, R.id.rlHomeMsg, "method 'onClick'");
    rlHomeMsgView = view;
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
    HomeFragment target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLabel = null;
    target.listView = null;
    target.home_top = null;
    target.floatTabBar = null;
    target.imMessage = null;
    target.mRefreshLayout = null;
    target.noData = null;
    target.tvHomeCity = null;

    // Each anonymous listener captures the fragment, so it is removed to keep the views from
    // holding the fragment after unbind.
    searchLabelView.setOnClickListener(null);
    searchLabelView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlHomeMsgView.setOnClickListener(null);
    rlHomeMsgView = null;
  }
}
