/*
 * Binds a home-screen repayment row. It always shows the amount due this period, picks the name
 * and logo by loan type, and sets the day count, status tip and their colour from the loan state
 * and the signed day count in times.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanHomeItemBean;
import com.ixdabex.moneygovernor.utils.BankUtil;

/**
 * 列表适配器
 */

public class LoanWalletMainAdapter extends BaseQuickAdapter<LoanHomeItemBean.RecordsBean, BaseViewHolder> {

    public LoanWalletMainAdapter(Context context) {
        super(R.layout.item_home);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanHomeItemBean.RecordsBean item) {

        // This line is set for every row, before any branch, so the amount never keeps a recycled
        // value.
        helper.setText(R.id.tvLoanItemMoney, "本期应还：" + item.getMoney() + "元");
        // Type 0 takes its name from loans_name and its logo from BankUtil.getImage. Types 1 and 2
        // use bank_name and BankUtil.getBankImage. Other types leave the name and logo untouched.
        if (item.getLoans_type() == 0){
            helper.setText(R.id.tvLoanItemName, item.getLoans_name());
            Glide.with(mContext).load(BankUtil.getImage(item.getLoans_name()))
                    .into(((ImageView) helper.getView(R.id.imHomeLogo)));
        }else if (item.getLoans_type() == 1){
            helper.setText(R.id.tvLoanItemName, item.getBank_name());
            Glide.with(mContext).load(BankUtil.getBankImage(item.getBank_name()))
                    .into(((ImageView) helper.getView(R.id.imHomeLogo)));
        }
        else if (item.getLoans_type() == 2){
            helper.setText(R.id.tvLoanItemName, item.getBank_name());
            Glide.with(mContext).load(BankUtil.getBankImage(item.getBank_name()))
                    .into(((ImageView) helper.getView(R.id.imHomeLogo)));
        }
        // State 1 (repaid) shows how many days ago, in green, for either sign of times, and zero
        // reads as today. States other than 0 and 1 leave the time and tip texts and colours as
        // the recycled row had them.
        if (item.getLoans_state()==1){
            if (item.getTimes()<0){
                // The minus sign is removed from the text, so times = -3 shows "3天前" (3 days ago),
                // the same as times = 3 would.
                String replace = String.valueOf(item.getTimes()).replace("-", "");
                helper.setText(R.id.tvLoanItemTime, replace + "天前");
            }else if (item.getTimes()>0){
                helper.setText(R.id.tvLoanItemTime, item.getTimes() + "天前");

            }else {
                helper.setText(R.id.tvLoanItemTime, "今天");

            }
            helper.setText(R.id.tvLoanItemTip, "已还款");
            helper.setTextColor(R.id.tvLoanItemTime, mContext.getResources().getColor(R.color.green));
            helper.setTextColor(R.id.tvLoanItemTip, mContext.getResources().getColor(R.color.green));

        }else if (item.getLoans_state() == 0){
            // For example, times = -5 shows "5天" with the overdue tip "已逾期".
            if (item.getTimes()<0){
                String replace = String.valueOf(item.getTimes()).replace("-", "");
                helper.setText(R.id.tvLoanItemTime, replace + "天");
                helper.setText(R.id.tvLoanItemTip, "已逾期");
                helper.setTextColor(R.id.tvLoanItemTime, mContext.getResources().getColor(R.color.tx_red));
                helper.setTextColor(R.id.tvLoanItemTip, mContext.getResources().getColor(R.color.tx_red));
            }else if (item.getTimes()==0){
                helper.setText(R.id.tvLoanItemTime, "今天扣款");
                helper.setText(R.id.tvLoanItemTip, "未还款");
                helper.setTextColor(R.id.tvLoanItemTime, mContext.getResources().getColor(R.color.tx_red));
                helper.setTextColor(R.id.tvLoanItemTip, mContext.getResources().getColor(R.color.tx_red));
            }else{
                helper.setText(R.id.tvLoanItemTime, item.getTimes() + "天");
                helper.setText(R.id.tvLoanItemTip, "距离还款日");
                helper.setTextColor(R.id.tvLoanItemTime, mContext.getResources().getColor(R.color.orange));
                helper.setTextColor(R.id.tvLoanItemTip, mContext.getResources().getColor(R.color.orange));
            }
        }



    }
}
