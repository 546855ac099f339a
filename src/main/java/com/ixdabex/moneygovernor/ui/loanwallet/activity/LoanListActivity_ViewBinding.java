/*
 * Hooks LoanListActivity's recycler view, refresh layout and title text into its fields and sends
 * back-row taps to onClick; unbind() clears the fields and detaches that listener, and only works
 * once.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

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
 * Binds LoanListActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class LoanListActivity_ViewBinding implements Unbinder {
    private LoanListActivity target;

    private View titleRelativeBackView;

    @UiThread
    public LoanListActivity_ViewBinding(LoanListActivity target) {
        // Delegates with the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanListActivity_ViewBinding(final LoanListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is of another type, so a
        // layout change shows up here at bind time instead of later in use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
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
        LoanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind is caught by the check above
        // instead of clearing the fields twice.
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.title_mid_tv = null;

        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
