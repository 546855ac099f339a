/*
 * Binds the recyclerView field of a SearchNoneAdapter.SearchGridViewHolder to the
 * item_search_none_table view in its row. unbind releases the reference, and it can be called only
 * once.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SearchNoneAdapter$SearchGridViewHolder_ViewBinding implements Unbinder {
  private SearchNoneAdapter.SearchGridViewHolder target;

  @UiThread
  public SearchNoneAdapter$SearchGridViewHolder_ViewBinding(SearchNoneAdapter.SearchGridViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain a RecyclerView with this id, or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_search_none_table, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoneAdapter.SearchGridViewHolder target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
