/*
 * Groups the loan-wallet screens' view and presenter interfaces into pairs. Each view supplies
 * inputs through getters and gets results or an ApiException back through callbacks, while the
 * matching presenter method takes those inputs as arguments. For example, AddLoanFragment1
 * implements addRecordView, reads its form into the twelve arguments of
 * IAddRecordPresenter.addRecord, and is answered through onResult or onFailed. The home list, loan
 * details and analysis screens pair a view with a presenter in the same way, and LoginView is
 * paired with ILoginPresenter.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.InviteBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanDetailsBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanHomeItemBean;

import me.melrenor.quickcore.util.ApiException;

public interface LoanWalletContract {

    interface View{

        String getUserId();

        /**
         * Paging inputs for getLoanMainData; the view exposes them separately from the user id.
         */
        int getPageNo();

        int getPageSize();

        void setLoanMainData(LoanHomeItemBean data);

        void onError(ApiException error);

    }

    interface MainPresenter{

        /**
         * Page size comes before page number here, the reverse of the View getters' order, so
         * callers must not swap the two ints.
         */
        void getLoanMainData(String userId,int pageSize,int pageNo);

    }

    interface addRecordView{

        String getUserId();
        String getLoans_name();
        String getLoans_money();
        String getLoans_time();
        String getLoans_deadline();
        /**
         * Int, unlike the other string inputs; AddLoanFragment1 uses a negative value to mean no
         * method chosen yet.
         */
        int getLoans_payment_method();
        String getStatement_date();
        String getBank_name();
        String getDue_date();
        String getLoans_rate();
        String getCar_house_loans();
        /**
         * Spelled with a lowercase l; implementers must match this exact name.
         */
        String getloans_type();

        void onFailed(ApiException data);

        void onResult();
    }

    interface IAddRecordPresenter{

        /**
         * Argument order differs from the addRecordView getter order (due_date comes before
         * bank_name here), so callers must pass them by position with care.
         */
        void addRecord(String user_id,String loans_name,String loans_money,String loans_time,
                          String loans_deadline,int loans_payment_method,String statement_date,
                          String due_date,String bank_name,String loans_rate,String car_house_loans,String loans_type);

    }

    interface ILoanDetailsPresenter{

        void selectILoansBillById(long id);
        /**
         * Completion is reported through LoanDetailsView.onUpdataSuccess, and failures through
         * onError.
         */
        void updateLoansBillLoansStateById(long id);

    }
    interface LoanDetailsView{

        long getId();

        void onResult(LoanDetailsBean data);

        void onUpdataSuccess();

        void onError(ApiException error);


    }
    interface AnalyzeView{
        /**
         * Separate name from the other views' getUserId, so one class can implement both
         * interfaces with different results.
         */
        String getUserId_2();

        void onFailed(ApiException data);

        void onSuccess(InviteBean data);

        void onResult(LoanAnalyzeBean data);
    }
    interface IAnalyzePresenter{

        /**
         * Its result arrives through AnalyzeView.onSuccess with an InviteBean, while
         * selectLoansByUserId answers through onResult.
         */
        void selectQRCode();
        void selectLoansByUserId(String user_id);

    }
    interface LoginView{

        String getPhone();

        String getPawd();

        String getCode();

        void onFailed(ApiException data);

        void onSuccess(LoginBean data);

        /**
         * Success and failure callbacks for getSmsCode, kept apart from the login result
         * callbacks.
         */
        void getCodeSuccess();

        void getCodeError(ApiException data);
    }

    /**
     * Login, registration and password change all take the phone as a plain string; codes come
     * from getSmsCode first.
     */
    interface ILoginPresenter{

        /**
         * 获取验证码
         * @param phone
         * @param type
         */
        void getSmsCode(String phone,int type);

        void postLogin(Context context, String phone, String pawd);

        void postRegister(Context context, String phone, String pawd, String code);

        void changePawd(String phone, String code,String newPwd);

    }

}
