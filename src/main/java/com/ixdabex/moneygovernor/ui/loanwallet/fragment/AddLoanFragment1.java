/*
 * Provides a form that adds one loan record. The user picks a loan date, a repayment method and a
 * lender name returned by LoanListActivity, types the amount, monthly rate and term, and taps
 * submit. onClik checks the fields in a fixed order and stops at the first problem with a toast.
 * It then turns the percentage rate into a fraction and hands everything to the injected
 * AddRecordPresenter, which answers through onResult or onFailed. The presenter is attached in
 * initData and detached in onDestroy. The getters read the widgets at call time, and several
 * contract inputs are fixed empty strings with loan type "0".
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
import com.newzqxq.mypicker.DataPickerDialog;
import com.newzqxq.mypicker.DatePickerDialog;
import com.newzqxq.mypicker.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class AddLoanFragment1 extends BaseFragment implements LoanWalletContract.addRecordView{

    @BindView(R.id.tvNormalTime)
    TextView tvNormalTime;
    @BindView(R.id.tvRepayWay)
    TextView tvRepayWay;
    @BindView(R.id.tvLoanName)
    TextView tvLoanName;
    @BindView(R.id.etLoanMoney1)
    PriceEditText etLoanMoney1;
    @BindView(R.id.etLoansRate)
    EditText etLoansRate;
    @BindView(R.id.etLoansDeadline)
    EditText etLoansDeadline;

    @Inject
    AddRecordPresenter presenter;
    /**
     * Kept so the last shown date and choice dialogs stay referenced; each tap builds a new one.
     */
    private Dialog dateDialog,chooseDialog;
    /**
     * Sentinel -1 means no repayment method picked; submit rejects any negative value, and the
     * picker overwrites it with the chosen position.
     */
    private int loans_payment_method=-1;
    /**
     * Reused list; it is cleared before each fill so repeated taps do not stack duplicate options.
     */
    private List<String> list=new ArrayList<>();

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.add_normal_fragment,container,false);
    }

    @Override
    protected void initData() {
        etLoansRate.setHint("请输入月利率");
        // Must run before any submit, since addRecord reports back through this view.
        presenter.attachView(this);
    }

    @OnClick({R.id.llNormalTime,R.id.llRepayWay,R.id.llLoanNames,R.id.btnSubmit1})
    public void onClik(View view){
        switch (view.getId()){
            case R.id.llNormalTime:
                // Passes today's parts to getDate, which reads index 0, 1 and 2 as year, month and
                // day.
                List<Integer> today = DateUtil.getDateForString(DateUtil.getToday());
                getDate(today);
                break;
            case R.id.llRepayWay:
                String[] way = getResources().getStringArray(R.array.repayment_way);
                list.clear();
                for (String str:way){
                    list.add(str);
                }
                showChooseDialog(list);
                break;
            case R.id.llLoanNames:
                Intent intent = new Intent(getActivity(), LoanListActivity.class);
                intent.putExtra("bank",0);
                // Request code 1 is not checked in onActivityResult; any RESULT_OK with data sets
                // the lender name.
                startActivityForResult(intent,1);
                break;
            case R.id.btnSubmit1:
                // With no stored user id the submit tap does nothing and shows no message.
                if (!TextUtils.isEmpty(getUserId())) {
                    if (TextUtils.isEmpty(getLoans_name())) {
                        Utils.showToast(getActivity(), "请选择贷款平台");
                        return;
                    }
                    if (TextUtils.isEmpty(getLoans_money())) {
                        Utils.showToast(getActivity(), "请填写借款金额");
                        return;
                    }
                    if (TextUtils.isEmpty(getLoans_time())) {
                        Utils.showToast(getActivity(), "请选择借款日期");
                        return;
                    }
                    if (TextUtils.isEmpty(getLoans_rate())) {
                        Utils.showToast(getActivity(), "请填写借款利率");
                        return;
                    }
                    double rate;
                    // Non-numeric text falls back to 0, so it hits the same "correct rate" toast
                    // as zero or a negative rate.
                    try {
                        rate = Double.valueOf(getLoans_rate());
                    } catch (NumberFormatException e) {
                        rate = 0;
                    }
                    if (rate<=0) {
                        Utils.showToast(getActivity(), "请填写正确的借款利率");
                        return;
                    }
                    // Shifts the decimal point two places in decimal arithmetic, e.g. an entered
                    // 1.5 becomes 0.015, and this fraction is what gets sent.
                    rate = BigDecimal.valueOf(rate).movePointLeft(2).doubleValue();
                    if (TextUtils.isEmpty(getLoans_deadline())) {
                        Utils.showToast(getActivity(), "请填写借款期限");
                        return;
                    }
                    double deadline;
                    // Parsed only for the check; the raw trimmed text is what addRecord receives,
                    // so "12.5" passes and is sent as typed.
                    try {
                        deadline = Double.valueOf(getLoans_deadline());
                    } catch (NumberFormatException e) {
                        deadline = 0;
                    }
                    if (deadline <= 0) {
                        Utils.showToast(getActivity(), "请填写正确的借款期限");
                        return;
                    }
                    if (getLoans_payment_method() <0) {
                        Utils.showToast(getActivity(), "请选择还款方式");
                        return;
                    }
                    // Shown here and dismissed in onResult or onFailed, so every presenter outcome
                    // must call back one of them.
                    showProgressDialog();
                    presenter.addRecord(getUserId(), getLoans_name(), getLoans_money(), getLoans_time(),
                            getLoans_deadline(), getLoans_payment_method(), getStatement_date(), getDue_date(),
                            getBank_name(), String.valueOf(rate), getCar_house_loans(),getloans_type());
                }
        }
    }

    private void getDate(List<Integer> date){
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dateArray) {
                // Pads month and day to two digits, e.g. month 3 and day 12 become "-03-12"; the
                // year is used unpadded.
                String time=dateArray[0]+"-"+(dateArray[1]>9?dateArray[1]:("0"+dateArray[1]))+"-"+(dateArray[2]>9?dateArray[2]:("0"+dateArray[2]));
                tvNormalTime.setText(time);
            }

            @Override
            public void onCancel() {

            }
        })
        .setSelectYear(date.get(0)-1)
        .setSelectMonth(date.get(1)-1)
        .setSelectDay(date.get(2)-1);
        dateDialog = builder.create();
        dateDialog.show();
    }

    private void showChooseDialog(List<String> mlist){
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(getActivity());
        chooseDialog = builder.setData(mlist).setSelection(1).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String item,int position) {
                tvRepayWay.setText(item);
                // Stores the list position as the payment method code, so the order of
                // R.array.repayment_way defines the codes sent.
                loans_payment_method=position;
            }

            @Override
            public void onCancel() {

            }
        }) .create();
        chooseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the lender field unchanged.
        if (resultCode== Activity.RESULT_OK){
            if (data!=null){
                tvLoanName.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    public String getUserId() {
        // Empty default when nothing is stored, which makes submit a no-op.
        return SharedHelper.getString(getActivity(), "user_id","");
    }

    @Override
    public String getLoans_name() {
        return tvLoanName.getText().toString().trim();
    }

    @Override
    public String getLoans_money() {
        return etLoanMoney1.getText().toString().trim();
    }

    @Override
    public String getLoans_time() {
        return tvNormalTime.getText().toString().trim();
    }

    @Override
    public String getLoans_deadline() {
        return etLoansDeadline.getText().toString().trim();
    }

    @Override
    public int getLoans_payment_method() {
        return loans_payment_method;
    }

    @Override
    public String getStatement_date() {
        // Statement date, bank name, due date and car/house field are not collected by this form
        // and are always sent empty.
        return "";
    }

    @Override
    public String getBank_name() {
        return "";
    }

    @Override
    public String getDue_date() {
        return "";
    }

    @Override
    public String getLoans_rate() {
        return etLoansRate.getText().toString().trim();
    }

    @Override
    public String getCar_house_loans() {
        return "";
    }

    @Override
    public String getloans_type() {
        // Fixed type "0" for every record added through this form.
        return "0";
    }

    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
        // A null message skips the toast, but the progress dialog is still dismissed first.
        if (data.getMessage()!=null){
            Utils.showToast(getActivity(),data.getMessage());
        }
    }

    @Override
    public void onResult() {
        dismissProgress();
        // Reports success to the host activity before closing it, so the caller can refresh on
        // RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
     }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches so a late presenter callback does not reach a destroyed fragment.
        presenter.detachView();
    }
}
