/*
 * Presenter for the password-reset screen, serving two contracts at once. postForgetPwd resets the
 * login password with a phone number and SMS code and reports to a Forget2View. postStartCaptcha
 * and postVerifyLogin both report to the same StartCaptchaView. postVerifyLogin takes the geetest
 * challenge, validate and seccode values as plain arguments. Nothing here links those values to
 * the StartCaptchaBean from postStartCaptcha, so the caller must supply them.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.service.ILoginService;
import com.ixdabex.moneygovernor.ui.login.contract.IForget2Contract;
import com.ixdabex.moneygovernor.ui.login.contract.ILogin2Contract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class ForgetPasswordPresenter extends QuickPresenter implements ILogin2Contract.StartCaptchaPresenter, IForget2Contract.Forget2Presenter {
    /**
     * Package-private, unlike the other presenters' private copies. It holds the same helper
     * passed to the superclass and is used by every request here.
     */
    ModelHelper modelHelper;

    @Inject
    public ForgetPasswordPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postForgetPwd(String phone, String sms_code, String new_login_pwd) {
        // Sends phone, sms_code and new_login_pwd unchanged to modifyLoginPwd. On success the
        // returned LoginBean goes to ForgetPwdSuccess; on failure only the message goes to
        // ForgetPwdFail.
        ModelAndView.create(view(IForget2Contract.Forget2View.class), modelHelper)
                .request(service(ILoginService.class).modifyLoginPwd(phone, sms_code, new_login_pwd),
                        new ViewEvent<IForget2Contract.Forget2View, LoginBean>() {
                            @Override
                            public void call(IForget2Contract.Forget2View view, LoginBean s) {
                                view.ForgetPwdSuccess(s);
                            }
                        }, new ViewEvent<IForget2Contract.Forget2View, ApiException>() {
                            @Override
                            public void call(IForget2Contract.Forget2View view, ApiException s) {
                                view.ForgetPwdFail(s.getMessage());
                            }
                        });
    }

    @Override
    public void postStartCaptcha() {
        // Takes no arguments and passes the whole StartCaptchaBean to the view on success.
        ModelAndView.create(view(ILogin2Contract.StartCaptchaView.class), modelHelper)
                .request(service(ILoginService.class).startCaptcha(),
                        new ViewEvent<ILogin2Contract.StartCaptchaView, StartCaptchaBean>() {
                            @Override
                            public void call(ILogin2Contract.StartCaptchaView view, StartCaptchaBean s) {
                                view.onStartCaptchaSuccess(s);
                            }
                        }, new ViewEvent<ILogin2Contract.StartCaptchaView, ApiException>() {
                            @Override
                            public void call(ILogin2Contract.StartCaptchaView view, ApiException s) {
                                view.onStartCaptchaFail(s.getMessage());
                            }
                        });
    }

    @Override
    public void postVerifyLogin(String phone, String codeType, String geetest_challenge, String geetest_validate, String geetest_seccode) {
        // Uses the same StartCaptchaView type as postStartCaptcha, so one view receives the
        // results of both the captcha start and the verification.
        ModelAndView.create(view(ILogin2Contract.StartCaptchaView.class), modelHelper)
                .request(service(ILoginService.class).verifyLogin(phone, codeType, geetest_challenge, geetest_validate, geetest_seccode),
                        new ViewEvent<ILogin2Contract.StartCaptchaView, String>() {
                            @Override
                            public void call(ILogin2Contract.StartCaptchaView view, String s) {
                                // The String result is ignored; the view only learns that the
                                // verification succeeded.
                                view.onVerifyLoginSuccess();
                            }
                        }, new ViewEvent<ILogin2Contract.StartCaptchaView, ApiException>() {
                            @Override
                            public void call(ILogin2Contract.StartCaptchaView view, ApiException s) {
                                // Only the exception's message is passed on, as in the other
                                // failure callbacks here.
                                view.onVerifyLoginFail(s.getMessage());
                            }
                        });
    }
}
