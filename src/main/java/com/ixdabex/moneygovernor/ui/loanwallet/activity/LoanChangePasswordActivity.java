/*
 * Lets a user change their password with a code sent by SMS to the phone number kept in shared
 * preferences. A tap on the code button asks LoanLoginPresenter for a code. Once the presenter
 * reports success through getCodeSuccess, a 60-second TimeCount runs on that button. The change
 * button checks the code and the new password locally before calling changePawd. A reply that
 * carries a user id stores the login state and closes the screen. Failures from either request
 * show the exception message as a toast.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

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
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class LoanChangePasswordActivity extends BaseActivity implements LoanWalletContract.LoginView {
    @Inject
    LoanLoginPresenter presenter;

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.etLoanPwdCode)
    EditText etLoanPwdCode;
    @BindView(R.id.tvPwdGetCode)
    TextView tvPwdGetCode;
    @BindView(R.id.etLoanPwd)
    EditText etLoanPwd;

    /**
     * Created in initView with a 60 000 ms span and a 1 000 ms tick, and bound to tvPwdGetCode.
     * Only getCodeSuccess starts it, and onDestroy cancels it.
     */
    private TimeCount timeCount;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_change_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
        // The presenter is attached here in initView, because initData is left empty in this
        // screen.
        presenter.attachView(this);
        timeCount = new TimeCount(60 * 1000L, 1000L, tvPwdGetCode, mContext);
    }

    @OnClick({R.id.title_relative_back, R.id.tvPwdGetCode, R.id.btnChangePwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.tvPwdGetCode:
                // The phone number comes from preferences, not from any field on this screen.
                presenter.getSmsCode(getPhone(), 3);
                break;
            case R.id.btnChangePwd:
                // The checks run in order and stop at the first failure: an empty code, a code
                // shorter than six characters, an empty password, then a password outside 6 to 16
                // characters. For example, code "123456" with password "abc12" passes the first
                // three checks and is rejected by the last.
                if (TextUtils.isEmpty(getCode())) {
                    Utils.showToast(this, "验证码不能为空");
                    return;
                }
                if (getCode().length() < 6) {
                    Utils.showToast(this, "验证码有误");
                    return;
                }
                if (TextUtils.isEmpty(getPawd())) {
                    Utils.showToast(this, "新密码不能为空");
                    return;
                }
                if (getPawd().length() < 6 || getPawd().length() > 16) {
                    Utils.showToast(this, "新密码(6-16位字母、数字、符号混合)");
                    return;
                }
                presenter.changePawd(getPhone(), getCode(), getPawd());
                break;
        }

    }

    @Override
    public void onSuccess(LoginBean data) {
        Utils.showToast(this, "修改密码成功");
        // The success toast always shows, but preferences are written and the screen is closed
        // only when the reply carries a non-empty user id.
        if (!TextUtils.isEmpty(data.getUser_id())) {
            SharedHelper.setString(this, "user_id", data.getUser_id());
            // Writes back the same phone value that getPhone read from preferences.
            SharedHelper.setString(this, "phone", getPhone());
            SharedHelper.setBoolean(this, "is_login", true);
            MobclickAgent.onEvent(this, "changePasswordBut");
            finish();
        }
    }

    @Override
    public void onFailed(ApiException data) {
        if (data != null && data.getMessage() != null) {
            Utils.showToast(this, data.getMessage());
        }
    }

    @Override
    public void getCodeSuccess() {
        timeCount.start();
    }

    @Override
    public void getCodeError(ApiException data) {
        if (data != null && data.getMessage() != null) {
            Utils.showToast(this, data.getMessage());
        }
    }

    @Override
    public String getPhone() {
        // Falls back to an empty string when no phone is stored, and that value is passed
        // unchanged to the presenter.
        return SharedHelper.getString(this, "phone", "");
    }

    @Override
    public String getCode() {
        // Trimmed, so surrounding spaces count neither for emptiness nor for length. For example,
        // " 123456 " passes as six characters.
        return etLoanPwdCode.getText().toString().trim();
    }

    @Override
    public String getPawd() {
        return etLoanPwd.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Relies on initView having created timeCount before the activity is destroyed.
        timeCount.cancel();
    }
}
