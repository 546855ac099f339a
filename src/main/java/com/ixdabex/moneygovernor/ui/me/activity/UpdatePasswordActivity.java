/*
 * Lets the user set a new password with an SMS code, where sending the code is gated by a captcha.
 * Tapping the send-SMS view asks the presenter for captcha start data. Its success callback builds
 * the first-step JSON and opens the captcha dialog. The dialog listener then posts the check
 * result with the stored phone, and on success the 60-second resend countdown starts. Tapping the
 * update view validates the code and password locally before the presenter posts them with the
 * same phone. The presenter, phone, timer and captcha helper are all set up in initView, so clicks
 * and callbacks depend on it having run first.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter;
import com.ixdabex.moneygovernor.ui.login.contract.IForget2Contract;
import com.ixdabex.moneygovernor.ui.login.contract.ILogin2Contract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,
        ILogin2Contract.StartCaptchaView, IForget2Contract.Forget2View {

    @Inject
    ForgetPasswordPresenter presenter;

    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.update_tv_sendSms)
    TextView sendSms;
    @BindView(R.id.update_sms)
    EditText update_sms;
    @BindView(R.id.update_pwd)
    EditText update_pwd;

    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Sent as the string "3" with each verification request as its code type.
     */
    private static final int CODE_TYPE = 3;
    /**
     * Both URLs are handed to the captcha helper only when the dialog is launched in
     * onStartCaptchaSuccess.
     */
    private static final String captchaURL = "http://api.example/geetest/startCaptcha";
    private static final String validateURL = "http://api.example/geetest/verifyLogin";

    /**
     * Read once in initView from stored preferences, defaulting to the empty string when no
     * "phone" entry exists; both the verification request and the password request send this
     * value.
     */
    String phone = null; //用户电话号码
    /**
     * Created in initView with a 60 s span and 1 s ticks; started only after captcha verification
     * succeeds and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        title_mid_tv.setText(R.string.setting_updatePassword);
        // Attaching here lets the presenter call back the success and fail methods below;
        // onDestroy detaches it again.
        presenter.attachView(this);
        //短信验证码
        timeCount = new TimeCount(60000, 1000);
        //从SharedPreferences取出电话号码
        phone = SharedHelper.getString(UpdatePasswordActivity.this, "phone", "");
        // 创建验证码实例
        gt3GeetestUtils = new GT3GeetestUtilsBind(UpdatePasswordActivity.this);
        // 设置监听
        gt3GeetestUtils.setGtListener(listeners);
    }

    @Override
    protected void initData() {

    }

    /**
     * All three views share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.setting_update, R.id.update_tv_sendSms, R.id.title_relative_back})
    void updateOnClicks(View v) {
        switch (v.getId()) {
            case R.id.setting_update:
                postUpdatePassword(phone, update_sms, update_pwd);
                break;
            case R.id.update_tv_sendSms:
                postSendSms();
                break;
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    /**
     * Both fields are trimmed, then checked in order, stopping at the first failure with a toast:
     * empty code, code under 6 characters, empty password, password under 6 characters. For
     * example, the code "12345" fails the second check, so the password is never examined, while "
     * 123456 " passes as 6 characters. The request is posted only when every check passes.
     */
    private void postUpdatePassword(String phone, EditText update_sms, EditText update_pwd) {
        String sms = update_sms.getText().toString().trim();
        String pwd = update_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            Utils.showToast(this, "请输入验证码");
        } else if (sms.length() < 6) {
            Utils.showToast(this, "验证码必须是6位");
        } else if (TextUtils.isEmpty(pwd)) {
            Utils.showToast(this, "请输入密码");
        } else if (pwd.length() < 6) {
            Utils.showToast(this, "密码由6-16位字母,数字组成.");
        } else {
            presenter.postForgetPwd(phone, sms, pwd);
        }
    }

    /**
     * No SMS is requested directly; this starts the captcha flow, and the countdown begins only
     * after the captcha result is verified.
     */
    private void postSendSms() {
        presenter.postStartCaptcha();
    }

    @Override
    public void ForgetPwdSuccess(LoginBean data) {
        // A null result neither shows the toast nor closes the screen.
        if (data != null) {
            Utils.showToast(this, "设置密码成功");
            finish();
        }
    }

    @Override
    public void ForgetPwdFail(String data) {
        Utils.showToast(this, data);
    }

    @Override
    public void onStartCaptchaSuccess(StartCaptchaBean data) {
        // The four start fields become the helper's first-step JSON; a null bean skips this, but
        // the dialog below is still launched.
        if (data != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", data.getSuccess());
                jsonObject.put("challenge", data.getChallenge());
                jsonObject.put("gt", data.getGt());
                jsonObject.put("sessionid", data.getSessionid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 设置api1json数据
            gt3GeetestUtils.gtSetApi1Json(jsonObject);
        }
        // 启动验证码
        gt3GeetestUtils.setDialogTouch(true);
        // Opens the captcha dialog; its outcome arrives through the listener's two-argument
        // gt3GetDialogResult.
        gt3GeetestUtils.getGeetest(UpdatePasswordActivity.this, captchaURL, validateURL, null);
    }

    @Override
    public void onStartCaptchaFail(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public void onVerifyLoginSuccess() {
        //短信倒计时开始
        timeCount.start();
        // Starting the countdown disables the resend view for 60 seconds, and only then is the
        // captcha dialog told the test is finished.
        gt3GeetestUtils.gt3TestFinish();
    }

    @Override
    public void onVerifyLoginFail(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps onTick and onFinish from touching the bound views after the
        // screen is gone.
        timeCount.cancel();
        super.onDestroy();
        presenter.detachView();
        gt3GeetestUtils.cancelUtils();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    //--------------------------极验相关------------------------------------------
    GT3GeetestUtilsBind.GT3Listener listeners = new GT3GeetestUtilsBind.GT3Listener() {

        @Override
        public void gt3DialogReady() {

        }

        @Override
        public void gt3CloseDialog(int num) {

        }

        /**
         * @param aBoolean true: 验证成功  false: 验证失败
         * @param res      验证结果(json字符串)
         */
        @Override
        public void gt3GetDialogResult(boolean aBoolean, String res) {
            // Only a successful check is forwarded. The result JSON must carry geetest_challenge,
            // geetest_validate and geetest_seccode; if any is missing, getString throws, the stack
            // trace is printed and no request is sent.
            if (aBoolean) {//当验证成功时请求服务器逻辑写这里

                try {
                    JSONObject res_json = new JSONObject(res);
                    presenter.postVerifyLogin(phone, String.valueOf(CODE_TYPE), res_json.getString("geetest_challenge"),
                            res_json.getString("geetest_validate"), res_json.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void gt3GetDialogResult(String result) {

        }

        @Override
        public void gt3FirstResult(JSONObject result) {

        }

        @Override
        public Map<String, String> gt3SecondResult() {
            return null;
        }

        @Override
        public void gt3DialogOnError(String result) {
            // On a dialog error, every pending helper task is cancelled.
            gt3GeetestUtils.cancelAllTask();
        }

        @Override
        public boolean gtSetIsCustom() {
            return true;

        }

        @Override
        public void gt3DialogSuccessResult(String result) {
            // A JSON result whose "status" is "success" finishes the dialog. Any other status, or
            // an empty result, closes it. A result with no "status" key throws and leaves the
            // dialog as it is.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject js = new JSONObject(result);
                    String sta = js.getString("status");
                    if ("success".equals(sta)) {//表示成功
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
        public void gt3GeetestStatisticsJson(JSONObject result) {

        }

        /**
         * 设置gt3 获取第一个API接口的数据
         *
         * @return 返回 map ,内容为自己添加
         */

        @Override
        public Map<String, String> captchaApi1() {
            // Adds the current time in milliseconds as "t", so each first-step request carries a
            // fresh value.
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("t", System.currentTimeMillis() + "");
            return mapParams;
        }
    };
    /**
     * 定时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the timer ends, the resend view gets its original text and white color back and
            // becomes clickable again.
            sendSms.setText(getString(R.string.login_v11_sendSms));
            sendSms.setTextColor(getResources().getColor(R.color.white));
            sendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick disables the view again and shows whole seconds left; integer division
            // rounds down, so 59,999 ms shows "59秒后重发".
            sendSms.setClickable(false);
            sendSms.setTextColor(getResources().getColor(R.color.colorTextGary));
            sendSms.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the captcha dialog redo its layout after a configuration change.
        gt3GeetestUtils.changeDialogLayout();
    }
}
