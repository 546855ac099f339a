/*
 * Finds the fragment's recycler view under the root view passed in and assigns it to the fragment.
 * There is no one-argument constructor, so the caller must supply the fragment's inflated view. No
 * listeners are attached, so unbind only has the field to null, and it throws if run twice.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds SearchDefaultFragment's views. unbind() clears them once.
 */
public class SearchDefaultFragment_ViewBinding implements Unbinder {
    private SearchDefaultFragment target;

    @UiThread
    public SearchDefaultFragment_ViewBinding(SearchDefaultFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.default_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchDefaultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
