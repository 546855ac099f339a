/*
 * Shows the rows of a fee breakdown, putting each fee's name and amount into the two text views of
 * item_rate_details.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;

public class RateDetailsAdapter extends BaseQuickAdapter<ReferenceFeesBean.FeeDescBean.ListBean,BaseViewHolder> {
    private Context mContext;

    public RateDetailsAdapter(Context context) {
        super(R.layout.item_rate_details);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferenceFeesBean.FeeDescBean.ListBean item) {
        helper.setText(R.id.tvRateName,item.getFee_name());
        // The amount is set as it comes from the bean, with no currency sign or formatting added.
        helper.setText(R.id.tvRateMoney,item.getFee_amount());
    }
}
