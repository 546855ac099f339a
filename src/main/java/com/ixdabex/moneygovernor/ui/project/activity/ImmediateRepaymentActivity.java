/*
 * Shows the repayment details of one order and submits its repayment through the injected
 * presenter. initialization attaches this view, reads the order and card extras from the Intent
 * and queries the bill. onQueryBbillingDetailsSuccess fills the labels and stores phase. The reply
 * to a submit decides the next step: a confirmation dialog, a web page, or an SMS code step, after
 * which later submits send the typed code. TimeCount locks the send-code button for 60 seconds
 * after a code is sent, and onDestroy detaches the presenter and cancels that timer.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ImmediateRepaymenBean;
import com.ixdabex.moneygovernor.bean.RepayBean;
import com.ixdabex.moneygovernor.presenter.ImmediateRepaymentPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.project.contract.IImmediateRepaymentContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

/**
 * 立即还款
 */
public class ImmediateRepaymentActivity extends AppCompatActivity implements HasDaggerInject<ActivityComponent>, IImmediateRepaymentContract.ImmediateView {
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv; //标题
    @BindView(R.id.bill_details_bankName)
    TextView bankName; //银行
    @BindView(R.id.bill_details_NumberPeriods)
    TextView numberPeriods; //期数
    @BindView(R.id.bill_details_RepaymentAmount)
    TextView repaymentAmount; //还款金额
    @BindView(R.id.bill_details_OverdueExpenses)
    TextView overdueExpenses; //滞纳金
    @BindView(R.id.bill_details_Total)
    TextView total; //合计

    @BindView(R.id.bill_details_getSmsCode)
    TextView getSmsCode; //获取验证码
    @BindView(R.id.bill_details_smsCode)
    EditText smsCode;      //验证码
    @BindView(R.id.bill_details_smsCodeView)
    LinearLayout bill_details_smsCodeView; //短信验证码布局

    @Inject
    ImmediateRepaymentPresenter presenter;

