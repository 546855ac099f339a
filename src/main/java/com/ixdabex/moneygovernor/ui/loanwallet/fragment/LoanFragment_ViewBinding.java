package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds LoanFragment's views and routes its clicks to onClick. unbind() clears them once.
 */
public class LoanFragment_ViewBinding implements Unbinder {
    private LoanFragment target;

    private View ivHomeMenuView;

    @UiThread
    public LoanFragment_ViewBinding(final LoanFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.im_bar_title = Utils.findRequiredViewAsType(source, R.id.im_bar_title, "field 'im_bar_title'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_menu, "field 'iv_home_menu' and method 'onClick'");
        target.iv_home_menu = Utils.castView(view, R.id.iv_home_menu, "field 'iv_home_menu'", ImageView.class);
        ivHomeMenuView = view;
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
        LoanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.im_bar_title = null;
        target.iv_home_menu = null;

        ivHomeMenuView.setOnClickListener(null);
        ivHomeMenuView = null;
    }
}
