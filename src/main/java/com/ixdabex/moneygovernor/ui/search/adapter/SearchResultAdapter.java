/*
 * Feeds a RecyclerView one flat list built from a SearchResult: its data items first, then one
 * title row, then its hot product items. getItemViewType picks the row kind from the position
 * alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder maps the position
 * back into the right list through getResultData or getResultHotData. Both lists are read from the
 * SearchResult on every call rather than copied.
 */
package com.ixdabex.moneygovernor.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HotProductItem;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.SearchResult;
import com.ixdabex.moneygovernor.ui.host.adapter.TagAdapter;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Source of both lists; its data list and hot item list must be non-null, since size() is
     * called on each.
     */
    private SearchResult searchResult;
    private LayoutInflater layoutInflater;
    private static final int TYPE_RESULT_DATA = 1;
    private static final int TYPE_RESULT_HOT_DATA = 2;
    private static final int TYPE_RESULT_TITLE = 3;

    public SearchResultAdapter(Context context, SearchResult searchResult) {
        this.context = context;
        this.searchResult = searchResult;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With n data items, positions 0 to n-1 are data, n is the title and anything above is hot
        // data; for n = 3, position 3 is the title and 4 is the first hot item. An empty data list
        // puts the title at position 0.
        if (position == searchResult.getData().size()){
            return TYPE_RESULT_TITLE;
        }else if (position > searchResult.getData().size()){
            return TYPE_RESULT_HOT_DATA;
        }
        return TYPE_RESULT_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Gives null for any type other than the three constants, though getItemViewType only
        // returns those three.
        return viewType == TYPE_RESULT_TITLE ? new TitleViewHolder(layoutInflater.inflate(R.layout.item_search_result_lable, parent, false))
                : viewType == TYPE_RESULT_DATA ? new ResultDataViewHolder(layoutInflater.inflate(R.layout.item_search_result_data, parent, false))
                : viewType == TYPE_RESULT_HOT_DATA ? new ResultHotDataViewHolder(layoutInflater.inflate(R.layout.item_search_result_hot, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            final TitleViewHolder tvh = (TitleViewHolder) holder;
            tvh.titleTv.setText("您也许感兴趣的：");
        } else if (holder instanceof ResultDataViewHolder) {
            final ResultDataViewHolder rdvh = (ResultDataViewHolder) holder;
            // Data rows use the position directly as the index into the data list, which holds
            // because they occupy the positions below its size.
            rdvh.logoIv.setImageBitmap(getResultData(position).getIcon());
            rdvh.titleTv.setText(getResultData(position).getTitle());
            rdvh.people.setText(String.format("%s人", getResultData(position).getPeople()));
            rdvh.tagGv.setAdapter(new TagAdapter(context, getResultData(position).getTags()));
        } else if (holder instanceof ResultHotDataViewHolder) {
            final ResultHotDataViewHolder rhvh = (ResultHotDataViewHolder) holder;
            // Each bind gives the tag grid a new TagAdapter built from the hot item's tags.
            rhvh.tagGv.setAdapter(new TagAdapter(context, getResultHotData(position).getTag()));
        }
    }

    private String parseTagArray(List<MarketPopupBean> tags) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i=0; i<tags.size(); i++){
            stringBuilder.append(tags.get(i));
            if (i != tags.size() -1){
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }

    private HotProductItem getResultHotData(int position) {
        // hot items follow the result data and the title row
        int p = position - searchResult.getData().size();
        // The extra 1 skips the title row: with 3 data items, position 4 gives p = 1 and hot index
        // 0, position 5 gives hot index 1.
        return searchResult.getHotProductItems().get(p-1);
    }

    private SearchResult.Data getResultData(int position) {
        return searchResult.getData().get(position);
    }

    @Override
    public int getItemCount() {
        // The 1 counts the title row, which is present even when both lists are empty; 3 data and
        // 2 hot items give 6 rows.
        return searchResult.getData().size() + searchResult.getHotProductItems().size() + 1;
    }

    /**
     * Holder for the title row; ButterKnife.bind fills titleTv through the matching ViewBinding
     * class.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.search_result_item_title)
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one search-result data row; its four fields are set by the matching ViewBinding
     * class when the constructor calls ButterKnife.bind.
     */
    static class ResultDataViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_data_product_logo)
        ImageView logoIv;
        @BindView(R.id.item_data_product_title)
        TextView titleTv;
        @BindView(R.id.item_data_product_people)
        TextView people;
        @BindView(R.id.item_data_product_tag)
        GridView tagGv;

        public ResultDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for one hot product row, bound the same way with five views.
     */
    static class ResultHotDataViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_hot_product_logo)
        ImageView logoIv;
        @BindView(R.id.item_hot_product_title)
        TextView titleTv;
        @BindView(R.id.item_hot_product_quota)
        TextView quotaTv;
        @BindView(R.id.item_hot_product_rate)
        TextView rateTv;
        @BindView(R.id.item_hot_product_tag)
        GridView tagGv;

        public ResultHotDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
