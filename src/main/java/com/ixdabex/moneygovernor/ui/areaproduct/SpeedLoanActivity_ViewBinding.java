package com.ixdabex.moneygovernor.ui.areaproduct;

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
 * Binds SpeedLoanActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class SpeedLoanActivity_ViewBinding implements Unbinder {
    private SpeedLoanActivity target;

    private View titleRelativeBackView;

    @UiThread
    public SpeedLoanActivity_ViewBinding(SpeedLoanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedLoanActivity_ViewBinding(final SpeedLoanActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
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
        SpeedLoanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.tvTitle = null;

        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
