package com.ixdabex.moneygovernor.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.net.Api;
import com.ixdabex.moneygovernor.presenter.LoginPresenter;
import com.ixdabex.moneygovernor.ui.login.contract.ILoginContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.wxapi.ApiConst;
import com.social.signin.SocialSignIn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：登录
 * Code login (captcha, then SMS code), password login, and QQ/WeChat/Weibo sign-in. The presenter
 * stores the session for the phone routes; a third-party account already bound is stored here,
 * an unbound one goes on to ForgetActivity1 to bind a phone.
 */
public class LoginActivity extends BaseActivity implements ILoginContract.view {

    /** Third-party login types, sent to regverifyOpenId and kept as ApiConst's login source. */
    private static final int TYPE_QQ = 1;
    private static final int TYPE_WX = 2;
    private static final int TYPE_WB = 3;

    @Inject
    LoginPresenter presenter;

    TextView agreement;
    LinearLayout login_v11_ll_noPwdLogin;
    TextView sendSms;
    EditText noPwdPhone;
    EditText noPwdSmsCode;
    RelativeLayout rlPhoneLogin;
    TextView tvPhoneLogin;
    View vPhone;
    RelativeLayout rlPawdLogin;
    TextView tvPawdLogin;
    View viewPawd;
    LinearLayout login_v11_ll_pwdLogin;
    EditText phone;
    EditText pwd;

    private TimeCount timeCount;
    private GT3GeetestUtilsBind gt3GeetestUtils;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Registered so a login finished in ForgetActivity2 closes this screen too.
        Utils.addActivity(this);
        presenter.attachView(this);
        presenter.setView(this);
        timeCount = new TimeCount(60000, 1000, sendSms, this);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.setGtListener(listeners);
    }

    @Override
    protected void initData() {
    }

    void v11Login(View view) {
        switch (view.getId()) {
            case R.id.login_v11_tv_agreement:
                presenter.intentWebViewActivity(this);
                break;
            case R.id.login_v11_tv_sendSms:
                presenter.postStartCaptcha(this, noPwdPhone);
                break;
            case R.id.rlPhoneLogin:
                showPanel(true);
                break;
            case R.id.rlPawdLogin:
                showPanel(false);
                break;
            case R.id.login_v11_im_close:
                finish();
                break;
            case R.id.login_v11_noPwdGoTo:
                presenter.postNoPwdLogin(this, noPwdPhone, noPwdSmsCode);
                break;
            case R.id.login_qq:
                authorize(ApiConst.QQ_APP_ID, TYPE_QQ);
                break;
            case R.id.login_wx:
                authorize(ApiConst.WX_APP_ID, TYPE_WX);
                break;
            case R.id.login_wb:
                authorize(ApiConst.WB_APP_KEY, TYPE_WB);
                break;
            case R.id.login_v11_forgetPwd:
                presenter.intentForgetActivity(this);
                break;
            case R.id.imRequest:
                presenter.postPasswordLogin(this, phone, pwd);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the code login panel, false the password one, with the tab underline and colour.
     */
    private void showPanel(boolean code) {
        int on = getResources().getColor(R.color.colorPrimary);
        int off = getResources().getColor(R.color.text_black);
        login_v11_ll_noPwdLogin.setVisibility(code ? View.VISIBLE : View.GONE);
        login_v11_ll_pwdLogin.setVisibility(code ? View.GONE : View.VISIBLE);
        vPhone.setVisibility(code ? View.VISIBLE : View.INVISIBLE);
        viewPawd.setVisibility(code ? View.INVISIBLE : View.VISIBLE);
        tvPhoneLogin.setTextColor(code ? on : off);
        tvPawdLogin.setTextColor(code ? off : on);
    }

    /**
     * The platform's token and ids are kept in ApiConst for the binding screens, then the openid
     * is checked against the accounts.
     */
    private void authorize(String appId, final int type) {
        SocialSignIn.authorize(this, appId, new SocialSignIn.AuthListener() {
            @Override
            public void onComplete(Map<String, String> data) {
                ApiConst.getInstance().setOpenId(data.get("openid"));
                ApiConst.getInstance().setAccessToken(data.get("access_token"));
                ApiConst.getInstance().setUnionId(data.get("unionid"));
                ApiConst.getInstance().setLoginSource(type);
                presenter.postAuthorization(data.get("openid"), type);
            }
        });
    }

    @Override
    public void onFail(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public void onStartCaptcha(StartCaptchaBean data) {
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
            gt3GeetestUtils.gtSetApi1Json(jsonObject);
        }
        gt3GeetestUtils.setDialogTouch(true);
        gt3GeetestUtils.getGeetest(this, Api.captchaURL, Api.validateURL, null);
    }

    /**
     * The captcha passed and the code was sent: the countdown locks the send button for 60 s.
     */
    @Override
    public void onVerifyLogin() {
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
    }

    /**
     * An openid bound to an account logs in at once; an unbound one (empty user_id) goes to
     * ForgetActivity1 to bind a phone.
     */
    @Override
    public void onAuthorization(LoginBean data) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getUser_id())) {
            Intent intent = new Intent(this, ForgetActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("forget", false);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            setAlias(data.getPhone(), data.getUser_id());
            SharedHelper.setInt(this, "is_real_name", data.getIs_real_name());
            SharedHelper.setString(this, "phone", data.getPhone());
            SharedHelper.setString(this, "user_id", data.getUser_id());
            SharedHelper.setBoolean(this, "is_login", true);
            String url = SharedHelper.getString(this, "link", "");
            if (!TextUtils.isEmpty(url)) {
                Utils.onLoginSetCookie(url, data.getUser_id(), data.getPhone());
            }
            finish();
        }
    }

    @Override
    public void onCloseCurrent() {
        finish();
    }

    /**
     * 极光推送设置别名标签: the alias is the phone, the only tag the user id.
     */
    private void setAlias(String phone, String user_id) {
        JPushInterface.resumePush(this);
        Set<String> tags = new HashSet<>();
        tags.add(String.valueOf(user_id));
        JPushInterface.setAliasAndTags(this, String.valueOf(phone), tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        timeCount.cancel();
        gt3GeetestUtils.cancelUtils();
    }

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

        /**
         * The solved captcha asks for the SMS code; code type "2" is a login, as in the city
         * product form.
         */
        @Override
        public void gt3GetDialogResult(boolean b, String s) {
            if (b) {
                try {
                    JSONObject res_json = new JSONObject(s);
                    presenter.postVerifyLogin(noPwdPhone.getText().toString().trim(), "2",
                            res_json.getString("geetest_challenge"),
                            res_json.getString("geetest_validate"),
                            res_json.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void gt3DialogOnError(String s) {
            gt3GeetestUtils.cancelAllTask();
        }

        @Override
        public void gt3DialogSuccessResult(String s) {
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
            Map<String, String> map = new HashMap<>();
            map.put("t", System.currentTimeMillis() + "");
            return map;
        }
    };
}
