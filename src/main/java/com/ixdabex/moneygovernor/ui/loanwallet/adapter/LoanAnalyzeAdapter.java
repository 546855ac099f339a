/*
 * Binds each loan-analysis row. The loan type picks the row's name and logo source. Money is then
 * shown as a percentage of moneys, as text and on a progress bar, along with the raw amount.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.utils.BankUtil;
import com.ixdabex.moneygovernor.utils.DoubleUtil;

import java.math.BigDecimal;

/**
 * 列表适配器
 */

public class LoanAnalyzeAdapter extends BaseQuickAdapter<LoanAnalyzeBean.Lists1Bean, BaseViewHolder> {

    public LoanAnalyzeAdapter(Context context) {
        super(R.layout.item_analyze);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanAnalyzeBean.Lists1Bean item) {
        // Type 0 uses the loan name and BankUtil.getImage. Types 1 and 2 use the bank name and
        // BankUtil.getBankImage. Any other type leaves the name and logo as the recycled row had
        // them.
        if (item.getLoans_type() == 0){
            helper.setText(R.id.tvAnalyzeName, item.getLoans_name());
            Glide.with(mContext).load(BankUtil.getImage(item.getLoans_name()))
                    .into(((ImageView) helper.getView(R.id.imAnalyzeLogo)));
        }else if (item.getLoans_type() == 1){
            helper.setText(R.id.tvAnalyzeName, item.getBank_name());
            Glide.with(mContext).load(BankUtil.getBankImage(item.getBank_name()))
                    .into(((ImageView) helper.getView(R.id.imAnalyzeLogo)));
        }
        else if (item.getLoans_type() == 2){
            helper.setText(R.id.tvAnalyzeName, item.getBank_name());
            Glide.with(mContext).load(BankUtil.getBankImage(item.getBank_name()))
                    .into(((ImageView) helper.getView(R.id.imAnalyzeLogo)));
        }


        // A divisor that parses to zero is excluded. When this check fails, progress and
        // amount keep the recycled row's values.
        if (!TextUtils.isEmpty(item.getMoney()) && !TextUtils.isEmpty(item.getMoneys()) && !item.getMoneys().equals("0")) {
            double money = Double.valueOf(item.getMoney());
            double moneys = Double.valueOf(item.getMoneys());
            if (moneys == 0) {
                return;
            }

            // Example: money "300" and moneys "1200" give 300 / 1200 * 100 = 25.0. That value is
            // rounded half-up to two places for the label.
            double percent = money / moneys * 100;

            helper.setText(R.id.tvAnalyzeProgress, DoubleUtil.round(percent, 2, BigDecimal.ROUND_HALF_UP) + "%");
            // The bar takes a whole number, so the same percent is rounded half-up to zero places.
            // For example, 33.5 becomes 34.
            int rounds = DoubleUtil.rounds(percent, 0, BigDecimal.ROUND_HALF_UP);

            helper.setProgress(R.id.progressBar, rounds);
            // The amount shows the original money string, not the parsed double, followed by the
            // yuan unit.
            helper.setText(R.id.tvAnalyzeMoney, item.getMoney() + "元");

        }

    }
}
