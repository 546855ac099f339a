/*
 * Looks up MarketFragment's list, title, back, menu and refresh views in the given root, stores
 * them in the fragment's fields and wires the menu row to the fragment's onClick. unbind()
 * reverses this: it clears those fields and removes the menu listener, so the views stop referring
 * back to the fragment.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds MarketFragment's views and routes its clicks to onClick. unbind() clears them once.
 */
public class MarketFragment_ViewBinding implements Unbinder {
    private MarketFragment target;

    private View titleRelativeMenuView;

    /**
     * There is no single-argument form here, so the caller passes the fragment's inflated root as
     * source. Each lookup throws if its id is missing or the view has the wrong type.
     */
    @UiThread
    public MarketFragment_ViewBinding(final MarketFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.title_relative_backs, "field 'back'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_relative_menu, "field 'rlMenu' and method 'onClick'");
        target.rlMenu = Utils.castView(view, R.id.title_relative_menu, "field 'rlMenu'", RelativeLayout.class);
        titleRelativeMenuView = view;
        // The debouncing listener drops a second click that arrives before the main thread has run
        // its pending reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imMenu = Utils.findRequiredViewAsType(source, R.id.title_img_menu, "field 'imMenu'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFragment target = this.target;
        // Clearing target first makes a second unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTitle = null;
        target.back = null;
        target.rlMenu = null;
        target.imMenu = null;
        target.mRefreshLayout = null;

        titleRelativeMenuView.setOnClickListener(null);
        titleRelativeMenuView = null;
    }
}
