/*
 * Adapts market records to the rows of a BaseQuickAdapter list using the item_market layout. For
 * each record, convert writes the product name, the price range, the yearly rate, the logo loaded
 * with Glide, and up to three feature tags split from a comma-separated string. Each tag slot's
 * visibility is set explicitly on every bind because the library recycles row views between
 * records.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.utils.Utils;

import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<MarketListBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public MarketAdapter(Context context, List<MarketListBean.RecordsBean> data) {
        // The layout id and the data list go to the base adapter, which creates the holders and
        // calls convert for each position.
        super(R.layout.item_market, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.RecordsBean item) {
        // A null record leaves the row untouched, so a recycled view keeps whatever the previous
        // record wrote.
        if (item != null) {
            helper.setText(R.id.tvMarketItemName, item.getProduct_name() == null ? "" : item.getProduct_name());
            // Unlike the home list, the range here has no currency suffix; for example min and max
            // go through Utils.changePrice and are joined as "min-max".
            helper.setText(R.id.tvMarketItemPerson, Utils.changePrice(item.getMin_limit()) + "-" + Utils.changePrice(item.getMax_limit()));
            helper.setText(R.id.tvMarketRate, TextUtils.isEmpty(item.getRate_of_year()) ? "" : item.getRate_of_year());
            Glide.with(mContext).load(item.getProduct_logo())
                    .error(R.mipmap.icon_item)
                    .placeholder(R.mipmap.icon_item)
                    .into((ImageView) helper.getView(R.id.imMarketHeader));
            if (TextUtils.isEmpty(item.getProduct_feature())) {
                helper.getView(R.id.llMarketListTag).setVisibility(View.GONE);
            }else {
                // a recycled row may have had the tag bar hidden
                helper.getView(R.id.llMarketListTag).setVisibility(View.VISIBLE);
                // split drops trailing empty strings, so "a,b," gives two tags and "," gives none;
                // with more than three tags, those beyond the third are ignored.
                String[] tags = item.getProduct_feature().split(",");
                if (tags.length > 2) {
                    helper.setText(R.id.tvMarketListTag1, tags[0]);
                    helper.setText(R.id.tvMarketListTag2, tags[1]);
                    helper.setText(R.id.tvMarketListTag3, tags[2]);
                    helper.getView(R.id.tvMarketListTag1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvMarketListTag2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvMarketListTag3).setVisibility(View.VISIBLE);
                } else if (tags.length > 1) {
                    helper.setText(R.id.tvMarketListTag1, tags[0]);
                    helper.setText(R.id.tvMarketListTag2, tags[1]);
                    helper.getView(R.id.tvMarketListTag1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvMarketListTag2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
                } else if (tags.length > 0) {
                    helper.getView(R.id.tvMarketListTag1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvMarketListTag2).setVisibility(View.GONE);
                    helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
                    helper.setText(R.id.tvMarketListTag1, tags[0]);
                } else {
                    helper.getView(R.id.tvMarketListTag1).setVisibility(View.GONE);
                    helper.getView(R.id.tvMarketListTag2).setVisibility(View.GONE);
                    helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
                }
            }
        }
    }
}
