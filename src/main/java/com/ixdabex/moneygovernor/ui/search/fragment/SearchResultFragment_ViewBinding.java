/*
 * Finds the fragment's two list views and its no-result layout under the given root view and
 * assigns them to the fragment. The caller passes the fragment's inflated view, since no
 * constructor derives it. Each lookup throws when its id is missing or the view is of another
 * class, so the layout needs all three ids.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds SearchResultFragment's views. unbind() clears them once.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.resultLv = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'resultLv'", ListView.class);
        target.interestLv = Utils.findRequiredViewAsType(source, R.id.lv_interest, "field 'interestLv'", ListView.class);
        target.searchFailure = Utils.findRequiredViewAsType(source, R.id.rl_search_no_result, "field 'searchFailure'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws.
        this.target = null;

        target.resultLv = null;
        target.interestLv = null;
        target.searchFailure = null;
    }
}
