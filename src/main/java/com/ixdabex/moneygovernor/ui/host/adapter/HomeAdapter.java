/*
 * Adapts a list of market records to a ListView of product rows. getView reuses recycled row views
 * through a ViewHolder kept in the view tag, loads the product logo with Glide, and writes name,
 * quota range, yearly rate and up to three feature tags into the row. refresh swaps in a new list
 * and asks the list view to redraw, and a null list is shown as empty.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.utils.Utils;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MarketListBean.RecordsBean> data;

    public HomeAdapter(Context context, List<MarketListBean.RecordsBean> data) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // Because a null list reports zero rows, the list view never calls getItem or getView
        // while data is null.
        return data == null ? 0 : data.size() ;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when refresh replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and bound only when there is nothing to recycle; otherwise the
        // holder saved in the tag is reused, so every field below must be set on each call to
        // clear values left by an earlier row.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_market, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(data.get(position).getProduct_logo())
                .placeholder(R.mipmap.icon_item)
                .error(R.mipmap.icon_item)
                .into(viewHolder.logoIv);
        viewHolder.titleTv.setText(data.get(position).getProduct_name());
        // Both limits go through Utils.changePrice and are joined with "-" and the 元 suffix.
        viewHolder.quotaTv.setText(Utils.changePrice(data.get(position).getMin_limit()) + "-" + Utils.changePrice(data.get(position).getMax_limit()) + "元");
        viewHolder.rateTv.setText(TextUtils.isEmpty(data.get(position).getRate_of_year()) ? "" : data.get(position).getRate_of_year());
        if (TextUtils.isEmpty(data.get(position).getProduct_feature())) {
            viewHolder.llMarketListTag.setVisibility(View.GONE);
        }else {
            // a recycled row may have had the tag bar hidden
            viewHolder.llMarketListTag.setVisibility(View.VISIBLE);
            // split drops trailing empty strings, so a feature string like "," yields zero tags
            // and reaches the last branch, while "a,b,c,d" has four tags and only the first three
            // are shown.
            String[] tags = data.get(position).getProduct_feature().split(",");
            if (tags.length > 2) {
                viewHolder.tvMarketListTag1.setText(tags[0]);
                viewHolder.tvMarketListTag2.setText(tags[1]);
                viewHolder.tvMarketListTag3.setText(tags[2]);
                viewHolder.tvMarketListTag1.setVisibility(View.VISIBLE);
                viewHolder.tvMarketListTag2.setVisibility(View.VISIBLE);
                viewHolder.tvMarketListTag3.setVisibility(View.VISIBLE);
            } else if (tags.length > 1) {
                viewHolder.tvMarketListTag1.setText(tags[0]);
                viewHolder.tvMarketListTag2.setText(tags[1]);
                viewHolder.tvMarketListTag1.setVisibility(View.VISIBLE);
                viewHolder.tvMarketListTag2.setVisibility(View.VISIBLE);
                viewHolder.tvMarketListTag3.setVisibility(View.GONE);
            } else if (tags.length > 0) {
                viewHolder.tvMarketListTag1.setVisibility(View.VISIBLE);
                viewHolder.tvMarketListTag3.setVisibility(View.GONE);
                viewHolder.tvMarketListTag2.setVisibility(View.GONE);
                viewHolder.tvMarketListTag1.setText(tags[0]);
            } else {
                viewHolder.tvMarketListTag1.setVisibility(View.GONE);
                viewHolder.tvMarketListTag2.setVisibility(View.GONE);
                viewHolder.tvMarketListTag3.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class, which assigns
     * them directly, so they must not be private.
     */
    static final class ViewHolder {
        @BindView(R.id.imMarketHeader)
        ImageView logoIv;

        @BindView(R.id.tvMarketItemName)
        TextView titleTv;

        @BindView(R.id.tvMarketItemPerson)
        TextView quotaTv;

        @BindView(R.id.tvMarketRate)
        TextView rateTv;

        @BindView(R.id.llMarketListTag)
        LinearLayout llMarketListTag;

        @BindView(R.id.tvMarketListTag1)
        TextView tvMarketListTag1;

        @BindView(R.id.tvMarketListTag2)
        TextView tvMarketListTag2;

        @BindView(R.id.tvMarketListTag3)
        TextView tvMarketListTag3;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The given list is stored as is, not copied, and notifyDataSetChanged makes the list view
     * call getView again for the visible rows; passing null shows an empty list.
     */
    public void refresh(List<MarketListBean.RecordsBean> list) {
        data = list;
        notifyDataSetChanged();
    }

}
