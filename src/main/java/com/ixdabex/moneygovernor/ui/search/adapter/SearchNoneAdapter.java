/*
 * Shows each SearchNoneItems entry as two adapter rows: a title row at the even position and a
 * 4-column grid of strings at the odd position after it. Row type and the data index are both
 * derived from the adapter position, so the list size times two gives the row count. The nested
 * SearchGridAdapter and the ViewHolders are bound to views through ButterKnife @BindView fields.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.SearchNoneItems;

import java.util.List;

/**
 * 搜索我的未搜索到
 */


public class SearchNoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Each entry feeds two rows, so the position-to-index helpers assume this list does not change
     * size without a notify.
     */
    private List<SearchNoneItems<String>> data;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    public SearchNoneAdapter(Context context, List<SearchNoneItems<String>> data) {
        super();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {

        // Even positions are titles and odd positions are grids; for example, position 0 gives
        // TITLE and position 3 gives CONTENT.
        return (position + 1) % 2 == 1 ? TYPE_TITLE : TYPE_CONTENT;
    }

    public void refresh(int position, List<String> data) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the two defined ones yields null.
        return viewType == TYPE_TITLE ? new TitleViewHolder(layoutInflater.inflate(R.layout.item_search_default_lable, parent, false))
                : viewType == TYPE_CONTENT ? new SearchGridViewHolder(layoutInflater.inflate(R.layout.item_search_default_grid, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // Title and grid rows at positions 2k and 2k+1 both read entry k.
            viewHolder.iconIv.setImageResource(data.get(getRealPosition(position)).getIconRes());
            viewHolder.textView.setText(data.get(getRealPosition(position)).getTitle());
            viewHolder.clearIv.setVisibility(data.get(getRealPosition(position)).isClose() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof SearchGridViewHolder) {
            SearchGridViewHolder gridHolder = (SearchGridViewHolder) holder;
            // A new 4-column grid manager and inner adapter are built on each bind, so a recycled
            // row never keeps another entry's strings.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setAutoMeasureEnabled(true);
            gridHolder.recyclerView.setLayoutManager(layoutManager);
            SearchGridAdapter adapter = new SearchGridAdapter(context, data.get(getRealPosition(position)).getData());
            gridHolder.recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Works out to position / 2. For example, p=2 gives index 1, and (3 % 2) + 1 - 1 = 1; p=3
     * gives index 2, and 0 + 2 - 1 = 1.
     */
    private int getRealPosition(int postion) {

        int index = (postion + 1) / 2;
        return (postion + 1) % 2 + index - 1;
    }

    @Override
    public int getItemCount() {

        // Two rows per entry; an empty list gives zero rows.
        return 2 * data.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_none_icon)
        ImageView iconIv;

        @BindView(R.id.item_search_none_text)
        TextView textView;

        @BindView(R.id.item_search_none_clear)
        ImageView clearIv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SearchGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_none_table)
        RecyclerView recyclerView;

        public SearchGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Flat grid of plain strings; the row count follows the list, so data must not be null.
     */
    static class SearchGridAdapter extends RecyclerView.Adapter<GridItemViewHolder> {

        private Context context;
        private List<String> data;
        private LayoutInflater layoutInflater;

        public SearchGridAdapter(Context context, List<String> data) {
            super();
            this.context = context;
            this.data = data;
            this.layoutInflater = LayoutInflater.from(context);

        }

        /**
         * Replaces the list reference and redraws every cell, since no finer change notice is
         * given.
         */
        public void refresh(List<String> data) {

            this.data = data;

            notifyDataSetChanged();
        }

        @Override
        public GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridItemViewHolder(layoutInflater.inflate(R.layout.item_search_default_grid_inner, parent, false));
        }

        @Override
        public void onBindViewHolder(GridItemViewHolder holder, int position) {
            holder.textView.setText(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Holds the single text cell inflated from the inner grid layout.
     */
    static class GridItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_none_grid_text)
        TextView textView;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
