/*
 * Defines the contracts for the product detail screen and the full loan application flow.
 * ProductDetailsPresenter and IFullDetailsPresenter send requests keyed by product id, type and
 * user id. ProductView and FullFlowView extend BaseView, expose the inputs those requests need
 * through getters, and receive beans, ApiExceptions or messages. AuthenCallBack carries the
 * outcome of one authentication step back as a user id, a message or an int code.
 */
package com.ixdabex.moneygovernor.ui.me.contract;

import android.app.Activity;
import android.content.Context;

import com.ixdabex.moneygovernor.bean.AuthenFlow;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.OneProjectUserBean;
import com.ixdabex.moneygovernor.bean.PostOrderInfoBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

public interface ProductContract {

    interface ProductDetailsPresenter {
        /**
         * The product id is a long, the type an int and the user id a String, matching
         * ProductView's getProductId, getType and the caller's user id.
         */
        void findProductInfoDetailsById(long product_id, int type, String user_id);

        void insertBrowsingHistory(String user_id, long product_id, int type);

        void findAppUserArchivesInfo(String user_id);

        /**
         * Takes both a user id and a uid; ProductView supplies the uid through getUid.
         */
        void judgeIsWriteUserBaseByUserId(String user_id, String uid);

        /**
         * The loan amount and the period are passed as strings, not numbers.
         */
        void loansProducts(String user_id, long product_id, String loan_moeny, String period);

        void getZmxyAuthEngine(String user_id);
    }

    interface ProductView extends BaseView {

        long getProductId();

        int getType();

        String getUid();

        void onResult(ProductBean data);

        void onFailed(ApiException msg);

        void CollectInforSuccess(JudgeUserApplyBean data);

        void CollectInforFailed(String msg);

        /**
         * The success result comes with an extra key string besides the bean.
         */
        void judgeIsWriteSuccess(JudgeUserApplyBean data, String key);

        void judgeIsWriteFailed(String msg);

        // 获取用户信息成功
        void onFindUserInfoSuccess(UserInfoBean data);

        void onFindUserInfoFail(String msg);

        void onZmfSuccess(ZmxyBean msg);

        void onZmfFail(String msg);

    }

    interface IFullDetailsPresenter {

        void findProductInfoDetailsById(long product_id, int type, String user_id);

        void insertBrowsingHistory(String user_id, long product_id, int type);

        void getZmxyAuthEngine(String user_id);

        /**
         * The loan amount, term, term unit and rate are all passed as strings.
         */
        void applyLoanOrderInfo(Context context, String user_id, long product_id, String loan_money,
                                String loanTerm, String termUnit, String loanRate);

        /**
         * The progress type is an int, the same kind of value as the views' getType.
         */
        void updateAppInfoProgress(String user_id, int type);

        void doMoXieVerify(Activity activity, String title, int type, AuthenCallBack callBack);

        /**
         * The term unit goes as a string; results come back through
         * onComputeMoneySuccess or onComputeMoneyFailed.
         */
        void computeMoney(String user_id, long product_id, String loan_money, String loan_term, String unit);

    }

    interface FullFlowView extends BaseView {

        long getProductId();

        String getUid();

        /**
         * The loan amount and its bounds from getMinMoney and getMaxMoney are returned as strings.
         */
        String getLoanMoney();

        int getType();

        /**
         * The loan time is a string, like the presenter's loanTerm and loan_term parameters.
         */
        String getLoanTime();

        String getMinMoney();

        String getMaxMoney();

        void onResult(ProductBean data); // 产品详情

        void onComputeMoneySuccess(ReferenceFeesBean data);

        void onComputeMoneyFailed(ApiException error);

        void onFailed(ApiException msg);

        void applyLoanOrderInfoSuccess(PostOrderInfoBean data);

        void applyLoanOrderInfoFailed(ApiException error);

        /**
         * This view-side computeMoney takes no arguments, so it is separate from the presenter's
         * five-argument computeMoney.
         */
        void computeMoney();

        void onZmfSuccess(ZmxyBean msg);

        void onZmfFail(String msg);

        /**
         * Receives a OneProjectUserBean rather than a plain success flag.
         */
        void updataInfoprogress(OneProjectUserBean oneProjectUserBean);

        /**
         * Same shape as doMoXieVerify: a title and the authentication type.
         */
        void doAuthentication(Activity activity, String title, int type, AuthenCallBack callBack);

        void updateAccreditationItemView(List<AuthenFlow> data); // 静态界面展示信息
    }

    /**
     * Each authentication result arrives through exactly one of these methods, each with its own
     * payload type.
     */
    interface AuthenCallBack {

        void onAuthenSuccess(String user_id);

        void onAuthenFailed(String msg);

        /**
         * Errors come back as an int code, while failures carry a message.
         */
        void onAuthenError(int code);
    }

}
