package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds AnalyzeFragment's views. unbind() clears them once.
 */
public class AnalyzeFragment_ViewBinding implements Unbinder {
    private AnalyzeFragment target;

    @UiThread
    public AnalyzeFragment_ViewBinding(AnalyzeFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.im_analyze_title = Utils.findRequiredViewAsType(source, R.id.im_analyze_title, "field 'im_analyze_title'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalyzeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.im_analyze_title = null;
    }
}
