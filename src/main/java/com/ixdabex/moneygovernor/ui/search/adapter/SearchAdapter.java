package com.ixdabex.moneygovernor.ui.search.adapter;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.ui.host.adapter.HomeAdapter;

import java.util.List;

/**
 * Search result rows look like the home market list, so this is HomeAdapter under the search
 * package's name (same constructor, refresh and null-safe count).
 */
public class SearchAdapter extends HomeAdapter {

    public SearchAdapter(Context context, List<MarketListBean.RecordsBean> data) {
        super(context, data);
    }
}
