/*
 * Runs the loan wallet login screen. A tap on the login button checks the trimmed phone and
 * password, shows a progress dialog and hands both to the injected presenter. The presenter
 * answers through onSuccess or onFailed. On success the screen registers the push alias, logs an
 * analytics event, saves the login state through SharedHelper, then opens LoanMainActivity and
 * closes itself. The presenter is attached in initView and detached in onDestroy.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class LoanWalletLoginActivity extends BaseActivity implements LoanWalletContract.LoginView {

    @BindView(R.id.tvLoanPhone)
    EditText etLoanPhone;
    @BindView(R.id.etLoanPawd)
    EditText etLoanPawd;
    @Inject
    LoanLoginPresenter presenter;

    /**
     * Holds the trimmed number from the latest login tap. onSuccess reads it again for the push
     * alias and the stored phone, so it must be set before postLogin is called.
     */
    String phone;


    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Attaching here means the view is registered before any button tap can reach postLogin.
        presenter.attachView(this);
    }


    @OnClick({R.id.btnLoanLogin, R.id.btnLoan2Register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLoanLogin://登录
                phone = etLoanPhone.getText().toString().trim();
                String pwd = etLoanPawd.getText().toString().trim();

                // The checks run on trimmed text, so a field holding only spaces counts as empty.
                // Each failed check shows one toast and stops before the progress dialog or the
                // request.
                if (TextUtils.isEmpty(phone)) {
                    Utils.showToast(this, "请输入手机号码");
                    break;
                } else if (TextUtils.isEmpty(pwd)) {
                    Utils.showToast(this, "请输入密码");
                    break;
                }
                // The dialog opens before the request is sent. Both onSuccess and onFailed dismiss
                // it, so each outcome closes it.
                showProgressDialog();
                presenter.postLogin(this, phone, pwd);

                break;
            case R.id.btnLoan2Register://注册
                startActivity(new Intent(this, LoanRegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void onSuccess(LoginBean data) {
        dismissProgress();
        // A null result still closes the dialog but leaves the user on this screen with no
        // message.
        if (data != null) {
            setAlias(phone, data.getUser_id());
            MobclickAgent.onEvent(this, "loginBut");
            SharedHelper.setInt(this, "is_real_name", data.getIs_real_name());
            SharedHelper.setString(this, "phone", phone);
            SharedHelper.setString(this, "user_id", data.getUser_id());
            // The login flag is written after phone and user_id are stored. Calling finish()
            // removes this screen, so Back from the main screen does not return to login.
            SharedHelper.setBoolean(this, "is_login", true);
            startActivity(new Intent(LoanWalletLoginActivity.this, LoanMainActivity.class));
            finish();
        }
    }

    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
        // A toast appears only when both the exception and its message are non-null.
        if (data != null) {
            if (data.getMessage() != null) {
                Utils.showToast(this, data.getMessage());
            }
        }
    }

    @Override
    public void getCodeError(ApiException data) {

    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getPawd() {
        return null;
    }

    /**
     * Resumes push delivery, then sets the phone as alias and a one-element tag set holding the
     * user id. String.valueOf turns a null argument into the text "null", and the callback ignores
     * the result.
     */
    private void setAlias(String phone, String user_id) {

        JPushInterface.resumePush(this);
        String alias = String.valueOf(phone);
        String tag = String.valueOf(user_id);

        Set<String> tags = new HashSet<>();
        tags.add(tag);
        JPushInterface.setAliasAndTags(this, alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set set) {
            }
        });
    }
}
