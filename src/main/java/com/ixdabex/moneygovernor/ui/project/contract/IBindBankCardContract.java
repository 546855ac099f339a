/*
 * Declares the bank card binding contract as a pair. The presenter's five requests take user id
 * and order number strings. The view's callbacks receive a BindBankCardBean, a BankListBean, a
 * String or an ApiException. Request methods return void, so the contract delivers results through
 * the view's methods.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.BindBankCardBean;

import me.melrenor.quickcore.util.ApiException;

/**
 * 绑定银行卡
 */
public interface IBindBankCardContract {

    interface BindBankPresenter {
        /**
         * Eight separate strings in a fixed order; callers must match positions, since the
         * compiler cannot catch swapped values.
         */
        void postBankInfo(String user_id, String order_no, String cardholder_name, String bank_card_no,
                          String bank_name, String bank_code, String bank_phone, String bank_address);

        void confirmBankInfo(String uid, String orderNo, String msgCode);

        void sendBindCardSms(Context mContext, String uid, String orderNo, String bankNo);

        void findBankCardList(String uid, String orderNo);

        void confirmBoundBankInfo(String userId, String order_no, String bank_card_no, String sms_code);
    }

    interface BindBankView {
        void onBindNewBankCardSuccess(BindBankCardBean data);

        void onBindNewBankCardFailed(ApiException e);

        void getMsgFailed(ApiException e);

        void getBankListSuccess(BankListBean data);

        void getBankListFailed(ApiException e);

        void confirmBoundBankInfoSuccess(String data);

        void confirmBoundBankInfoFailed(ApiException e);
    }
}
