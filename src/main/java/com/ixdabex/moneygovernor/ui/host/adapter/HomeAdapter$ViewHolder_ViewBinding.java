/*
 * Binds the views of a HomeAdapter row holder for ButterKnife: the constructor looks up each view
 * by id in the row's root view, casts it to the field's type and assigns it directly to the
 * holder's field, and unbind sets those fields back to null. Because assignment is direct, the
 * holder's fields must stay non-private.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public final class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type, so every id here must exist in the row layout.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.imMarketHeader, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvMarketItemName, "field 'titleTv'", TextView.class);
    target.quotaTv = Utils.findRequiredViewAsType(source, R.id.tvMarketItemPerson, "field 'quotaTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.tvMarketRate, "field 'rateTv'", TextView.class);
    target.llMarketListTag = Utils.findRequiredViewAsType(source, R.id.llMarketListTag, "field 'llMarketListTag'", LinearLayout.class);
    target.tvMarketListTag1 = Utils.findRequiredViewAsType(source, R.id.tvMarketListTag1, "field 'tvMarketListTag1'", TextView.class);
    target.tvMarketListTag2 = Utils.findRequiredViewAsType(source, R.id.tvMarketListTag2, "field 'tvMarketListTag2'", TextView.class);
    target.tvMarketListTag3 = Utils.findRequiredViewAsType(source, R.id.tvMarketListTag3, "field 'tvMarketListTag3'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // Calling unbind a second time is an error; clearing target first is what lets that repeat be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.quotaTv = null;
    target.rateTv = null;
    target.llMarketListTag = null;
    target.tvMarketListTag1 = null;
    target.tvMarketListTag2 = null;
    target.tvMarketListTag3 = null;
  }
}
