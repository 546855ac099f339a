/*
 * Declares the presenter and view roles for an in-app product application. The presenter requests
 * a captcha, verifies a phone login with three captcha values, and submits the applicant's
 * details. The view supplies the form values through getters and receives the outcomes through
 * callbacks. All values travel as strings, except the product id.
 */
package com.ixdabex.moneygovernor.ui.product.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;

import me.melrenor.quickcore.mvp.BaseView;

/**
 * 本地产品申请
 */
public interface LocationApplyProductContract {

    /**
     * Every call takes a Context and plain strings; results are expected to come back through the
     * ApplyView callbacks.
     */
    interface ApplyPresenter {
        void postStartCaptcha(Context context, String phone);

        void postVerifyLogin(Context context, String phone, String codeType, String geetest_challenge,
                             String geetest_validate, String geetest_seccode);

        /**
         * isLogin and uid sit next to the phone and code, so one call carries both the login state
         * and the form fields.
         */
        void insertApplicationInformation(Context context, boolean isLogin, String uid, String phone, String code,
                                          String identification, String realName, String isCar, String isInsurance,
                                          String houseStatus, String liveCity, String liveCityCode);
    }

    /**
     * The getters expose the current form contents, and the four callbacks report a failure
     * message, a login result, captcha start data or a completed verification.
     */
    interface ApplyView extends BaseView {
        String getCity();

        String getCityCode();

        String getRealName();

        String getCarStats();

        String getHouseStatus();

        String getSecurity();

        long getProductId();

        String getPhone();

        String getCode();

        String getUserId_2();

        String getIdCard();

        void onFail(String msg);

        void onSuccess(LoginBean data);

        void onStartCaptcha(StartCaptchaBean data);

        void onVerifyLogin();
    }
}
