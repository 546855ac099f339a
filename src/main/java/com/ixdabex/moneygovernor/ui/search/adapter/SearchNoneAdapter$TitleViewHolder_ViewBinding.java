/*
 * Binds the icon, text and clear views of a SearchNoneAdapter.TitleViewHolder to their ids in the
 * title row layout, and nulls all three on unbind. Each lookup is required, so a missing or
 * mistyped view fails at bind time.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class SearchNoneAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private SearchNoneAdapter.TitleViewHolder target;

  @UiThread
  public SearchNoneAdapter$TitleViewHolder_ViewBinding(SearchNoneAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.item_search_none_icon, "field 'iconIv'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_search_none_text, "field 'textView'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.item_search_none_clear, "field 'clearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoneAdapter.TitleViewHolder target = this.target;
    // Guards against a double unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.textView = null;
    target.clearIv = null;
  }
}
