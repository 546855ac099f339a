/*
 * Collects an application form (ID number, real name, car and social-security choices, housing
 * status and a picked region) and passes it to the injected presenter, which reports back through
 * the view callbacks. Intent extras prefill the identity fields and supply the product id.
 * onResume reads the stored login flag, which shows or hides the phone and SMS block and is also
 * passed to the submit call. The SMS flow runs in a fixed order: send asks the presenter for
 * captcha start data, onStartCaptcha opens the captcha dialog, a passed challenge goes to
 * postVerifyLogin, and onVerifyLogin starts the countdown. onSuccess saves the returned user id
 * and login state to shared preferences and closes the screen.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.LocationApplyProductPresenter;
import com.ixdabex.moneygovernor.ui.product.contract.LocationApplyProductContract;
import com.ixdabex.moneygovernor.utils.KeyboardUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.github.citypicker.CityPicker;
import com.newzqxq.mypicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationApplyProductActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>
        , LocationApplyProductContract.ApplyView{

    /**
     * Filled by inject(). initView calls attachView on it, so injection must already have happened
     * by then.
     */
    @Inject
    LocationApplyProductPresenter presenter;
    @BindView(R.id.title_mid_tv)
    TextView title;
    @BindView(R.id.etIdCards) EditText etIdCards;
    @BindView(R.id.etRealName) EditText etRealName;
    @BindView(R.id.checkedCar) RadioButton checkedCar;
    @BindView(R.id.unCheckedCar) RadioButton unCheckedCar;
    @BindView(R.id.unCheckedSS) RadioButton unCheckedSS;
    @BindView(R.id.checkSS) RadioButton checkSS;
    @BindView(R.id.tvLiveStatus) TextView tvLiveStatus;
    @BindView(R.id.tvHouseStatus) TextView tvHouseStatus;
    @BindView(R.id.etPhones) EditText etPhones;
    @BindView(R.id.tv_sendSms) TextView tvSendSms;
    @BindView(R.id.login_v11_noPwdSmsCode) EditText etSmsCode;
    @BindView(R.id.tvAgreement) TextView tvAgreement;
    @BindView(R.id.llLoginInfo) LinearLayout llLoginInfo;

    /**
     * Reused buffer for the housing picker items. It is cleared and refilled each time the dialog
     * opens.
     */
    private List<String> mList = new ArrayList<>();
    private Dialog chooseDialog;
    /**
     * Stays null until an item is picked in the housing dialog. getHouseStatus returns it
     * unchanged.
     */
    private String houseStatusCode = null;
    /**
     * Read from the intent. It is 0 when the "product_id" extra is absent.
     */
    private long productId;
    private TimeCount timeCount;
    /**
     * province, city and district seed the picker's starting position. Each selection overwrites
     * them, so the picker reopens on the last choice.
     */
    private String province = "北京市";
    private String city = "北京市";
    private String district = "朝阳区";
    /**
     * Built as "province-city-district" on selection and shown in tvLiveStatus.
     */
    private String address = "";
    /**
     * Fourth value returned by the picker. It stays empty until a region is selected.
     */
    private String adCode = "";
    /**
     * Starts as "C0" to match checkedCar; showCarStatus switches it between "C0" and "N", and the
     * code is submitted as is.
     */
    private String carStatus = "C0";
    /**
     * "1" when checkSS is chosen and "0" for unCheckedSS. It starts at "1".
     */
    private String is_paid_social_security = "1";
    private UserInfoBean userInfoBean;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    private String url = null;
    /**
     * Refreshed from preferences on every onResume.
     */
    private boolean isLogin = false; //false未登录,true已登录

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Hands this activity to the Dagger component, which assigns presenter.
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initData() {
        title.setText("完成申请");
    }

    @Override
    protected void initView() {
        // Lets presenter results reach this activity. It is paired with detachView in onDestroy.
        presenter.attachView(this);
        // Counts 60000 ms in 1000 ms ticks on the send-SMS view. It is started only from
        // onVerifyLogin.
        timeCount = new TimeCount(60000, 1000, tvSendSms, mContext);
        gt3GeetestUtils = new GT3GeetestUtilsBind(LocationApplyProductActivity.this);
        // The listener must be in place before any captcha dialog is opened, because the dialog's
        // results arrive only through it.
        gt3GeetestUtils.setGtListener(listeners);
        userInfoBean = (UserInfoBean) getIntent().getParcelableExtra("IdCard");
        productId = getIntent().getLongExtra("product_id", 0L);
        url = getIntent().getStringExtra("webUrl");
        if (userInfoBean != null) {
            // A null ID number becomes an empty string so the field is never set to null.
            etIdCards.setText(userInfoBean.getIdcard() == null ? "" : userInfoBean.getIdcard());
            etRealName.setText(userInfoBean.getReal_name());
            etPhones.setText(userInfoBean.getPhone());
            // Puts the cursor after the prefilled ID number.
            etIdCards.setSelection(etIdCards.getText().length());
        }
        // The identity fields are locked only when both are non-empty after prefilling. If either
        // is blank, both stay editable.
        if (!TextUtils.isEmpty(getIdCard()) && !TextUtils.isEmpty(getRealName())) {
            etIdCards.setEnabled(false);
            etRealName.setEnabled(false);
        } else {
            etIdCards.setEnabled(true);
            etRealName.setEnabled(true);
        }
        // Rendered as HTML so the agreement title shows in colour. A tap anywhere on the view
        // opens the agreement page.
        String html = "<html><body>点击“进入”即代表您同意<font color=#ED6801>《用户协议》</font></body></html>";
        tvAgreement.setText(Html.fromHtml(html));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so coming back after logging in elsewhere hides the phone and
        // SMS block.
        isLogin = SharedHelper.getBoolean(this, "is_login", false);
        if (isLogin) {
            llLoginInfo.setVisibility(View.GONE);
        } else {
            llLoginInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_relative_back, R.id.llHouseStatus, R.id.llLiveStatus, R.id.checkedCar,
            R.id.unCheckedCar, R.id.checkSS, R.id.unCheckedSS, R.id.tv_sendSms, R.id.btnApply, R.id.tvAgreement})
    public void onClick(View v) {
        // A single handler for every bound click, chosen by view id.
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.checkedCar:
                showCarStatus(1);
                break;
            case R.id.unCheckedCar:
                showCarStatus(2);
                break;
            case R.id.checkSS://缴纳
                showSecurityStatus(1);
                break;
            case R.id.unCheckedSS:
                showSecurityStatus(2);
                break;
            case R.id.llHouseStatus:
                showChooseDialog(getResources().getStringArray(R.array.houseStatus), 1);
                break;
            case R.id.llLiveStatus:
                // Hides the keyboard so it does not cover the region picker.
                KeyboardUtils.hideSoftInput(this);
                onChoiceCity();
                break;
            case R.id.tv_sendSms:
                // Starts the SMS flow with the phone number as currently typed.
                presenter.postStartCaptcha(this, getPhone());
                break;
            case R.id.btnApply:
                // Sends every current form value together with the login flag and stored user id.
                // Any checking of the values is left to the presenter.
                presenter.insertApplicationInformation(mContext, isLogin, getUserId_2(), getPhone(), getCode(), getIdCard(), getRealName(), getCarStats(), getSecurity(), getHouseStatus(), getCity(), getCityCode());
                break;
            case R.id.tvAgreement:
                presenter.intentWebViewActivity(this);
                break;
        }
    }

    /**
     * 显示车辆状态
     * @param type
     */
    private void showCarStatus(int type) {
        // Type 1 checks checkedCar and sets "C0"; any other value checks unCheckedCar and sets
        // "N". Both buttons are set explicitly so exactly one stays checked.
        if (type == 1) {
            carStatus = "C0";
            checkedCar.setChecked(true);
            unCheckedCar.setChecked(false);
        } else {
            carStatus = "N";
            checkedCar.setChecked(false);
            unCheckedCar.setChecked(true);
        }
    }

    /**
     * 显示社保状态
     * @param type
     */
    private void showSecurityStatus(int type) {
        // Type 1 checks checkSS and sets "1"; any other value checks unCheckedSS and sets "0".
        if (type == 1) {
            is_paid_social_security = "1";
            checkSS.setChecked(true);
            unCheckedSS.setChecked(false);
        } else {
            is_paid_social_security = "0";
            checkSS.setChecked(false);
            unCheckedSS.setChecked(true);
        }
    }

    private void onChoiceCity() {
        // Opens on the last chosen region with non-wrapping wheels and 7 visible rows.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(16)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The picker reports province, city, district and a region code at indexes 0 to 3.
                // The first three are stored so the next open starts there.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                address = String.format("%s-%s-%s", citySelected[0], citySelected[1], citySelected[2]);
                // Drops a trailing dash left by an empty district. For example, "A-B-" becomes
                // "A-B".
                if (address.endsWith("-")) {
                    address = address.substring(0, address.length() - 1);
                }
                adCode = citySelected[3];
                tvLiveStatus.setText(address);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示框体
     * @param data 需要显示的数组
     * @param type 需要显示哪一个数组
     */
    private void showChooseDialog(String[] data, final int type) {

        // Clearing prevents repeated opens from adding the items again.
        if (mList != null) {
            mList.clear();
        }

        if (data != null && data.length > 0) {
            for (String anData1 : data) {
                mList.add(anData1);
            }
        }
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        chooseDialog = builder.setData(mList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // The position indexes the parallel houseStatusCode array, so both arrays
                        // must keep the same order and length. For example, picking the third
                        // label stores the third code.
                        houseStatusCode = getResources().getStringArray(R.array.houseStatusCode)[position];
                        tvHouseStatus.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

        chooseDialog.show();
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public String getCity() {
        // Returns the displayed region text, which is the dash-joined address after a selection.
        return tvLiveStatus.getText().toString().trim();
    }

    @Override
    public String getCityCode() {
        return adCode;
    }

    @Override
    public String getRealName() {
        return etRealName.getText().toString().trim();
    }

    @Override
    public String getCarStats() {
        return carStatus;
    }

    @Override
    public String getHouseStatus() {
        return houseStatusCode;
    }

    @Override
    public String getSecurity() {
        return is_paid_social_security;
    }

    @Override
    public long getProductId() {
        return productId;
    }

    @Override
    public String getPhone() {
        return etPhones.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etSmsCode.getText().toString().trim();
    }

    @Override
    public String getUserId_2() {
        // Returns an empty string when no user id has been stored.
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public String getIdCard() {
        return etIdCards.getText().toString().trim();
    }

    @Override
    public void onFail(String msg) {
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Utils.showToast(this, msg);
        }
    }

    @Override
    public void onSuccess(LoginBean data) {
        // The real-name flag is set to 2 for any non-null result. The user id, login flag and
        // phone are saved only when the returned id is non-empty. The screen closes in every case.
        if (data != null) {
            SharedHelper.setInt(this, "is_real_name", 2);
            if (!TextUtils.isEmpty(data.getUser_id())) {
                SharedHelper.setString(this, "user_id", data.getUser_id());
                SharedHelper.setBoolean(this, "is_login", true);
                SharedHelper.setString(this, "phone", getPhone());
                // Sets the login cookie for the stored link using the new user id and the typed
                // phone.
                Utils.onLoginSetCookie(SharedHelper.getString(this, "link", ""), data.getUser_id(), getPhone());
            }
        }
        finish();
    }

    @Override
    public void onStartCaptcha(StartCaptchaBean data) {
        // Copies the start data into JSON for the captcha helper. When data is null, the dialog is
        // opened without this preset.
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
        // Opens the captcha dialog against its start and verify endpoints. Results come back
        // through listeners.
        gt3GeetestUtils.getGeetest(LocationApplyProductActivity.this,
                "http://api.example/geetest/startCaptcha",
                "http://api.example/geetest/verifyLogin", null);
    }

    @Override
    public void onVerifyLogin() {
        // The countdown starts only once the server has confirmed the captcha, and then the dialog
        // is finished.
        timeCount.start();
        gt3GeetestUtils.gt3TestFinish();
    }

    /**
     * Only the dialog-result, error, success and first-request-parameter callbacks do anything.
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
        public void gt3GetDialogResult(String result) {
        }

        @Override
        public void gt3GetDialogResult(boolean status, final String result) {
            // On a pass, forwards the challenge, validate and seccode fields from the result JSON,
            // together with the phone and "2", to the presenter. A parse failure is only printed.
            if (status) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    presenter.postVerifyLogin(LocationApplyProductActivity.this, getPhone(), "2",
                            res_json.getString("geetest_challenge"),  res_json.getString("geetest_validate"),
                            res_json.getString("geetest_seccode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
        }

        @Override
        public void gt3DialogOnError(String error) {
            // An error cancels all of the helper's pending tasks.
            gt3GeetestUtils.cancelAllTask();
        }

        @Override
        public void gt3DialogSuccessResult(String result) {
            // The dialog is finished only when status equals "success". An empty result, any other
            // status or unparsable JSON leaves it open (the JSON case) or closes it.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject res_json = new JSONObject(result);
                    String sta = res_json.getString("status");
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
        public Map<String, String> gt3SecondResult() {
            return null;
        }

        @Override
        public boolean gtSetIsCustom() {
            return true;
        }

        @Override
        public Map<String, String> captchaApi1() {
            // Returns a map whose only entry, "t", holds the current time in milliseconds.
            Map<String, String> map = new HashMap<>();
            map.put("t", "" + System.currentTimeMillis());
            return map;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops late presenter callbacks from reaching the destroyed activity.
        // Cancelling the countdown stops it updating the send-SMS view.
        presenter.detachView();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
