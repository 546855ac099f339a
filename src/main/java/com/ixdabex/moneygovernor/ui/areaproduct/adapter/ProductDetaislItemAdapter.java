/*
 * Renders an area product's details as a list whose rows are either a section title (type 1) or a
 * nested RecyclerView of info lines (type 2); the row type comes from each ListAllBean's item
 * type. Type 2 rows get a new vertical LinearLayoutManager and a new ItemInfoAdapter over that
 * bean's lists on every bind. ItemInfoAdapter shows each entry as key, colon and value, or the
 * value alone when the key is empty.
 */
package com.ixdabex.moneygovernor.ui.areaproduct.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AreaProductDetailsBean;

import java.util.List;

public class ProductDetaislItemAdapter extends BaseMultiItemQuickAdapter<AreaProductDetailsBean.ListAllBean,BaseViewHolder> {
    /**
     * Kept only to build the nested lists' layout managers.
     */
    private Context mContext;

    public ProductDetaislItemAdapter(Context context,List<AreaProductDetailsBean.ListAllBean> data) {
        super(data);
        mContext = context;
        // 1: section title, 2: nested list of info rows
        addItemType(1, R.layout.item_product_details_title);
        addItemType(2, R.layout.item_product_details_info_recyclerview);
    }


    @Override
    protected void convert(BaseViewHolder helper, AreaProductDetailsBean.ListAllBean item) {
        // Item types other than 1 and 2 leave the row unbound.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tvPTitle,item.getTitle());
                break;
            case 2:
                // Row views are recycled across beans, so a new manager and adapter are attached
                // on every bind to show the bound bean's entries rather than those of an earlier
                // one.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                RecyclerView recyclerView = helper.getView(R.id.item_screen_info_table);
                recyclerView.setLayoutManager(manager);
                ItemInfoAdapter adapter = new ItemInfoAdapter(item.getLists());
                recyclerView.setAdapter(adapter);
                break;
        }
    }

    private class ItemInfoAdapter extends BaseQuickAdapter<AreaProductDetailsBean.ListAllBean.ListsBean,BaseViewHolder> {
        public ItemInfoAdapter(@Nullable List<AreaProductDetailsBean.ListAllBean.ListsBean> data) {
            super(R.layout.item_product_details_info, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, AreaProductDetailsBean.ListAllBean.ListsBean item) {
            // TextUtils.isEmpty treats null and empty the same; key "Rate" with value "5%" shows
            // "Rate:5%", while a null key shows just "5%".
            if (TextUtils.isEmpty(item.getKey())){
                helper.setText(R.id.tvInfoTitle,item.getValue());
            } else {
                helper.setText(R.id.tvInfoTitle,item.getKey()+":"+item.getValue());
            }
        }
    }
}
