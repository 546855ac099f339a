/*
 * Pairs a presenter that submits phone, SMS code and new password with a view told of success or
 * failure.
 */
package com.ixdabex.moneygovernor.ui.login.contract;

import com.ixdabex.moneygovernor.bean.LoginBean;

public interface IForget2Contract {
    interface Forget2Presenter{
        void postForgetPwd(String phone, String smsCode, String newPwd);
    }
    interface Forget2View{
        void ForgetPwdSuccess(LoginBean loginBean);
        void ForgetPwdFail(String msg);
    }
}
