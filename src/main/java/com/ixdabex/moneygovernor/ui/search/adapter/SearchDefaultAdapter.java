/*
 * Renders a mixed list of SearchDefaultItem rows, where TITLE rows show a label, an icon and an
 * optional clear button, and DATA rows hold a nested flow-laid RecyclerView of HotSearchBean
 * names. The click listener given to the constructor is passed to each nested grid adapter, so
 * taps on grid entries reach the caller. refreshData swaps the contents of one nested grid without
 * rebinding the outer row.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.bean.SearchDefaultItem;
import com.ixdabex.moneygovernor.widget.FlowLayoutManager;

import java.util.List;

public class SearchDefaultAdapter extends BaseMultiItemQuickAdapter<SearchDefaultItem, BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public SearchDefaultAdapter(List<SearchDefaultItem> data, BaseQuickAdapter.OnItemClickListener listener) {
        super(data);

        // Maps each item type to its row layout; items must report one of these two types.
        addItemType(SearchDefaultItem.TITLE, R.layout.item_search_default_lable);
        addItemType(SearchDefaultItem.DATA, R.layout.item_search_default_grid);
        this.onItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDefaultItem item) {

        switch (item.getItemType()) {

            case SearchDefaultItem.TITLE:
                //设置标题
                helper.setText(R.id.item_search_none_text, item.getTitle());
                //设置图标
                helper.setImageResource(R.id.item_search_none_icon, item.getIconRes());
                //设置关闭按钮
                helper.setVisible(R.id.item_search_none_clear, item.isClose());
                //注册删除按钮点击事件
                helper.addOnClickListener(R.id.item_search_none_clear);
                break;
            case SearchDefaultItem.DATA:

                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                RecyclerView recyclerView = helper.getView(R.id.item_search_none_table);
                DividerItemDecoration verDivider = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
                verDivider.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_ver_search));

                DividerItemDecoration horDivider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
                horDivider.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_hor_search));


                // Rows are recycled, so the tag marks a RecyclerView that already has its
                // dividers; without it, each rebind would stack another pair of decorations.
                if (recyclerView.getTag(R.id.item_search_none_table) == null) {
                    recyclerView.addItemDecoration(verDivider);
                    recyclerView.addItemDecoration(horDivider);
                    recyclerView.setTag(R.id.item_search_none_table, Boolean.TRUE);
                }
                // A new layout manager and a new inner adapter are created on every bind,
                // replacing whatever the recycled view held.
                recyclerView.setLayoutManager(flowLayoutManager);

                SearchGridAdapter adapter = new SearchGridAdapter(item.getData());
                if (onItemClickListener != null) {
                    adapter.setOnItemClickListener(onItemClickListener);
                }
                recyclerView.setAdapter(adapter);
                break;

        }

    }

    /**
     * getViewByPosition returns null when the row at position is not currently laid out; nothing
     * is refreshed then. The position must point to a DATA row so the view found is the nested
     * RecyclerView.
     */
    public void refreshData(int position, List<HotSearchBean> data) {
        RecyclerView recyclerView = (RecyclerView) getViewByPosition(position, R.id.item_search_none_table);
        if (recyclerView != null) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            adapter.replaceData(data);
        }
    }


    /**
     * As a non-static inner class it reads the outer onItemClickListener, so click positions refer
     * to entries within this grid.
     */
    private class SearchGridAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

        public SearchGridAdapter(@Nullable List<HotSearchBean> data) {
            super(R.layout.item_search_default_grid_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotSearchBean item) {
            helper.setText(R.id.item_search_none_grid_text, item.getProduct_name());
            // The same listener is reassigned on every bind of a grid entry.
            if (onItemClickListener != null) {
                setOnItemClickListener(onItemClickListener);
            }
        }
    }
}
