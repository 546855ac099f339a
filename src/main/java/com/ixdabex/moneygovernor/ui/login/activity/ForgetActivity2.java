/*
 * Lets a user with a phone number either reset the password or, when the intent does not set the
 * reset flag, bind a third-party login, after a slide captcha and an SMS code. onCreate attaches
 * both presenters, and getPhone then asks for captcha start data. onStartCaptchaSuccess opens the
 * captcha dialog, the listener posts the captcha result for verification, and onVerifyLoginSuccess
 * starts the resend countdown. The goto button checks the code and password and sends them to one
 * of the two presenters. Either success callback saves login state to SharedHelper, registers a
 * push alias and tag, sets cookies and calls Utils.removeAllActivity.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.bean.ThreePartyBean;
import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter;
import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.login.contract.IForget2Contract;
import com.ixdabex.moneygovernor.ui.login.contract.ILogin2Contract;
import com.ixdabex.moneygovernor.ui.login.contract.IThreePartyContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.ixdabex.moneygovernor.wxapi.ApiConst;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 忘记密码
 *
 */

public class ForgetActivity2 extends AppCompatActivity implements HasDaggerInject<ActivityComponent>, ILogin2Contract.StartCaptchaView,IForget2Contract.Forget2View,IThreePartyContract.ThreePartyView {
    /**
     * Read from the "phone" extra and null when there are no extras; it is sent with the captcha
     * check, the reset and the binding, and is used as the push alias and saved preference.
     */
    String phone = null;
    private Activity mContext;
    /**
     * True only when the intent carries "forget" = true. It chooses what the goto button submits
     * (password reset or third-party binding) and sets codeType.
     */
    boolean isForgetFlow = false;
    /**
     * Default 1, replaced in getPhone: 3 in the reset flow, otherwise ApiConst's getUserIn value;
     * it goes as text with the captcha verification.
     */
    int codeType = 1;
    /**
     * The injected fields are not private because ForgetActivity2_MembersInjector assigns them
     * directly.
     */
    @Inject
    ForgetPasswordPresenter presenter;
    @Inject
    ThreePartyPresenter tPresenter;
    private static final String SMS_URL = "content://sms/";
    @BindView(R.id.forget_tv_agreement)
    TextView agreement;
    @BindView(R.id.forget_tv_sendSms)
    TextView sendSms;
    /**
     * Built in getPhone, started only by onVerifyLoginSuccess and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    @BindView(R.id.froget_sms)
    EditText sms;
    @BindView(R.id.forget_pwd)
    EditText pwd;

    /**
     * ForgetActivity2_ViewBinding routes clicks on all five views here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.forget_im_back, R.id.forget_im_close, R.id.forget_goto,R.id.forget_tv_sendSms,R.id.forget_tv_agreement})
    void forgetOnClicks(View v) {
        switch (v.getId()) {
            case R.id.forget_im_back:
                showDialog("是否退出当前页面？");
                break;
            case R.id.forget_im_close:
                // Same call that ends the screen after a successful login.
                Utils.removeAllActivity();
                break;
            case R.id.forget_tv_sendSms:
                postSendSms();
                break;
            case R.id.forget_goto:
                // The same code and password inputs serve both flows; only the submit target
                // changes.
                if(isForgetFlow){
                    postForgetPassword(phone,sms,pwd);
                }else{
                    threepartyLogin(phone,sms,pwd);
                }

                break;
            case R.id.forget_tv_agreement:
                // The agreement page address goes to WebViewActivity under the "webUrl" key.
                Intent intent=new Intent(this, WebViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("webUrl",url);
                intent.putExtras(bundle);
                startActivity(intent);
                //跳转到用户协议界面
                break;

        }
    }

    /**
     * The button labelled 确定 finishes the activity and the one labelled 取消 only closes the dialog.
     */
    private void showDialog(String s) {
        final AlertDialog dialog = new AlertDialog(this).builder();
        dialog.setTitle("温馨提示:");
        dialog.setMsg(s);
        dialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 第三方登录
     */
    private void threepartyLogin(String phone, EditText smsInput, EditText pwdInput) {
        // The checks run in order and stop at the first failure with a toast; e.g. code "12345"
        // shows the 6-digit message, and no request is sent.
        String phone_code = smsInput.getText().toString().trim();
        String phone_pwd = pwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone_code)) {
            Utils.showToast(this, "请输入验证码");
        } else {
            if (phone_code.length() < 6) {
                Utils.showToast(this, "请输入6位验证码");
            } else {
                if (TextUtils.isEmpty(phone_pwd)) {
                    Utils.showToast(this, "请输入密码");
                } else {
                    if (phone_pwd.length() < 6) {
                        Utils.showToast(this, "密码由6-16位字母,数字组成.");
                    } else {
                        // Access token, open id, login source and union id come from the ApiConst
                        // singleton, set before this screen opens.
                        tPresenter.postThreeParty(ApiConst.getInstance().getAccessToken(), phone, ApiConst.getInstance().getOpenId(), ApiConst.getInstance().getLoginSource(), phone_code, phone_pwd, ApiConst.getInstance().getUnionId());
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate. Besides reading the extras, it creates the timer, fills the agreement
     * text, picks codeType and starts a captcha request.
     */
    private void getPhone() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, phone stays null and isForgetFlow stays false, so the screen acts as the
        // binding flow.
        if (bundle != null) {
            phone = bundle.getString("phone");
            isForgetFlow = bundle.getBoolean("forget");
        }
        // 60 seconds in total, ticking once per second.
        timeCount = new TimeCount(60000, 1000);
        // Html.fromHtml renders the font tag, so only the agreement title shows in the colour.
        String source="<html><body>点击“进入”即代表您同意<font color=#ED6801>《用户协议》</font></body></html>";
        agreement.setText(Html.fromHtml(source));

        // codeType must be set before postSendSms, because the captcha result handler reads it.
        if(isForgetFlow){
            codeType=3;
        }else{
            codeType= ApiConst.getInstance().getUserIn();
        }
        postSendSms();
    }

    /**
     * This starts the captcha rather than sending the SMS itself; the countdown begins only after
     * the captcha passes and onVerifyLoginSuccess runs.
     */
    private void postSendSms() {
        //发送验证码
        presenter.postStartCaptcha();
    }

    /**
     * Same checks as threepartyLogin with different toast texts; on success the reset goes to
     * ForgetPasswordPresenter.
     */
    private void postForgetPassword(String phone, EditText sms, EditText pwd) {
        String smsCode = sms.getText().toString().trim();
        String newPwd = pwd.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            Utils.showToast(this, "请输入验证码");
        } else {
            if (smsCode.length() < 6) {
                Utils.showToast(this, "验证码必须是6位");
            } else {
                if (TextUtils.isEmpty(newPwd)) {
                    Utils.showToast(this, "请输入新密码");
                } else {
                    if (newPwd.length() < 6) {
                        Utils.showToast(this, "密码由6-16位字母,数字组成.");
                    } else {
                        //提交忘记密码
                        presenter.postForgetPwd(phone, smsCode, newPwd);
                    }
                }
            }
        }
    }

    @Override
    public void ForgetPwdSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            Utils.showToast(ForgetActivity2.this, "修改成功");
            setAlias(phone, loginBean.getUser_id());
            SharedHelper.setInt(ForgetActivity2.this, "is_real_name", loginBean.getIs_real_name());
            SharedHelper.setString(ForgetActivity2.this, "phone", phone);
            SharedHelper.setString(ForgetActivity2.this, "user_id", loginBean.getUser_id());
            SharedHelper.setBoolean(ForgetActivity2.this, "is_login", true);
            onLoginCookies(loginBean.getUser_id(), phone);
            Utils.removeAllActivity();
        }
    }

