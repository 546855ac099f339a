/*
 * Binds a loan name row, with the text taken from getName and the logo loaded by Glide from
 * getImage.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanName;

/**
 * 列表适配器
 */

public class LoanNameListAdapter extends BaseQuickAdapter<LoanName, BaseViewHolder> {

    public LoanNameListAdapter(Context context) {
        super(R.layout.item_loan_name);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanName item) {
        helper.setText(R.id.tvLoanListName, item.getName());
        // The image value goes straight to Glide, with no lookup through BankUtil as the other
        // adapters do.
        Glide.with(mContext).load(item.getImage())
                .into((ImageView) helper.getView(R.id.imLoanListLogo));
    }
}
