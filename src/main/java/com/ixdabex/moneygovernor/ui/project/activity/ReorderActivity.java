/*
 * Lets the user submit an order again. init reads the order number, product id, amount bounds,
 * allowed terms and term unit from the launching Intent and fills the screen with them. A picker
 * dialog sets the chosen term, and computeMoney then clamps the typed amount into the bounds.
 * Pressing confirm passes everything to the injected presenter, which answers through
 * onApplyReorder or onReorderFail. The fields set in init, plus loan_term set by the picker, are
 * the shared state read on confirm. onCreate attaches the activity to infoPresenter, so that field
 * must already be set when onCreate runs.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ReOrderBean;
import com.ixdabex.moneygovernor.presenter.ReorderPresenter;
import com.ixdabex.moneygovernor.ui.project.contract.IReorderContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.ixdabex.moneygovernor.widget.PriceEditText;
import com.newzqxq.mypicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class ReorderActivity extends AppCompatActivity implements HasDaggerInject<ActivityComponent>, IReorderContract.view {
    @Inject ReorderPresenter infoPresenter;
    @BindView(R.id.reorder_title_tv_name)
    TextView title_tv_name;
    @BindView(R.id.reOrder_tv_maxMoney)
    TextView maxMoney;
    @BindView(R.id.reOrder_ed_moneyRange)
    PriceEditText moneyRange;
    @BindView(R.id.reOrder_ed_timeRange)
    TextView timeRange;
    private Dialog chooseDialog;
    private long int_productId = 0;
    private double int_minMoney = 0;
    private double int_maxMoney = 0;
    private String int_orderNo = null;
    private String int_loanTerm = null;
    private String loanDaysUnit = null;
    /**
     * Picker labels, each term with the display unit appended; for example, "3,6" with unit 天
     * gives ["3天", "6天"].
     */
    private List<String> time =  new ArrayList<>();
    /**
     * Bare term values in the same order as time, so a picker position maps back to the plain
     * number.
     */
    private List<String> getTime =  new ArrayList<>();
    /**
     * Stays null until a term is picked, so confirming without a pick passes null to applyReorder.
     */
    private String loan_term = null;
    private String user_id = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder);
        // Must run before init, which writes to the bound views.
        ButterKnife.bind(this);
        infoPresenter.attachView(this);
        init();
    }

    private void init() {
        title_tv_name.setText("确认借款");
        Intent intent = getIntent();
        int_orderNo = intent.getStringExtra("orderNo");
        int_productId = intent.getLongExtra("productId", 0);
        int_minMoney = intent.getDoubleExtra("min_amount", 0);
        int_maxMoney = intent.getDoubleExtra("max_amount", 0);
        int_loanTerm = intent.getStringExtra("loan_term");
        loanDaysUnit = intent.getStringExtra("loanDaysUnit");
        user_id = SharedHelper.getString(this, "user_id", "");
        // Turns the one-letter unit code into its display character; any other value, including
        // null, is kept as it is.
        if(TextUtils.equals("D", loanDaysUnit)) {
            loanDaysUnit = "天";
        } else if(TextUtils.equals("M", loanDaysUnit))  {
            loanDaysUnit = "月";
        }else if(TextUtils.equals("Y", loanDaysUnit))  {
            loanDaysUnit = "年";
        }
        // An empty or absent term string leaves both lists empty, so the term field gets no hint
        // and tapping it opens no picker.
        if(!TextUtils.isEmpty(int_loanTerm)) {
            String[] tags;
            tags = int_loanTerm.split(",");
            for (int i = 0; i < tags.length; i++) {
                time.add(tags[i] + loanDaysUnit);
            }
            for (int i = 0; i < tags.length; i++) {
                getTime.add(tags[i]);
            }
            // The hint uses the first and last entries in the order given; for example, "3,6,12"
            // in days reads "期限范围：3天-12天".
            timeRange.setHint("期限范围：" + time.get(0) +  "-" + time.get(time.size() - 1));
        }
        // Concatenating the double keeps its decimal part, so 5000 shows as "5000.0".
        maxMoney.setText(int_maxMoney + "");
        moneyRange.setHint(int_minMoney + "~" + int_maxMoney);
        moneyRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the range hint back whenever the trimmed text is empty.
                String monney = s.toString().trim();
                if(TextUtils.isEmpty(monney)) {
                    moneyRange.setHint(int_minMoney + "~" + int_maxMoney);
                }
            }
        });
    }

    @OnClick({R.id.reorder_title_im_back,
    R.id.reOrder_btn_ok,R.id.reOrder_ed_timeRange})
    void onReorderClicks(View view) {
        switch (view.getId()) {
            case R.id.reorder_title_im_back:
                finish();
                break;
            case R.id.reOrder_ed_timeRange:
                // The picker opens only when at least one term was parsed.
                if(time != null && time.size() > 0) {
                    showChooseDialog(0, time);
                }
                break;
            case R.id.reOrder_btn_ok:
                // Sends the trimmed amount text as typed, the bounds, the picked term (null if
                // none was picked), the product id as a string, and the display unit rather than
                // the one-letter code.
                infoPresenter.applyReorder(this, int_minMoney, int_maxMoney, int_orderNo,
                        user_id, loan_term, moneyRange.getText().toString().trim(), int_productId+"", loanDaysUnit);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a picker over mlist that starts at index, keeps it in chooseDialog and shows it;
     * picking an item shows its label, records the matching bare term and clamps the amount again.
     */
    private void showChooseDialog(int index, List<String> mlist) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        chooseDialog = builder.setData(mlist).setSelection(index).setTitle("取消").setUnit(loanDaysUnit)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        timeRange.setText(itemValue);
                        if(getTime != null && getTime.size() > 0) {
                            // position indexes time and getTime alike, so picking "6天" at position
                            // 1 sets loan_term to "6".
                            loan_term = getTime.get(position);
                        } else {
                            loan_term = getTime.get(0);
                        }
                        // Each term pick re-checks the typed amount against the bounds.
                        computeMoney();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }

    /**
     *  计算借款金额
     */
    public void computeMoney() {
        // Clamps the typed amount into [min, max], writes the bound back and shows it in a toast.
        // An empty field, or text that is no number, is left alone. Example: with min 500 and
        // max 5000, typing 100 gives "500.0" and a toast.
        String money = moneyRange.getText().toString().trim();
        if(TextUtils.isEmpty(money)) {
            return;
        }
        double mo;
        try {
            mo = Double.valueOf(money);
        } catch (NumberFormatException e) {
            return;
        }
        if(mo < Double.valueOf(int_minMoney)) {
            money = int_minMoney + "";
            moneyRange.setText(money);
            Utils.showToast(this, "最低借款金额为：" + money + "元");
        }else if(mo > Double.valueOf(int_maxMoney)){
            money = int_maxMoney + "";
            moneyRange.setText(money);
            Utils.showToast(this, "最高借款金额为：" + money + "元");
        }
        if(TextUtils.isEmpty(getLoanTime())) {
            return;
        }
    }

    /**
     * 获取借款期限
     */
    public String getLoanTime() {
        String time = timeRange.getText().toString().trim();
        // Drops the last character when the unit appears anywhere in the label; for example, "12月"
        // becomes "12", and text without the unit comes back only trimmed.
        if(loanDaysUnit != null && time.contains(loanDaysUnit)) {
            time = time.substring(0,time.length()-1);
        }
        return time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that onCreate attached.
        infoPresenter.detachView();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Lets the component set infoPresenter on this activity.
        activityComponent.inject(this);
    }

    @Override
    public void onApplyReorder(ReOrderBean data) {
        // A null result does nothing and leaves the screen open.
        if(data != null) {
            // Status 3 shows a toast and closes the screen; any other status shows the bean's
            // message in a dialog whose button also closes it.
            if(data.getOrderStatus() != 3) {
                AlertDialog dialog = new AlertDialog(this).builder();
                dialog.setTitle("温馨提示");
                dialog.setMsg(data.getMsg());
                dialog.setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show();
            }else {
                Utils.showToast(this, "重新下单成功!");
                finish();
            }
        }

    }

    @Override
    public void onReorderFail(String msg) {
        // A failure only shows the message; the screen stays open so the user can try again.
        Utils.showToast(this, msg);
    }
}
