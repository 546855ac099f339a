/*
 * Drives the login screen. It validates phone, verification-code and password input locally, then
 * sends login, third-party authorization, captcha-start and captcha-verify requests through
 * injected service interfaces, and reports each outcome to the view. Local validation failures go
 * to the view stored by setView, while network results go to the view instance that the request
 * framework hands each callback. A successful code or password login follows one path: register
 * the push alias and tag, save real-name status, phone, user id and the logged-in flag in shared
 * preferences, set login cookies, then close the screen. It also opens the password-reset and
 * registration-agreement screens.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.service.ILoginService;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity1;
import com.ixdabex.moneygovernor.ui.login.contract.ILoginContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class LoginPresenter extends QuickPresenter implements ILoginContract.presenter {

    /**
     * Used only for synchronous validation messages. setView must run before any validating post
     * method, because each failed check calls this field directly.
     */
    private ILoginContract.view loginView;
    /**
     * Kept alongside the superclass copy because every request passes it to ModelAndView.create
     * together with the view.
     */
    private ModelHelper modelHelper;
    public void setView(ILoginContract.view view){
        loginView = view;
    }

    /**
     * Injection point for Dagger; the factory supplies the ModelHelper, and the superclass
     * receives the same instance.
     */
    @Inject
    public LoginPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown. For
     * example, an empty phone gives the phone prompt even when the code is also empty.
     */
    @Override
    public void postNoPwdLogin(final Context context, EditText et_loginphone, EditText et_verify_code) {
        // Both inputs are trimmed first, so " 123456 " counts as a six-character code.
        String l_phone = et_loginphone.getText().toString().trim();
        final String l_code = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(l_phone)) {
            loginView.onFail("请输入手机号");
        } else if (!Utils.isMobile(l_phone)) {
            loginView.onFail("请输入正确的手机号");
        } else if (TextUtils.isEmpty(l_code)) {
            loginView.onFail("请输入验证码");
        } else if (l_code.length() < 6) {
            loginView.onFail("请输入6位验证码");
        } else {
            // Runs loginByVerificationCode, then calls the first event with the parsed LoginBean
            // or the second with an ApiException; each event receives the view to update.
            ModelAndView.create(view(ILoginContract.view.class), modelHelper)
                    .request(service(ILoginService.class).loginByVerificationCode(l_phone, l_code),
                            new ViewEvent<ILoginContract.view, LoginBean>() {
                                @Override
                                public void call(ILoginContract.view view, LoginBean data) {
                                    // A null bean leaves the screen open and stores nothing.
                                    if (data != null) {
                                        // Registers the push alias (phone) and tag (user id)
                                        // before any local login state is written.
                                        setAlias(context, l_phone, data.getUser_id());
                                        // This analytics event is sent only on the code-login
                                        // path; the password path does not record it.
                                        MobclickAgent.onEvent(context, "loginBut");
                                        // These preference keys hold the stored login state. The
                                        // "is_login" flag is written only after the phone and user
                                        // id are saved.
                                        SharedHelper.setInt(context, "is_real_name", data.getIs_real_name());
                                        SharedHelper.setString(context, "phone", l_phone);
                                        SharedHelper.setString(context, "user_id", data.getUser_id());
                                        SharedHelper.setBoolean(context, "is_login", true);
                                        // Cookies are set from the same user id and phone that
                                        // were just stored.
                                        onLoginCookies(context, data.getUser_id(), l_phone);
                                        // Closing comes last, so all state is saved before the
                                        // screen goes away.
                                        view.onCloseCurrent();
                                    }
                                }
                            },
                            new ViewEvent<ILoginContract.view, ApiException>() {
                                @Override
                                public void call(ILoginContract.view view, ApiException data) {
                                    // An error with no message is dropped without notifying the
                                    // view.
                                    if(data != null && data.getMessage()!=null){
                                        view.onFail(data.getMessage());
                                    }
                                }
                            });
        }
    }

    /**
     * Resumes push delivery, then binds the phone as the alias and the user id as the only tag in
     * a one-element set. String.valueOf turns a null user id into the text "null" rather than
     * throwing.
     */
    private void setAlias(Context context, String phone, String userId) {
        JPushInterface.resumePush(context);
        String alias = String.valueOf(phone);
        String tag = String.valueOf(userId);
        Set<String> set = new HashSet<>();
        set.add(tag);
        JPushInterface.setAliasAndTags(context, alias, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set set) {

            }
        });
    }

    /**
     * Follows the same validation order and success path as code login, except that the password
     * checks replace the code checks and no analytics event is sent.
     */
    @Override
    public void postPasswordLogin(final Context context, EditText et_phone, EditText et_login_pwd) {
        final String lPhone = et_phone.getText().toString().trim();
        String lPwd = et_login_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(lPhone)) {
            loginView.onFail("请输入手机号");
        } else if (!Utils.isMobile(lPhone)) {
            loginView.onFail("请输入正确的手机号");
        } else if (TextUtils.isEmpty(lPwd)) {
            loginView.onFail("请输入密码");
        } else if (lPwd.length() < 6) {
            // Only the lower bound is checked locally. For example, "abc12" (5 chars) gets the
            // format message, while "abc123" is sent to the server.
            loginView.onFail("密码由6-16位字母,数字组成.");
        } else {
            ModelAndView.create(view(ILoginContract.view.class), modelHelper)
                    .request(service(ILoginService.class).loginByPassword(lPhone, lPwd),
                            new ViewEvent<ILoginContract.view, LoginBean>() {
                                @Override
                                public void call(ILoginContract.view view, LoginBean data) {
                                    if (data != null) {
                                        setAlias(context, lPhone, data.getUser_id());
                                        SharedHelper.setInt(context, "is_real_name", data.getIs_real_name());
                                        SharedHelper.setString(context, "phone", lPhone);
                                        SharedHelper.setString(context, "user_id", data.getUser_id());
                                        SharedHelper.setBoolean(context, "is_login", true);
                                        onLoginCookies(context, data.getUser_id(), lPhone);
                                        view.onCloseCurrent();
                                    }
                                }
                            },
                            new ViewEvent<ILoginContract.view, ApiException>() {
                                @Override
                                public void call(ILoginContract.view view, ApiException data) {
                                    // Unlike the code-login path, the message is forwarded without
                                    // a null check.
                                    view.onFail(data.getMessage());
                                }
                            });
        }
    }

    /**
     * Reads the saved "link" address, which is empty if it was never stored, and applies login
     * cookies to it only when both the user id and the phone are non-empty.
     */
    private void onLoginCookies(Context context, String user_id, String user_phone) {
        String url = SharedHelper.getString(context, "link", "");
        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(user_phone)) {
            Utils.onLoginSetCookie(url, user_id, user_phone);
        }
    }

    /**
     * Sends the third-party open id and login type with no local checks, and hands the returned
     * bean to the view to decide the next step.
     */
    @Override
    public void postAuthorization(String openId, int loginType) {
        ModelAndView.create(view(ILoginContract.view.class), modelHelper)
                .request(service(ILoginService.class).regverifyOpenId(openId, loginType),
                        new ViewEvent<ILoginContract.view, LoginBean>() {
                            @Override
                            public void call(ILoginContract.view view, LoginBean data) {
                                view.onAuthorization(data);
                            }
                        },
                        new ViewEvent<ILoginContract.view, ApiException>() {
                            @Override
                            public void call(ILoginContract.view view, ApiException data) {
                                view.onFail(data.getMessage());
                            }
                        });
    }

    /**
     * Validates only the phone. startCaptcha takes no arguments, so the phone is not sent; the
     * check only gates starting the captcha.
     */
    @Override
    public void postStartCaptcha(Context context, EditText et_loginphone) {
        String l_phone = et_loginphone.getText().toString().trim();
        if (TextUtils.isEmpty(l_phone)) {
            loginView.onFail("请输入手机号");
        } else if (!Utils.isMobile(l_phone)) {
            loginView.onFail("请输入正确的手机号");
        } else {
            ModelAndView.create(view(ILoginContract.view.class), modelHelper)
                    .request(service(ILoginService.class).startCaptcha(),
                            new ViewEvent<ILoginContract.view, StartCaptchaBean>() {
                                @Override
                                public void call(ILoginContract.view view, StartCaptchaBean data) {
                                    view.onStartCaptcha(data);
                                }
                            },
                            new ViewEvent<ILoginContract.view, ApiException>() {
                                @Override
                                public void call(ILoginContract.view view, ApiException data) {
                                    view.onFail(data.getMessage());
                                }
                            });
        }
    }

    /**
     * Forwards the phone, code type and the three geetest values unchanged. The response string is
     * ignored, and only success is signalled to the view.
     */
    @Override
    public void postVerifyLogin(String phone, String codeType, String geetest_challenge, String geetest_validate, String geetest_seccode) {
        ModelAndView.create(view(ILoginContract.view.class), modelHelper)
                .request(service(ILoginService.class).verifyLogin(phone, codeType, geetest_challenge, geetest_validate, geetest_seccode),
                        new ViewEvent<ILoginContract.view, String>() {
                            @Override
                            public void call(ILoginContract.view view, String data) {
                                view.onVerifyLogin();
                            }
                        },
                        new ViewEvent<ILoginContract.view, ApiException>() {
                            @Override
                            public void call(ILoginContract.view view, ApiException data) {
                                view.onFail(data.getMessage());
                            }
                        });
    }
    @Override
    public void intentForgetActivity(Context context) {
        Intent intent = new Intent(context, ForgetActivity1.class);
        Bundle bundle = new Bundle();
        // The "forget" flag set to true tells ForgetActivity1 it was opened for password reset.
        bundle.putBoolean("forget",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void intentWebViewActivity(Context context) {
        Intent intent2 = new Intent(context, WebViewActivity.class);
        Bundle bundle2 = new Bundle();
        // The agreement page address is fixed here and read by the web view from the "webUrl"
        // extra.
        bundle2.putString("webUrl","http://app.example/registrationAgreement/index.html");
        intent2.putExtras(bundle2);
        context.startActivity(intent2);
    }
}
