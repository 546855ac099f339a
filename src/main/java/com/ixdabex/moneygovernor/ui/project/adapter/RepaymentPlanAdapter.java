/*
 * Builds one row per repayment installment: the period as current over total, a bill status label,
 * the repayment method, and the amount, principal, interest and overdue fee each prefixed with ￥,
 * followed by the success and due times.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.RepaymentPlanBean;

public class RepaymentPlanAdapter extends BaseQuickAdapter<RepaymentPlanBean,BaseViewHolder> {
    private Context context;

    public RepaymentPlanAdapter(Context context) {
        super(R.layout.item_repayment_plan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepaymentPlanBean item) {


        // For periodNo 2 and totalPeriod 12 this shows "第2/12期".
        helper.setText(R.id.repay_plan_time, "第" + item.getPeriodNo() + "/" + item.getTotalPeriod() + "期");
        // Only bill statuses 0 to 3 set a label; any other value leaves whatever text the recycled
        // row last held.
        switch (item.getBillStatus()) {
            case 0:
                helper.setText(R.id.repay_plan_status, "已还款");
                break;
            case 1:
                helper.setText(R.id.repay_plan_status, "未还款");
                break;
            case 2:
                helper.setText(R.id.repay_plan_status, "未出账单");
                break;
            case 3:
                helper.setText(R.id.repay_plan_status, "已逾期");
                break;
        }

        // Only repayType 1 gets the first label; every other value shows the automatic-repayment
        // label.
        helper.setText(R.id.repay_plan_RepaymentMethods, item.getRepayType() == 1 ? "主动还款" : "自动还款");
        // The trailing empty string only forces string concatenation; the amount is shown as it
        // comes, with no number formatting.
        helper.setText(R.id.repay_plan_RepaymentAmount, "￥" + item.getAmount()+"");
        helper.setText(R.id.repay_plan_Principal, "￥" + item.getPrinciple());
        helper.setText(R.id.repay_plan_Interest, "￥" + item.getInterest());
        helper.setText(R.id.repay_plan_OverdueExpenses, "￥" + item.getOverdueFee());
        helper.setText(R.id.repay_plan_SuccessfulRepaymentTime,item.getSuccessTime());
        helper.setText(R.id.repay_plan_ExpirationDate,item.getDueTime());

    }
}
