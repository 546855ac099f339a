/*
 * Binds the textView field of a SearchNoneAdapter.GridItemViewHolder to the
 * item_search_none_grid_text view inside its row, and clears that field again on unbind.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SearchNoneAdapter$GridItemViewHolder_ViewBinding implements Unbinder {
  private SearchNoneAdapter.GridItemViewHolder target;

  @UiThread
  public SearchNoneAdapter$GridItemViewHolder_ViewBinding(SearchNoneAdapter.GridItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_search_none_grid_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoneAdapter.GridItemViewHolder target = this.target;
    // A second unbind fails because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
