/*
 * Looks up the order list screen's title text, refresh layout and recycler view in a root view and
 * stores them in the activity's fields, then hooks the back area to the activity's onClick through
 * a debouncing listener. Each lookup throws an exception naming the field when the id is missing
 * or the view has the wrong class, so the layout must hold all four ids. The binding keeps the
 * target and the clickable view so that unbind can later undo both.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds OrderListActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private OrderListActivity target;

    private View titleRelativeBackView;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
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
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;

        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