    /**
     * Built in initialization with a 60000 ms total and a 1000 ms tick, and started only after a
     * code is sent successfully.
     */
    private TimeCount timeCount;
    private String orderNo = null;  //订单号
    /**
     * Stays null until the details query succeeds, so a submit or send-code click before then
     * passes a null phase to the presenter.
     */
    private String phase; //期数
    private String cardBankName = null;  //银行名称
    private String bankCardNo = null; //卡号
    /**
     * Becomes true only when the repay mode is 3 and is never reset, so every later submit on this
     * screen goes through the SMS code check.
     */
    private boolean isShowMessage = false;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_repayment);
        // Must run before initialization, because binding sets title_mid_tv and the other views
        // that initialization and the callbacks write to.
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * 初始化值
     */
    private void initialization() {
        timeCount = new TimeCount(60000, 1000);
        title_mid_tv.setText(R.string.bill_details);
        //绑定view
        presenter.attachView(this);

        Intent intent = getIntent();
        // A missing extra leaves the field null, and the bank label would then read "null (null)".
        orderNo = intent.getStringExtra("order_no");
        cardBankName = intent.getStringExtra("bank_name");
        bankCardNo = intent.getStringExtra("bank_carNo");

        //查询还款信息
        presenter.postQueryBbillingDetails(SharedHelper.getString(this, "user_id", ""), orderNo);
    }

    @OnClick({R.id.title_relative_back, R.id.bill_details_ImmediateRepayment, R.id.bill_details_getSmsCode})
    void onImmediateRepaymentOnClicks(View view) {
        // Three clickable views share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.title_relative_back: //返回
                this.finish();
                break;
            case R.id.bill_details_ImmediateRepayment: //立即提交
                //是否需要短信验证码
                if (isShowMessage) {
                    postApplyForSms(smsCode);
                } else {
                    //申请还款
                    presenter.postApplyforRepayment(SharedHelper.getString(this, "user_id", ""), orderNo, phase);
                }
                break;
            case R.id.bill_details_getSmsCode: //发送验证码
                presenter.postbillingDetailsSmsCode(SharedHelper.getString(this, "user_id", ""), orderNo, phase);
                break;
        }
    }

    //校验并提交短信验证码
    private void postApplyForSms(EditText smsCode) {
        // The input is trimmed first, so "  12  " becomes "12" and is rejected by the length check
        // below. Only codes of four or more characters reach the presenter.
        String code = smsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Utils.showToast(this, "请输入验证码");
        } else if (code.length() < 4) {
            Utils.showToast(this, "请完整输入验证码");
        } else {
            presenter.postApplyForSms(SharedHelper.getString(this, "user_id", ""), orderNo, phase, code);
        }
    }

    /**
     * 查询还款明细
     */
    @Override
    public void onQueryBbillingDetailsSuccess(final ImmediateRepaymenBean data) {
        // The period number is kept as text because the repayment and SMS requests need it.
        phase = String.valueOf(data.getPeriodNo());
        bankName.setText(cardBankName + " (" + bankCardNo + ")");
        // For period 2 of 12 this shows "第2/12期".
        numberPeriods.setText("第" + data.getPeriodNo() + "/" + data.getTotalPeriod() + "期");
        repaymentAmount.setText("¥" + data.getAmount());
        overdueExpenses.setText("¥" + data.getOverdueFee());
        // The parentheses join the two fees before the ¥ prefix is added, so numeric values are
        // summed rather than appended one after the other.
        total.setText("¥" + (data.getOverdueFee() + data.getAmount()));
    }

    @Override
    public void onQueryBbillingDetailsFail(final String msg) {
        Utils.showToast(this, msg);
    }

    /**
     * 立即提交
     */

    @Override
    public void onApplyforRepaymentSuccess(final RepayBean data) {
        // Any mode other than 1, 2 or 3 leaves the screen unchanged.
        switch (data.getRepayMode()) {
            case 1:
                showDialog(); //弹框
                break;
            case 2: //网页还款
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://api.example" + data.getRepayUrl());
                startActivity(intent);
                // The screen closes once the web page is opened, so going back does not return to
                // this bill.
                this.finish();
                break;
            case 3: //需要短信验证码
                isShowMessage = true;
                // This reveals the code input. The next submit click then calls postApplyForSms
                // instead of asking for repayment again.
                bill_details_smsCodeView.setVisibility(View.VISIBLE);
                Utils.showToast(this, "当前订单需要短信验证码操作！");
                break;
        }
    }

    @Override
    public void onApplyforRepaymentFail(final String msg) {
        Utils.showToast(this, msg);
    }

    /**
     * 还款明细验证码
     */
    @Override
    public void onBillingDetailsSmsCodeSuccess() {
        // The countdown starts only on success, so after a failed send the button stays clickable.
        timeCount.start();
        Utils.showToast(this, "发送成功");
    }

    @Override
    public void onBillingDetailsSmsCodeFail(final String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public void onApplyForSmsSuccess() {
        showDialog();
    }

    @Override
    public void onApplyForSmsFail(String msg) {
        Utils.showToast(this, msg);
    }

    //对话框
    public void showDialog() {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog. Only
        // the button closes it, and that also finishes this screen.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("您的申请已提交成功，请耐心等待还款结果！")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false).create();
        dialog.show();
    }

    /**
     * 60秒后重发验证码
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the send-code button's text, blue background and clickability once the 60
            // seconds are over.
            getSmsCode.setText(getString(R.string.register_tv_getCode));
            getSmsCode.setBackgroundResource(R.drawable.button_blue_rounded);
            getSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getSmsCode.setClickable(false);
            getSmsCode.setBackgroundResource(R.drawable.button_gray_rounded);
            // Integer division truncates, so 45500 ms left shows "45秒后重发".
            getSmsCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }


    @Override
    public void inject(final ActivityComponent activityComponent) {
        // presenter is used in initialization, so this injection must run before onCreate reaches
        // that call.
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from changing getSmsCode after the screen
        // is destroyed.
        presenter.detachView();
        timeCount.cancel();
    }


}
