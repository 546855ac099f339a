/*
 * Registration screen. It checks the phone, SMS code and password locally, then hands requests to
 * LoanLoginPresenter and reacts to the results through the LoginView callbacks. The presenter is
 * injected in inject, attached in initView and detached in onDestroy. A successful code request
 * starts timeCount on the code button. A successful registration saves the user id, the phone and
 * a logged-in flag to SharedHelper, records an analytics event and closes the screen.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class LoanRegisterActivity extends BaseActivity implements LoanWalletContract.LoginView {

    /**
     * Set by LoanRegisterActivity_MembersInjector when inject runs, and it must be set before
     * initView calls attachView.
     */
    @Inject
    LoanLoginPresenter presenter;
    @BindView(R.id.btn4code)
    TextView btn4code;

    @BindView(R.id.tvLoanRegisterPhone)
    EditText tvLoanRegisterPhone;
    @BindView(R.id.etLoanRegisterCode)
    EditText etLoanRegisterCode;
    @BindView(R.id.etLoanRegisterPwd)
    EditText etLoanRegisterPwd;

    /**
     * Created in initView, started only by getCodeSuccess, and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_register;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Built with 60000, 1000 and the code button as its arguments.
        timeCount = new TimeCount(60000, 1000, btn4code, this);
        presenter.attachView(this);
    }

    @OnClick({R.id.btn2Login, R.id.btn4code, R.id.btnLoanRegister, R.id.tvLoanAgreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn2Login://登录
                // Finishing this screen means the login screen replaces it rather than stacking on
                // top of it.
                startActivity(new Intent(this, LoanWalletLoginActivity.class));
                finish();
                break;
            case R.id.btn4code://验证码
                // A code is requested only for a non-empty phone that passes Utils.isMobile.
                if (TextUtils.isEmpty(getPhone())) {
                    Utils.showToast(this, "请填写电话号码");
                } else if (!Utils.isMobile(getPhone())) {
                    Utils.showToast(this, "手机号有误");
                } else {
                    presenter.getSmsCode(getPhone(), 1);
                }
                break;
            case R.id.btnLoanRegister://注册
                // The checks stop at the first failure, each with its own toast. For example, a
                // valid phone with the code "12345" fails at the length check, because the code
                // has fewer than 6 characters.
                if (TextUtils.isEmpty(getPhone())) {
                    Utils.showToast(this, "请填写电话号码");
                } else if (!Utils.isMobile(getPhone())) {
                    Utils.showToast(this, "手机号有误");
                } else if (TextUtils.isEmpty(getCode())) {
                    Utils.showToast(this, "验证码不能为空");
                } else if (getCode().length() < 6) {
                    Utils.showToast(this, "验证码有误");
                } else if (TextUtils.isEmpty(getPawd())) {
                    Utils.showToast(this, "密码不能为空");
                } else if (getPawd().length() < 6 || getPawd().length() > 16) {
                    Utils.showToast(this, "密码(6-16位字母、数字、符号混合)");
                } else {
                    presenter.postRegister(this, getPhone(), getPawd(), getCode());
                }
                break;
            case R.id.tvLoanAgreement://注册协议
                // Opens the registration agreement page in WebViewActivity.
                startActivity2WebView(WebViewActivity.class, "http://agreement.example/registrationAgreement/agreement.html", 0);
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(LoginBean bean) {
        // A null or empty user id counts as no result: no toast appears and the screen stays open.
        if (!TextUtils.isEmpty(bean.getUser_id())) {
            Utils.showToast(this, "注册成功");
            SharedHelper.setString(this, "user_id", bean.getUser_id());
            // The stored phone is read from the input field, not from the response.
            SharedHelper.setString(this, "phone", getPhone());
            SharedHelper.setBoolean(this, "is_login", true);
            MobclickAgent.onEvent(this, "registerBut");
            finish();
        }
    }

    @Override
    public void onFailed(ApiException data) {
        if (data != null) {
            if (data.getMessage() != null) {
                // A server message containing 验证码不能为空 ("code cannot be empty") is shown as 验证码错误
                // ("wrong code"). Any other non-null message is shown as it is.
                if (data.getMessage().contains("验证码不能为空")) {
                    Utils.showToast(this, "验证码错误");
                } else
                    Utils.showToast(this, data.getMessage());
            }
        }

    }

    @Override
    public void getCodeSuccess() {
        timeCount.start();
    }

    @Override
    public void getCodeError(ApiException data) {
        if (data != null) {
            if (data.getMessage() != null) {
                // A null exception or a null message shows nothing.
                Utils.showToast(this, data.getMessage());
            }
        }
    }

    @Override
    public String getPhone() {
        // Trimmed, so leading and trailing spaces don't count toward the validation checks.
        return tvLoanRegisterPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etLoanRegisterCode.getText().toString().trim();
    }

    @Override
    public String getPawd() {
        return etLoanRegisterPwd.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown does not keep running after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
        // Detached after the superclass teardown.
        presenter.detachView();
    }
}
