/*
 * Binds the five views of a hot-product row into a ResultHotDataViewHolder and later releases
 * them. The constructor looks up each view by its item_hot_product id under the row root and
 * stores it in the holder's matching field; unbind nulls the same five fields and the saved
 * target, and throws if called a second time.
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

public class SearchResultAdapter$ResultHotDataViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.ResultHotDataViewHolder target;

    @UiThread
    public SearchResultAdapter$ResultHotDataViewHolder_ViewBinding(SearchResultAdapter.ResultHotDataViewHolder target,
                                                                   View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so the row layout must
        // hold all five ids.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.item_hot_product_logo, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_hot_product_title, "field 'titleTv'", TextView.class);
        target.quotaTv = Utils.findRequiredViewAsType(source, R.id.item_hot_product_quota, "field 'quotaTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.item_hot_product_rate, "field 'rateTv'", TextView.class);
        target.tagGv = Utils.findRequiredViewAsType(source, R.id.item_hot_product_tag, "field 'tagGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.ResultHotDataViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call hits the check above.
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.quotaTv = null;
        target.rateTv = null;
        target.tagGv = null;
    }
}
