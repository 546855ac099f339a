/*
 * Collects one record from a form: a bank name returned by LoanListActivity, a name and an amount
 * typed in, and three dates picked from a date dialog. On submit, six fields are checked for
 * emptiness in a fixed order, a progress dialog is shown, and every getter's value goes to
 * AddRecordPresenter.addRecord, with fixed blanks or 0 for fields this form lacks and loan type
 * "1". The presenter answers through onResult, which sets RESULT_OK and finishes the host
 * activity, or onFailed, which shows the error message. The presenter is attached in initData and
 * detached in onDestroy.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanListActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.AddRecordPresenter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.PriceEditText;
import com.newzqxq.mypicker.DatePickerDialog;
import com.newzqxq.mypicker.DateUtil;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

/**
 * Acts as the view for addRecordView: the presenter reads values through the getters below, which
 * read the bound widgets when called, so they return whatever is on screen at submit time.
 */
public class AddLoanFragment2 extends BaseFragment implements
        LoanWalletContract.addRecordView{
    @BindView(R.id.tvAddRecordLoansName)
    TextView tvAddRecordLoansName;
    @BindView(R.id.etAddRecordCredit)
    EditText etAddRecordCredit;//信用卡名称
    @BindView(R.id.etAddRecordMoney)
    PriceEditText etAddRecordMoney;//消费金额
    @BindView(R.id.tvConsumeDate)
    TextView tvConsumeDate;//消费日期
    @BindView(R.id.tvBillingDate)
    TextView tvBillingDate;//消费日
    @BindView(R.id.tvDueDate)
    TextView tvDueDate;//还款日
    /**
     * Set by inject() through ActivityComponent, and it must be in place before initData calls
     * attachView.
     */
    @Inject
    AddRecordPresenter presenter;
    /**
     * Holds the last date picker created; each tap builds and shows a new one and replaces this
     * reference.
     */
    private Dialog dateDialog;
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.add_record_credit_fragment,container,false);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }
    @OnClick({R.id.llAddRecorBankName,R.id.llConsumeDate,R.id.llBillingDate,R.id.llDueDate,R.id.btnSubmit2})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.llAddRecorBankName:
                // Uses request code 2 with extra "bank" = 1; onActivityResult copies the returned
                // "name" extra into the bank field without checking the request code.
                Intent intent=new Intent(getActivity(),LoanListActivity.class);
                intent.putExtra("bank",1);
                startActivityForResult(intent,2);
                break;
            case R.id.llConsumeDate:
                // Each date row passes the same integer list plus a type of 1, 2 or 3, which
                // getDate uses to choose the TextView that receives the picked date.
                getDate(DateUtil.getDateForString(DateUtil.getToday()),1);
                break;
            case R.id.llBillingDate:
                getDate(DateUtil.getDateForString(DateUtil.getToday()),2);
                break;
            case R.id.llDueDate:
                getDate(DateUtil.getDateForString(DateUtil.getToday()),3);
                break;
            case R.id.btnSubmit2:
                //验证填写
                if (TextUtils.isEmpty(getBank_name())) {
                    Utils.showToast(getActivity(),"请选择贷款银行");
                    return;
                }

                if (TextUtils.isEmpty(getLoans_name())) {
                    Utils.showToast(getActivity(),"请填写信用卡名称");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_money())) {
                    Utils.showToast(getActivity(),"请填写消费金额");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_time())) {
                    Utils.showToast(getActivity(),"请选择消费日期");
                    return;
                }

                if (TextUtils.isEmpty(getStatement_date())) {
                    Utils.showToast(getActivity(),"请选择消费日");
                    return;
                }
                if (TextUtils.isEmpty(getDue_date())) {
                    Utils.showToast(getActivity(),"请选择还款日");
                    return;
                }
                // Shown before the request and dismissed in onFailed or onResult, whichever the
                // presenter calls.
                showProgressDialog();
                presenter.addRecord(getUserId(),getLoans_name(),getLoans_money(),getLoans_time(),getLoans_deadline(),getLoans_payment_method(),getStatement_date(),getDue_date(),getBank_name(),getLoans_rate(),getCar_house_loans(),
                        getloans_type());

                break;
        }
    }
    //日期选择器，type: 1 消费日期，2 消费日，3 还款日
    private void getDate(List<Integer> list,final int type) {
        // The picker's initial year, month and day come from list indices 0, 1 and 2, each reduced
        // by one before being passed to the builder.
        DatePickerDialog.Builder mBuilder = new DatePickerDialog.Builder(getActivity());
        mBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Joins the three picked numbers with dashes and pads values of 9 or less with a
                // zero, so month 3 and day 5 give "-03-05" while 12 stays "12".
                String time =date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);

                // Any type other than 1, 2 or 3 leaves every field unchanged.
                if (type==1){
                    tvConsumeDate.setText(time);
                }else if (type==2){
                    tvBillingDate.setText(time);
                }else if (type==3){
                    tvDueDate.setText(time);
                }

            }

            // Cancelling keeps whatever date the field already showed.
            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1).setSelectDay(list.get(2) - 1);
        dateDialog = mBuilder.create();
        dateDialog.show();
    }
    @Override
    public String getUserId() {
        // Read from shared preferences under "user_id", falling back to "" when absent; submit
        // does not check it.
        return SharedHelper.getString(getActivity(),"user_id","");
    }

    @Override
    public String getLoans_name() {
        return etAddRecordCredit.getText().toString().trim();
    }

    @Override
    public String getLoans_money() {
        return etAddRecordMoney.getText().toString().trim();
    }

    @Override
    public String getLoans_time() {
        return tvConsumeDate.getText().toString().trim();
    }

    /**
     * Deadline, payment method, rate and car/house category are not on this form, so fixed blanks
     * or 0 are sent for them.
     */
    @Override
    public String getLoans_deadline() {
        return "";
    }

    @Override
    public int getLoans_payment_method() {
        return 0;
    }

    @Override
    public String getStatement_date() {
        return tvBillingDate.getText().toString().trim();
    }

    @Override
    public String getBank_name() {
        return tvAddRecordLoansName.getText().toString().trim();
    }

    @Override
    public String getDue_date() {
        return tvDueDate.getText().toString().trim();
    }

    @Override
    public String getLoans_rate() {
        return "";
    }

    @Override
    public String getCar_house_loans() {
        return "";
    }

    /**
     * Type "1" marks records from this form; AddLoanFragment3 sends "2".
     */
    @Override
    public String getloans_type() {
        return "1";
    }

    @Override
    public void onFailed(ApiException data) {
        // Hides the progress dialog first so the form can be used again; a null message gives no
        // toast.
        dismissProgress();
        if (data.getMessage()!=null){
            Utils.showToast(getActivity(),data.getMessage());
        }
    }

    @Override
    public void onResult() {
        dismissProgress();
        // Reports RESULT_OK to the launching activity, then closes this screen.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the current bank name as it is.
        if (resultCode ==getActivity().RESULT_OK  && data!=null) {
            tvAddRecordLoansName.setText(data.getStringExtra("name"));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
