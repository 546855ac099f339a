/*
 * Pairs a presenter requesting a plan by user id and order number with a view receiving a list of
 * RepaymentPlanBean or a String message.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import com.ixdabex.moneygovernor.bean.RepaymentPlanBean;

import java.util.List;

/**
 * 还款计划
 */
public interface IRepaymentPlanContract {

    interface RepaymentPlanPresenter {
        void postRepaymentPlan(String user_id, String order_no);
    }

    interface RepaymentPlanView {
        void onRepaymentPlanSuccess(List<RepaymentPlanBean> dataList);

        void onRepaymentPlanFail(String msg);
    }
}
