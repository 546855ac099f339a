/*
 * Fills each row of the credit-card browse-history list with bank name, last-update time, a query
 * button and the card image. It reuses the product history's row layout. Unlike the product list,
 * it sets the button text itself. A credit_card_status of 0 greys the row, while any other value
 * shows normal colors. Button taps go to the adapter's child-click callback.
 */
package com.ixdabex.moneygovernor.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BrowseCreditBean;
import com.ixdabex.moneygovernor.utils.DateUtils;

/**
 * 信用卡浏览记录
 */
public class CreditBrowseLogAdapter extends BaseQuickAdapter<BrowseCreditBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    /**
     * No list is passed, so the adapter starts empty until data is supplied to it.
     */
    public CreditBrowseLogAdapter(Context context) {
        super(R.layout.item_browse_log);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseCreditBean.RecordsBean item) {
        helper.setText(R.id.item_browse_log_title, item.getBank_name());
        // Whether the date is shown depends on update_time being 0, and the date printed is
        // update_time.
        helper.setText(R.id.item_browse_log_time,
                item.getUpdate_time() == 0 ?
                "最近访问时间:" :
                "最近访问时间:" + DateUtils.getDateMonthOfDay(item.getUpdate_time()));
        // Replaces whatever button text the shared row layout defines.
        helper.setText(R.id.item_queryBrowse_log_goto, "查询办卡结果");
        helper.addOnClickListener(R.id.item_queryBrowse_log_goto);
        // Every color and background is set in both branches because recycled rows would otherwise
        // keep the previous item's style.
        if (item.getCredit_card_status() == 0) {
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
        // The icon_item image is shown while the card image loads and also if loading fails.
        Glide.with(mContext).load(item.getCredit_card_url()).error(R.mipmap.icon_item)
                .placeholder(R.mipmap.icon_item).into((ImageView) helper.getView(R.id.item_browse_log_image));
    }
}
