/*
 * Binds the four views of a search-result data row into a ResultDataViewHolder's fields and later
 * releases them. The constructor finds each view by id under the row's root and assigns it to the
 * holder; unbind nulls those fields and the saved target, so a second unbind call fails.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SearchResultAdapter$ResultDataViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.ResultDataViewHolder target;

    @UiThread
    public SearchResultAdapter$ResultDataViewHolder_ViewBinding(SearchResultAdapter.ResultDataViewHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent from the row or
        // the view has another type.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.item_data_product_logo, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_data_product_title, "field 'titleTv'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.item_data_product_people, "field 'people'", TextView.class);
        target.tagGv = Utils.findRequiredViewAsType(source, R.id.item_data_product_tag, "field 'tagGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.ResultDataViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.people = null;
        target.tagGv = null;
    }
}
