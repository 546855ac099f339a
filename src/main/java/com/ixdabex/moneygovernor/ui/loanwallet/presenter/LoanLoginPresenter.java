/*
 * Handles password login, registration, SMS code requests and password changes for
 * LoanWalletContract.LoginView by calling LoginService. Each method builds a ModelAndView from the
 * view class and the shared ModelHelper, makes one service request, and supplies a success
 * callback and an ApiException callback. Login, registration and password change all send a
 * LoginBean to onSuccess and errors to onFailed, so the view handles the three alike. The SMS
 * request uses its own pair, getCodeSuccess and getCodeError.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoginService;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 贷款钱包 登陆P层
 */

public class LoanLoginPresenter extends QuickPresenter implements LoanWalletContract.ILoginPresenter {

    /**
     * The same helper passed to super, used for each ModelAndView built by the four methods.
     */
    private ModelHelper modelHelper;

    @Inject
    public LoanLoginPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postLogin(Context mContext, String mobile, String login_pwd) {
        // The Context argument is not used. Only mobile and login_pwd are sent, through
        // loginByPassword.
        ModelAndView.create(view(LoanWalletContract.LoginView.class), modelHelper)
                .request(service(LoginService.class).loginByPassword(mobile, login_pwd),
                        new ViewEvent<LoanWalletContract.LoginView, LoginBean>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, LoginBean result) {
                                loginView.onSuccess(result);
                            }
                        }, new ViewEvent<LoanWalletContract.LoginView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, ApiException result) {
                                loginView.onFailed(result);
                            }
                        });
    }

    @Override
    public void postRegister(Context context, String mobile, String loginPwd, String code) {
        // The Context is ignored here too. Mobile, password and verification code go to register
        // in that order.
        ModelAndView.create(view(LoanWalletContract.LoginView.class),modelHelper)
                .request(service(LoginService.class).register(mobile,loginPwd,code),
                        new ViewEvent<LoanWalletContract.LoginView, LoginBean>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, LoginBean result) {
                                loginView.onSuccess(result);
                            }
                        },new ViewEvent<LoanWalletContract.LoginView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, ApiException result) {
                                loginView.onFailed(result);
                            }
                        });
    }

    @Override
    public void getSmsCode(String mobile, int code_type) {
        // code_type is passed to sendSmsCodeForJSD as given. The String reply is not read, and the
        // view is only told that the request succeeded.
        ModelAndView.create(view(LoanWalletContract.LoginView.class),modelHelper)
                .request(service(LoginService.class).sendSmsCodeForJSD(mobile,code_type),
                        new ViewEvent<LoanWalletContract.LoginView, String>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, String result) {
                                loginView.getCodeSuccess();
                            }
                        },new ViewEvent<LoanWalletContract.LoginView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, ApiException result) {
                                // SMS failures go to getCodeError, not onFailed, so the view can
                                // report them apart from login errors.
                                loginView.getCodeError(result);
                            }
                        });
    }

    @Override
    public void changePawd(String mobile, String code, String loginPwd) {
        // This method takes its arguments as mobile, code, loginPwd, while postRegister takes
        // mobile, loginPwd, code. modifyLoginPwd receives them in this method's order.
        ModelAndView.create(view(LoanWalletContract.LoginView.class),modelHelper)
                .request(service(LoginService.class).modifyLoginPwd(mobile,code,loginPwd),
                        new ViewEvent<LoanWalletContract.LoginView, LoginBean>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, LoginBean result) {
                                // A successful change delivers a LoginBean through onSuccess, the
                                // same callback that login and registration use.
                                loginView.onSuccess(result);
                            }
                        }, new ViewEvent<LoanWalletContract.LoginView, ApiException>() {
                            @Override
                            public void call(LoanWalletContract.LoginView loginView, ApiException apiException) {
                                loginView.onFailed(apiException);
                            }
                        });
    }
}
