/*
 * Collects a loan record from a form: a category, a repayment way and a due day chosen from list
 * dialogs, a bank returned by LoanListActivity, a loan date from a date dialog, and a typed
 * amount, rate and term. One shared string list is cleared and refilled before each list dialog,
 * and the positions picked in the category and repayment dialogs are kept in fields. On submit the
 * fields are validated in a fixed order, the rate is converted from percent to a fraction, and the
 * values go to AddRecordPresenter.addRecord with loan type "2". Results come back through onResult
 * or onFailed, as in AddLoanFragment2.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * The presenter reads values through the getters; category and payment method come from stored
 * positions, not from the visible text.
 */
public class AddLoanFragment3 extends BaseFragment implements
        LoanWalletContract.addRecordView {
    @BindView(R.id.etAddRecordMoney)
    PriceEditText etAddRecordMoney;//贷款金额
    @BindView(R.id.etLoansRate)
    TextView etLoansRate;//贷款利率
    @BindView(R.id.llBank)
    LinearLayout llBank;//借款银行
    @BindView(R.id.tvBank)
    TextView tvBank;//借款银行
    @BindView(R.id.etLoansDeadline)
    TextView etLoansDeadline;//借款期限
    @BindView(R.id.tvLoanDate)
    TextView tvLoanDate;//下款日期
    @BindView(R.id.tvDueTime)
    TextView tvDueTime;//还款日
    @BindView(R.id.tvRepayWay)
    TextView tvRepayWay;//还款方式
    @BindView(R.id.tv_car_house_loans)
    TextView tvCarHouseLoans;//贷款类别
    @BindView(R.id.tvmonth)
    TextView tvmonth;
    @Inject
    AddRecordPresenter presenter;
    private Dialog dateDialog;
    private Dialog chooseDialog;
    /**
     * Reused buffer for every list dialog; at any moment it holds the options of the last dialog
     * opened.
     */
    private List<String> list=new ArrayList<>();
    /**
     * These hold picker positions set in showChooseDialog. Both are -1 until a choice is made.
     */
    private int loans_payment_method = -1;
    /**
     * getCar_house_loans sends this as text, so the first option gives "0" and the second "1".
     */
    private int carHouseLoanIndex = -1;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.add_record_hous_fragment, container, false);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    @OnClick({R.id.llLoanDate, R.id.llBank, R.id.llDueTime, R.id.btnSubmit3,R.id.llRepayWay,R.id.car_house_loans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_house_loans:
                // Two category options; their positions 0 and 1 are what gets stored and sent.
                list.clear();
                list.add("车贷");
                list.add("房贷");
                showChooseDialog(list, 2);
                break;
            case R.id.llBank:
                // Same bank lookup as the other form: request code 2, with the result read back in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), LoanListActivity.class);
                intent.putExtra("bank", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.llLoanDate:
                getDate(DateUtil.getDateForString(DateUtil.getToday()));
                break;
            case R.id.llDueTime:
                list.clear();
                // Builds 28 day labels for days 1 through 28, zero-padded below 10, so the first
                // is "01" followed by the day suffix.
                for (int i=1;i<29;i++){
                    if (i<10){
                        list.add("0"+i+"日");
                    }else {
                        list.add(i+"日");
                    }
                }
                showChooseDialog(list, 3);
                break;
            case R.id.btnSubmit3:
                //验证填写
                if (TextUtils.isEmpty(getCar_house_loans())) {
                    Utils.showToast(getActivity(), "请选择贷款类别");
                    return;
                }
                if (TextUtils.isEmpty(getBank_name())) {
                    Utils.showToast(getActivity(), "请选择贷款银行");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_money())) {
                    Utils.showToast(getActivity(), "请填写借款金额");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_time())) {
                    Utils.showToast(getActivity(), "请选择下款日期");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_rate())) {
                    Utils.showToast(getActivity(), "请填写贷款利率");
                    return;
                }
                double rate;
                try {
                    // Rates of zero or below are rejected; text that is not a number throws
                    // NumberFormatException and lands in the catch below.
                    if (Double.valueOf(getLoans_rate())<=0) {
                        Utils.showToast(getActivity(), "请填写贷正确的款利率");
                        return;
                    }
                    // Divides the entered percent by 100: "4.9" parses to 4.9 and becomes 0.049.
                    // BigDecimal.valueOf goes through the double's string form, so the shift gives
                    // exactly 0.049 and no binary rounding tail. "NaN" or "Infinity" pass the <= 0
                    // test but make BigDecimal.valueOf throw NumberFormatException, which the same
                    // catch handles.
                    rate=BigDecimal.valueOf(Double.valueOf(getLoans_rate())).movePointLeft(2).doubleValue();
                } catch (NumberFormatException e) {
                    Utils.showToast(getActivity(), "请填写贷正确的款利率");
                    return;
                }
                if (TextUtils.isEmpty(getLoans_deadline())) {
                    Utils.showToast(getActivity(), "请填写贷款期限");
                    return;
                }

                try {
                    // The term only has to parse as a positive number; the trimmed text, not the
                    // parsed value, is what gets sent, so "12.5" passes unchanged.
                    if (Double.valueOf(getLoans_deadline())<=0) {
                        Utils.showToast(getActivity(), "请填写正确的借款期限");
                        return;
                    }
                } catch (NumberFormatException e) {
                    Utils.showToast(getActivity(), "请填写正确的借款期限");
                    return;
                }

                // Checked through the stored position, which stays -1 until the repayment dialog
                // reports a choice.
                if (loans_payment_method<0) {
                    Utils.showToast(getActivity(), "请选择还款方式");
                    return;
                }
                if (TextUtils.isEmpty(getDue_date())) {
                    Utils.showToast(getActivity(), "请选择还款日");
                    return;
                }
                showProgressDialog();
                // The computed rate is sent as its double's string, e.g. "0.049"; the name and
                // statement date go as fixed blanks for this form.
                presenter.addRecord(getUserId(),getLoans_name(),getLoans_money(),getLoans_time(),getLoans_deadline(),getLoans_payment_method(),getStatement_date(),getDue_date(),getBank_name(),rate+"",getCar_house_loans(),getloans_type());

                break;
            case R.id.llRepayWay:
                // Options come from the repayment_way string array, and the picked position is
                // what is sent as the payment method.
                String[]forms=getResources().getStringArray(R.array.repayment_way);
                list.clear();
                for (String form:forms){
                    list.add(form);
                }
                showChooseDialog(list,1);
                break;
        }
    }

    //下款日期选择器
    private void getDate(List<Integer> list) {
        // Same picker setup as getDate in AddLoanFragment2, but every pick goes to the loan date
        // field.
        DatePickerDialog.Builder mBuilder = new DatePickerDialog.Builder(getActivity());
        mBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day values of 9 or less with a zero, e.g. 7 becomes "07".
                String time = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);

                tvLoanDate.setText(time);
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0) - 1).setSelectMonth(list.get(1) - 1).setSelectDay(list.get(2) - 1);
        dateDialog = mBuilder.create();
        dateDialog.show();
    }

    /**
     * 弹出选择dialog，type: 1 还款方式，2 贷款类别，3 还款日
     */
    private void showChooseDialog(List<String> mlist, final int type) {
        DataPickerDialog.Builder mBuilder = new DataPickerDialog.Builder(getActivity());
        chooseDialog = mBuilder.setData(mlist).setSelection(1).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String itemValue, int position) {
                // Types 1 and 2 store the position for submission; type 3 keeps only the label, so
                // getDue_date sends text such as "05" with its suffix.
                if (type==1){
                    tvRepayWay.setText(itemValue);
                    loans_payment_method=position;
                }else if (type==2){
                    tvCarHouseLoans.setText(itemValue);
                    carHouseLoanIndex=position;
                }else if (type==3){
                    tvDueTime.setText(itemValue);
                }

            }

            @Override
            public void onCancel() {

            }
        }).create();

        // chooseDialog holds only the most recently opened list dialog.
        chooseDialog.show();
    }

    @Override
    public String getUserId() {
        return SharedHelper.getString(getActivity(), "user_id", "");
    }

    @Override
    public String getLoans_name() {
        // This form has no name field, so "" is sent.
        return "";
    }

    @Override
    public String getLoans_money() {
        return etAddRecordMoney.getText().toString().trim();
    }

    @Override
    public String getLoans_time() {
        return tvLoanDate.getText().toString().trim();
    }

    @Override
    public String getLoans_deadline() {
        return etLoansDeadline.getText().toString().trim();
    }

    @Override
    public int getLoans_payment_method() {
        // Returns -1 until a repayment way is chosen; submit returns early before that value can
        // be sent.
        return loans_payment_method;
    }

    @Override
    public String getStatement_date() {
        // This form has no statement date.
        return "";
    }

    @Override
    public String getBank_name() {
        return tvBank.getText().toString().trim();
    }

    @Override
    public String getDue_date() {
        return tvDueTime.getText().toString().trim();
    }

    @Override
    public String getLoans_rate() {
        return etLoansRate.getText().toString().trim();
    }

    @Override
    public String getCar_house_loans() {
        // Turns the stored position into text, so 1 becomes "1"; "" while none is chosen.
        return carHouseLoanIndex < 0 ? "" : carHouseLoanIndex+"";
    }

    @Override
    public String getloans_type() {
        // Type "2" marks records from this form.
        return "2";
    }

    @Override
    public void onFailed(ApiException data) {
        // Hides progress; a null message shows no toast.
        dismissProgress();
        if (data.getMessage()!=null){
            Utils.showToast(getActivity(),data.getMessage());
        }
    }

    @Override
    public void onResult() {
        dismissProgress();
        // Reports RESULT_OK to the launching activity and closes it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the "name" extra becomes the bank that is shown and later
        // sent.
        if (resultCode == getActivity().RESULT_OK && data != null) {
            tvBank.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
