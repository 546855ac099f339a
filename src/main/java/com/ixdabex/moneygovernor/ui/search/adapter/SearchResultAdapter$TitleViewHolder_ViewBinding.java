/*
 * Binds the single text view of the section title row to a TitleViewHolder and clears it on
 * unbind; a second unbind throws because the saved target is nulled the first time.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SearchResultAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.TitleViewHolder target;

    @UiThread
    public SearchResultAdapter$TitleViewHolder_ViewBinding(SearchResultAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no search_result_item_title view or it is not a TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.search_result_item_title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
    }
}
