/*
 * Groups four presenter and view pairs: SMS-code login, password login, third-party authorization,
 * and captcha start with verification. Each presenter method returns void, so results come back
 * only through the paired view. That view gets a LoginBean or StartCaptchaBean on success, or a
 * message string on failure.
 */
package com.ixdabex.moneygovernor.ui.login.contract;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;

public interface ILogin2Contract {
    interface LoginPresenter{
        void noPwdLogin(String captchaCode, String phone);
    }

    interface LoginView {
        void LoginSuccess(LoginBean bean);
        void LoginFail(String msg);
    }

    interface PasswordLoginPresenter{
        void postPasswordLogin(String phone, String password);
    }

    interface PasswordLoginView{
        void PasswordLoginSuccess(LoginBean loginBean);
        void PasswordLoginFail(String msg);
    }

    interface AuthorizationPresenter{
        /**
         * type is a plain int, so callers must pass values that the implementation accepts.
         */
        void postAuthorization(String openId, String token, int type);
    }

    interface AuthorizationView{
        void AuthorizationSuccess(LoginBean loginBean);
        void AuthorizationFail(String msg);
    }

    interface StartCaptchaPresenter{
        void postStartCaptcha();
        /**
         * onVerifyLoginSuccess carries no data, so the caller must keep the phone itself for any
         * next step.
         */
        void postVerifyLogin(String phone, String codeType, String geetestChallenge, String geetestValidate, String geetestSeccode);
    }

    interface StartCaptchaView{
        void onStartCaptchaSuccess(StartCaptchaBean bean);
        void onStartCaptchaFail(String msg);

        void onVerifyLoginSuccess();
        void onVerifyLoginFail(String msg);
    }

}
