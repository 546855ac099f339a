/*
 * Looks up the repayment plan screen's title text, recycler view and refresh layout in a root view
 * and assigns them to the activity. The back area is wired to onRepaymentPlanClicks, not onClick,
 * so the activity must keep a method of that name that takes a View. Any missing id or wrong class
 * throws during construction, with a message naming the field or method.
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
 * Binds RepaymentPlanActivity's views and routes its clicks to onRepaymentPlanClicks. unbind()
 * clears them once.
 */
public class RepaymentPlanActivity_ViewBinding implements Unbinder {
    private RepaymentPlanActivity target;

    private View titleRelativeBackView;

    @UiThread
    public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepaymentPlanActivity_ViewBinding(final RepaymentPlanActivity target, View source) {
        this.target = target;

        View view;
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The description string goes into the exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onRepaymentPlanClicks'");
        titleRelativeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepaymentPlanClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than run again.
        this.target = null;

        target.title_mid_tv = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
