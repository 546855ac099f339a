/*
 * Displays one loan bill and lets the user mark it as repaid. The bill id comes from the "id"
 * intent extra and goes to LoanDetailsPresenter in initData. onResult fills the text fields and
 * sets btnState from the bill's state. A tap on the button then either asks for confirmation and
 * sends an update, or simply closes the screen. onUpdataSuccess returns RESULT_OK and finishes.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanDetailsBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanDetailsPresenter;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class LoanDetailsActivity extends BaseActivity implements LoanWalletContract.LoanDetailsView {
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.title_relative_back)
    RelativeLayout rbBack;
    @BindView(R.id.tvDeRepayTime)
    TextView tvDeRepayTime;
    @BindView(R.id.tvDeRepayMoney)
    TextView tvDeRepayMoney;
    @BindView(R.id.tvDeRepayInterest)
    TextView tvDeRepayInterest;
    @BindView(R.id.tvDeRepayInProgress)
    TextView tvDeRepayInProgress;
    @BindView(R.id.tvDePayWay)
    TextView tvDePayWay;
    @BindView(R.id.tvDeLoanTime)
    TextView tvDeLoanTime;
    @BindView(R.id.tvDeLoanTotal)
    TextView tvDeLoanTotal;
    @BindView(R.id.tvDeLoanInterest)
    TextView tvDeLoanInterest;
    @BindView(R.id.tvDeLoanCompany)
    TextView tvDeLoanCompany;
    @BindView(R.id.tvDeLoanDeadline)
    TextView tvDeLoanDeadline;
    @BindView(R.id.btnPost)
    Button btnPost;

    /**
     * 0 makes the button open the repayment dialog and 1 makes it close the screen. It starts at
     * 0, so a tap before any result arrives also opens the dialog.
     */
    private int btnState = 0;

    @Inject
    LoanDetailsPresenter presenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_details;
    }

    @Override
    protected void initData() {
        presenter.selectILoansBillById(getId());
    }

    @Override
    protected void initView() {
        tvTitle.setText("账单详情");
        presenter.attachView(this);
    }

    @OnClick({R.id.title_relative_back, R.id.btnPost})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.btnPost:
                if (btnState == 0) {
                    // The dialog is final so both button listeners can dismiss it. The positive
                    // button sends the update for the same id that loaded the bill.
                    final AlertDialog dialog = new AlertDialog(this).builder();
                    dialog.setTitle("温馨提示");
                    dialog.setMsg("本期账单是否已还清？");
                    dialog.setPositiveButton("已还", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.updateLoansBillLoansStateById(getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (btnState == 1) {
                    finish();
                }
                break;
        }
    }

    @Override
    public long getId() {
        // Returns 0 when the caller gave no "id" extra.
        return getIntent().getLongExtra("id", 0L);
    }

    @Override
    public void onResult(LoanDetailsBean data) {
        if (data != null) {
            tvDeRepayTime.setText(data.getRepayment_time());
            // Principal and interest get a currency suffix and the period is wrapped in fixed
            // text, while the loan total is shown as returned.
            tvDeRepayMoney.setText(data.getLoans_principal() + "元");
            tvDeRepayInterest.setText(data.getLoans_interest() + "元");
            tvDeRepayInProgress.setText("第" + data.getPeriod_according() + "期");
            tvDeLoanTime.setText(data.getLoans_time());
            tvDeLoanTotal.setText(data.getLoans_money());
            // loans_type chooses the lender name and how the rate and term are shown. Type 0 uses
            // loans_name with a monthly rate and a term in months. Type 1 uses bank_name with
            // fixed text and no term. Type 2 uses bank_name with a yearly rate. For example, type
            // 2 with rate 4.35 and deadline 12 shows "4.35%年" and "12月". Any other type leaves
            // these three fields unchanged.
            if (data.getLoans_type() == 0) {
                tvDeLoanCompany.setText(data.getLoans_name());
                tvDeLoanDeadline.setText(data.getLoans_deadline() + "月");
                tvDeLoanInterest.setText(data.getLoans_rate() + "%月");
            } else if (data.getLoans_type() == 1) {
                tvDeLoanCompany.setText(data.getBank_name());
                tvDeLoanInterest.setText("参照平台逾期利率");
                tvDeLoanDeadline.setText("无");
            } else if (data.getLoans_type() == 2) {
                tvDeLoanCompany.setText(data.getBank_name());
                tvDeLoanInterest.setText(data.getLoans_rate() + "%年");
                tvDeLoanDeadline.setText(data.getLoans_deadline() + "月");
            }
            // Payment methods 0 to 3 each map to a fixed label, and any other value leaves the
            // label unset.
            if (data.getLoans_payment_method() == 0) {
                tvDePayWay.setText("到期本息");
            } else if (data.getLoans_payment_method() == 1) {
                tvDePayWay.setText("等额本息");
            } else if (data.getLoans_payment_method() == 2) {
                tvDePayWay.setText("等额本金");
            } else if (data.getLoans_payment_method() == 3) {
                tvDePayWay.setText("每月付息");
            }
            // Only states 0 and 1 touch the button, so any other state keeps the previous label
            // and btnState.
            if (data.getLoans_state() == 0) {
                btnState = 0;
                btnPost.setText("本月未还款");
            } else if (data.getLoans_state() == 1) {
                btnPost.setText("本月已还款");
                btnState = 1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onError(ApiException data) {
        // A response without a message shows no toast.
        if (data.getMessage() != null) {
            Utils.showToast(this, data.getMessage());
        }
    }

    @Override
    public void onUpdataSuccess() {
        // Reports RESULT_OK to an activity that started this one for a result, then closes.
        setResult(RESULT_OK);
        finish();
    }
}
