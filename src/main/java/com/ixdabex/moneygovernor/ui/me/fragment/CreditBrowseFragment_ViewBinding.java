/*
 * Finds CreditBrowseFragment's list and its pull-to-refresh container in the fragment's view and
 * stores them in its fields; unbind() clears both fields and may run only once.
 */
package com.ixdabex.moneygovernor.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds CreditBrowseFragment's views. unbind() clears them once.
 */
public class CreditBrowseFragment_ViewBinding implements Unbinder {
    private CreditBrowseFragment target;

    /**
     * There is no activity form; source must be the fragment's inflated root, since both ids are
     * required in it.
     */
    @UiThread
    public CreditBrowseFragment_ViewBinding(CreditBrowseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditBrowseFragment target = this.target;
        // A second unbind() throws, because target is already null from the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
