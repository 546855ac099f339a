package com.ixdabex.moneygovernor.ui.login.contract;

import android.content.Context;
import android.widget.EditText;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;

public interface ILoginContract {
    /**
     * Takes EditTexts, not strings, so reading and checking the input is the presenter's job.
     */
    interface presenter{
        /**
         * 请求验证码
         * @param context
         */
        void postStartCaptcha(Context context,EditText editText);

        /**
         * 短信验证码登录时延签
         */
        void postVerifyLogin(String phone, String codeType, String geetestChallenge, String geetestValidate, String geetestSeccode);

        /**
         * 手机号+验证码登录
         * @param context
         * @param phone
         * @param smsCode
         */
        void postNoPwdLogin(Context context, EditText phone, EditText smsCode);

        /**
         * 手机号+密码登录
         * @param context
         * @param phone
         * @param pwd
         */
        void postPasswordLogin(Context context, EditText phone, EditText pwd);

        /**
         * 第三方授权登录
         * @param openId
         * @param type 授权类型
         */
        void postAuthorization(String openId, int type);

        /**
         * 跳转忘记密码页面
         * @param context
         */
        void intentForgetActivity(Context context);

        /**
         * 进入协议
         * @param context
         */
        void intentWebViewActivity(Context context);
    }

    /**
     * A single view serves every route. All failures arrive through onFail, and only the
     * third-party route returns a LoginBean.
     */
    interface view{
        void onFail(String msg);
        void onVerifyLogin();
        /**
         * Receives the captcha start data; the verify step then reports through onVerifyLogin.
         */
        void onStartCaptcha(StartCaptchaBean bean);
        void onAuthorization(LoginBean bean);
        void onCloseCurrent();
    }

}