    @Override
    public void ForgetPwdFail(String message) {
        Utils.showToast(ForgetActivity2.this, message);
    }

    @Override
    public void ThreePartySuccess(ThreePartyBean threePartyBean) {
        if (threePartyBean != null) {
            setAlias(phone, threePartyBean.getId());
            SharedHelper.setInt(ForgetActivity2.this, "is_real_name", threePartyBean.getIs_real_name());
            SharedHelper.setString(ForgetActivity2.this, "phone", phone);
            SharedHelper.setString(ForgetActivity2.this, "user_id", threePartyBean.getId());
            SharedHelper.setBoolean(ForgetActivity2.this, "is_login", true);
            ApiConst.getInstance().setOpenId("");
            ApiConst.getInstance().setAccessToken("");
            ApiConst.getInstance().setUnionId("");
            onLoginCookies(threePartyBean.getId(), phone);
            Utils.removeAllActivity();
        }
    }

    /**
     * 保存登录cookies到url
     */
    private void onLoginCookies(String user_id, String phone) {
        // Cookies are set only when the stored "link" (default ""), the user id and the phone are
        // all non-empty; otherwise nothing happens.
        String url = SharedHelper.getString(ForgetActivity2.this, "link", "");
        if (TextUtils.isEmpty(url)) {

        } else {
            if (TextUtils.isEmpty(user_id)) {

            } else {
                if (TextUtils.isEmpty(phone)) {

                } else {
                    Utils.onLoginSetCookie(url, user_id, phone);
                }
            }
        }
    }

    @Override
    public void ThreePartyFail(String message) {
        Utils.showToast(ForgetActivity2.this, message);
    }

