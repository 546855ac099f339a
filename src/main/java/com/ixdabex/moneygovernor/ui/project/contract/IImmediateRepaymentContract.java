/*
 * Pairs a presenter of four requests with a view that has a success and a fail method for each.
 * Every request is keyed by user id and order number, and three of them also by period number.
 * Fail methods get a String message instead of an ApiException.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import com.ixdabex.moneygovernor.bean.ImmediateRepaymenBean;
import com.ixdabex.moneygovernor.bean.RepayBean;

/**
 * 立即还款
 */
public interface IImmediateRepaymentContract {

    interface ImmediatePresenter {
        void postQueryBbillingDetails(String user_id, String order_no);

        void postApplyforRepayment(String user_id, String order_no, String period_no);

        void postbillingDetailsSmsCode(String user_id, String order_no, String period_no);

        void postApplyForSms(String user_id, String order_no, String period_no, String sms_code);
    }

    interface ImmediateView {
        void onQueryBbillingDetailsSuccess(ImmediateRepaymenBean data);

        void onQueryBbillingDetailsFail(String msg);

        void onApplyforRepaymentSuccess(RepayBean data);

        void onApplyforRepaymentFail(String msg);

        /**
         * The two SMS-related success callbacks carry no data.
         */
        void onBillingDetailsSmsCodeSuccess();

        void onBillingDetailsSmsCodeFail(String msg);

        void onApplyForSmsSuccess();

        void onApplyForSmsFail(String msg);
    }
}
