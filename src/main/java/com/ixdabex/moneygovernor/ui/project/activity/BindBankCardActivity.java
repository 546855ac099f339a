/*
 * Collects a new card's holder name, number, bank, branch region and reserved phone, sends them to
 * the presenter, and then confirms the binding with an SMS code. The confirm button works in two
 * stages keyed on the SMS row's visibility. While the row is hidden, a click validates and posts
 * the card. Once onBindNewBankCardSuccess reports that a code was sent, the row shows and a click
 * confirms with that code. The same success callback can instead open a web binding page or go
 * straight to order details, and toOrderDetails is shared with BankListActivity.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.citypicker.CityPicker;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.BindBankCardBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.BinkBankPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.project.contract.IBindBankCardContract;
import com.ixdabex.moneygovernor.utils.KeyboardUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.TimeCount;
import com.ixdabex.moneygovernor.utils.Utils;
import com.newzqxq.mypicker.DataPickerDialog;

import java.util.Arrays;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * 绑定新银行卡：提交卡信息后服务端发送短信验证码，输入验证码确认绑卡，之后进入订单详情
 */
public class BindBankCardActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,
        IBindBankCardContract.BindBankView {

    /**
     * Parallel to BANK_CODES: the picker shows these names and the chosen position indexes
     * BANK_CODES. Both arrays must keep the same length and order.
     */
    private static final String[] BANK_NAMES = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行",
            "交通银行", "招商银行", "中国邮政储蓄银行", "中信银行", "中国光大银行", "中国民生银行", "兴业银行",
            "浦发银行", "平安银行", "广发银行"};
    private static final String[] BANK_CODES = {"ICBC", "CCB", "ABC", "BOC", "BCOM", "CMB", "PSBC", "CITIC",
            "CEB", "CMBC", "CIB", "SPDB", "PAB", "CGB"};

    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.bindBank_tv_toast)
    TextView bindBank_tv_toast;
    @BindView(R.id.bandBank_ed_bankNumber)
    EditText bankNumber;
    @BindView(R.id.bandBank_ed_cardholderName)
    EditText cardholderName;
    @BindView(R.id.bandBank_ed_reservePhone)
    EditText reservePhone;
    @BindView(R.id.bandBank_tv_openAccount)
    TextView openAccount;
    @BindView(R.id.bandBank_tv_openAccountLocation)
    TextView openAccountLocation;
    @BindView(R.id.bandBank_ed_smsCode)
    EditText smsCode;
    @BindView(R.id.bandBank_tv_getSmsCode)
    TextView getSmsCode;
    @BindView(R.id.bandBank_ll_showPostSms)
    LinearLayout showPostSms;

    @Inject
    BinkBankPresenter presenter;

    private String orderNo;
    /**
     * Code of the picked bank, sent by postBankInfo. It stays "" until the bank picker returns a
     * choice.
     */
    private String bankCode = "";
    /**
     * A 60-second countdown on the get-code text, started each time the server reports a code as
     * sent.
     */
    private TimeCount timeCount;

    /**
     * 绑卡完成，订单继续：打开订单详情（已在栈中的详情页会被替换）
     */
    static void toOrderDetails(Activity activity, String orderNo) {
        // Package-visible so BankListActivity uses the same exit. The calling screen is finished,
        // so Back does not return to the card screens.
        Utils.showToast(activity, "绑卡成功");
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order_no", orderNo);
        // With CLEAR_TOP, any activities above an existing order-details screen are cleared before
        // it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initView() {
        title_mid_tv.setText("绑定银行卡");
        timeCount = new TimeCount(60000, 1000, getSmsCode, this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // The same "order_number" extra that BankListActivity sets; it goes with every presenter
        // request here.
        orderNo = getIntent().getStringExtra("order_number");
    }

    @OnClick({R.id.title_relative_back, R.id.llBankCard, R.id.bandBank_tv_openAccountLocation,
            R.id.bandBank_tv_getSmsCode, R.id.bandBank_btn_confirmBinding})
    void bindBackOnClicks(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.llBankCard: //开户银行
                KeyboardUtils.hideSoftInput(this);
                chooseBank();
                break;
            case R.id.bandBank_tv_openAccountLocation: //开户行所在地
                KeyboardUtils.hideSoftInput(this);
                chooseRegion();
                break;
            case R.id.bandBank_tv_getSmsCode: //重新提交卡信息即重发验证码
                postBankInfo();
                break;
            case R.id.bandBank_btn_confirmBinding:
                // A hidden SMS row means no code has been sent yet, so the first confirm posts the
                // card. After a send, the same button checks and submits the code.
                if (showPostSms.getVisibility() != View.VISIBLE) {
                    postBankInfo();
                } else if (TextUtils.isEmpty(smsCode.getText().toString().trim())) {
                    Utils.showToast(this, "请输入验证码");
                } else {
                    // Only the user, order and code go with this call; the card details were
                    // already sent by postBankInfo.
                    presenter.confirmBankInfo(getUserId_2(), orderNo, smsCode.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The first empty field is toasted; otherwise the card goes to the server.
     */
    private void postBankInfo() {
        // fields and tips pair up by index and are checked in this order. Example: a blank holder
        // name and a blank number toast only the holder-name tip.
        TextView[] fields = {cardholderName, bankNumber, openAccount, openAccountLocation, reservePhone};
        String[] tips = {"请输入持卡人姓名", "请输入银行卡号", "请选择开户银行", "请选择开户行所在地", "请输入银行预留手机号"};
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(fields[i].getText().toString().trim())) {
                Utils.showToast(this, tips[i]);
                return;
            }
        }
        // Typed fields are trimmed, while the bank name and region go as displayed. bankCode comes
        // from the picker, not from the shown name.
        presenter.postBankInfo(getUserId_2(), orderNo, cardholderName.getText().toString().trim(),
                bankNumber.getText().toString().trim(), openAccount.getText().toString(), bankCode,
                reservePhone.getText().toString().trim(), openAccountLocation.getText().toString());
    }

    private void chooseBank() {
        // setSelection(0) opens the picker on the first bank in BANK_NAMES.
        new DataPickerDialog.Builder(this)
                .setData(Arrays.asList(BANK_NAMES))
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        openAccount.setText(itemValue);
                        // position indexes the list built from BANK_NAMES, so it selects the
                        // matching BANK_CODES entry.
                        bankCode = BANK_CODES[position];
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    private void chooseRegion() {
        CityPicker cityPicker = new CityPicker.Builder(this).textSize(16).visibleItemsCount(7).itemPadding(10).build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Joins the first three picked levels with dashes, so "A", "B", "C" gives "A-B-C".
                // The picker must pass at least three values.
                openAccountLocation.setText(String.format("%s-%s-%s", citySelected[0], citySelected[1], citySelected[2]));
            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.show();
    }

    private String getUserId_2() {
        return SharedHelper.getString(this, "user_id", "");
    }

    /**
     * Reached after postBankInfo (isSendSms 1: a code was sent) and after confirmBankInfo (bound).
     */
    @Override
    public void onBindNewBankCardSuccess(BindBankCardBean data) {
        // isSendSms == 1 is checked before bindUrl. start() is called on every such reply,
        // including resends through the get-code link.
        if (data.getIsSendSms() == 1) {
            showPostSms.setVisibility(View.VISIBLE);
            bindBank_tv_toast.setText("验证码已发送至银行预留手机号");
            timeCount.start();
        } else if (!TextUtils.isEmpty(data.getBindUrl())) { //网页绑卡
            // Passes bindUrl in the "webUrl" extra and finishes this screen, leaving the binding
            // to the web page.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", data.getBindUrl());
            startActivity(intent);
            finish();
        } else {
            // No code was sent and no URL was given, so the order moves on to its details as
            // bound.
            toOrderDetails(this, orderNo);
        }
    }

    @Override
    public void onBindNewBankCardFailed(ApiException e) {
        // Failures from both postBankInfo and confirmBankInfo show their message here; the SMS row
        // and the countdown are left as they are.
        Utils.showToast(this, e.getMessage());
    }

    /**
     * The list and existing-card callbacks stay empty here; this screen calls only postBankInfo
     * and confirmBankInfo.
     */
    @Override
    public void getMsgFailed(ApiException e) {
    }

    @Override
    public void getBankListSuccess(BankListBean data) {
    }

    @Override
    public void getBankListFailed(ApiException e) {
    }

    @Override
    public void confirmBoundBankInfoSuccess(String data) {
    }

    @Override
    public void confirmBoundBankInfoFailed(ApiException e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the countdown before detaching the view that initData attached.
        timeCount.cancel();
        presenter.detachView();
    }
}