    /**
     * While it runs, the send button cannot be clicked and shows the seconds left; onFinish
     * restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendSms.setText(getString(R.string.login_v11_sendSms));
            sendSms.setTextColor(getResources().getColor(R.color.black_333333));
            sendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is set again on every tick, so the button stays blocked even if something
            // else enables it during the countdown.
            sendSms.setClickable(false);
            sendSms.setTextColor(getResources().getColor(R.color.colorTextGary));
            // Integer division drops the fraction; e.g. 42500 ms left shows "42秒后重发".
            sendSms.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
    /**
     * 极光推送设置别名标签
     */
    private void setAlias(String phone, String user_id) {

        // Push is resumed before the alias and tags are registered.
        JPushInterface.resumePush(ForgetActivity2.this);
        // String.valueOf turns a null phone or user id into the text "null".
        String alias = String.valueOf(phone);
        String tag = String.valueOf(user_id);
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        // The result callback is empty, so a failed registration has no effect here.
        JPushInterface.setAliasAndTags(ForgetActivity2.this, alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached so late network replies do not reach a destroyed view.
        presenter.detachView();
        tPresenter.detachView();
        // A CountDownTimer keeps running after the activity is gone, and its callbacks touch
        // sendSms, so it is cancelled here.
        timeCount.cancel();
        gt3GeetestUtils.cancelUtils();

    }

    /**
     * Created in onCreate right after getPhone, with listeners attached.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;

    /**
     * 滑动验证
     */
    private static final String captchaURL = "http://api.example/geetest/startCaptcha";
    private static final String validateURL = "http://api.example/geetest/verifyLogin";

    final String url = "http://web.example/dljt/registrationAgreement/index.html";
    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean dataBean) {
        if (dataBean != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", dataBean.getSuccess());
                jsonObject.put("challenge", dataBean.getChallenge());
                jsonObject.put("gt", dataBean.getGt());
                jsonObject.put("sessionid", dataBean.getSessionid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gt3GeetestUtils.gtSetApi1Json(jsonObject);
        }
        gt3GeetestUtils.setDialogTouch(true);
        gt3GeetestUtils.getGeetest(this, captchaURL, validateURL, null);
    }

    @Override
    public void onStartCaptchaFail(String message) {
        Utils.showToast(ForgetActivity2.this, message);
    }

    /**
     * Most callbacks are empty. The two with logic are the boolean result, which sends the captcha
     * answer to the server, and the success result, which closes the dialog according to its
     * status.
     */
    GT3GeetestUtilsBind.GT3Listener listeners = new GT3GeetestUtilsBind.GT3Listener() {

        @Override
        public void gt3CloseDialog(int i) {

        }

        @Override
        public void gt3DialogReady() {

        }

        @Override
        public void gt3FirstResult(JSONObject jsonObject) {

        }

        @Override
        public Map<String, String> gt3SecondResult() {
            return null;
        }

        @Override
        public void gt3GetDialogResult(String s) {

        }

        @Override
        public void gt3GetDialogResult(boolean b, String s) {
            // Only a true flag continues; then s must hold geetest_challenge, geetest_validate and
            // geetest_seccode.
            if (b) {
                JSONObject res_json = null;
                try {
                    res_json = new JSONObject(s);
                    // codeType goes as text, e.g. 3 becomes "3"; if any key is missing,
                    // JSONException skips the request.
                    presenter.postVerifyLogin(phone, "" + codeType, res_json.getString("geetest_challenge"),
                            res_json.getString("geetest_validate"),
                            res_json.getString("geetest_seccode"));

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }

        @Override
        public void gt3DialogOnError(String s) {
            // Any dialog error cancels every captcha task.
            gt3GeetestUtils.cancelAllTask();
        }

        @Override
        public void gt3DialogSuccessResult(String s) {
            // Only a status of "success" finishes the test; any other status, or an empty result,
            // closes it.
            if (!TextUtils.isEmpty(s)) {
                try {

                    String sta = new JSONObject(s).getString("status");
                    if ("success".equals(sta)) {
                        gt3GeetestUtils.gt3TestFinish();

                    } else {
                        gt3GeetestUtils.gt3TestClose();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                gt3GeetestUtils.gt3TestClose();
            }
        }

        @Override
        public boolean gtSetIsCustom() {
            return true;
        }

        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {

        }

        @Override
        public Map<String, String> captchaApi1() {
            // Adds one parameter, t, set to the current time in milliseconds, so each captcha
            // start request carries a new value.
            Map<String, String> map = new HashMap<>();
            map.put("t",System.currentTimeMillis()+"");
            return map;
        }
    };



    /**
     * Verification success starts the 60-second resend countdown and closes the captcha dialog.
     */
    @Override
    public void onVerifyLoginSuccess() {
        //请求网络成功，关闭gt3TestFinish
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
    }

    @Override
    public void onVerifyLoginFail(String code) {
        // The failure text is shown as it arrives, and the countdown does not start.
        Utils.showToast(ForgetActivity2.this, code);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The captcha dialog is laid out again for the new configuration.
        gt3GeetestUtils.changeDialogLayout();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run before getPhone sets the agreement text,
        // and the presenters must be attached before getPhone asks for captcha data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget2);
        ButterKnife.bind(this);
        mContext = this;
        Utils.addActivity(this);
        presenter.attachView(this);
        tPresenter.attachView(this);
        getPhone();
        // The listener must be set before the user acts on the dialog opened in
        // onStartCaptchaSuccess.
        gt3GeetestUtils = new GT3GeetestUtilsBind(ForgetActivity2.this);
        gt3GeetestUtils.setGtListener(listeners);

    }
}
