/*
 * Fills each row of the browse-history list from one record: product name, last-visit time, a
 * go-to button and the product logo. Rows whose upStatus is 1 are drawn in grey, and every other
 * value uses the normal colors. Taps on the go-to button are reported through the adapter's
 * child-click callback rather than handled here.
 */
package com.ixdabex.moneygovernor.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BrowseLogBean;
import com.ixdabex.moneygovernor.utils.DateUtils;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowseLogAdapter extends BaseQuickAdapter<BrowseLogBean.Records, BaseViewHolder> {

    private Context mContext;

    /**
     * Every row uses the item_browse_log layout, and datas becomes the initial list.
     */
    public BrowseLogAdapter(Context context, List<BrowseLogBean.Records> datas) {
        super(R.layout.item_browse_log, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseLogBean.Records item) {
        helper.setText(R.id.item_browse_log_title, item.getProduct_name());
        // A create_time of 0 shows only the label, with no date after it.
        helper.setText(R.id.item_browse_log_time,
                item.getCreate_time() == 0 ?
                "最近访问时间:" :
                "最近访问时间:" + DateUtils.getDateMonthOfDay(item.getCreate_time()));
        helper.addOnClickListener(R.id.item_queryBrowse_log_goto);
        // Both branches set every color and the button background because rows are reused; setting
        // them in only one branch would let a recycled row keep another item's look.
        if (item.getUpStatus() == 1) {
            helper.setTextColor(R.id.item_browse_log_title, mContext.getResources().getColor(R.color.colorTextGary));
            helper.setTextColor(R.id.item_browse_log_time, mContext.getResources().getColor(R.color.colorTextGary));
            helper.setTextColor(R.id.item_queryBrowse_log_goto, mContext.getResources().getColor(R.color.colorTextGary));
            helper.getView(R.id.item_queryBrowse_log_goto).setBackgroundResource(R.drawable.bg_tag_button_rounded);
        } else {
            helper.setTextColor(R.id.item_browse_log_title, mContext.getResources().getColor(R.color.text_black));
            helper.setTextColor(R.id.item_browse_log_time, mContext.getResources().getColor(R.color.colorTextDeepGray));
            helper.setTextColor(R.id.item_queryBrowse_log_goto, mContext.getResources().getColor(R.color.blue_43b0f5));
            helper.getView(R.id.item_queryBrowse_log_goto).setBackgroundResource(R.drawable.shape_product_info_button);
        }
        // The icon_item image is shown while the logo loads and also if loading fails.
        Glide.with(mContext).load(item.getProduct_logo()).error(R.mipmap.icon_item)
                .placeholder(R.mipmap.icon_item).into((ImageView) helper.getView(R.id.item_browse_log_image));
    }
}
