package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;

/**
 * Binds AddLoanFragment3's views and routes its clicks to onClick. unbind() clears them once.
 */
public class AddLoanFragment3_ViewBinding implements Unbinder {
    private AddLoanFragment3 target;

    private View llBankView;
    private View llLoanDateView;
    private View llDueTimeView;
    private View btnSubmit3View;
    private View llRepayWayView;
    private View carHouseLoansView;

    @UiThread
    public AddLoanFragment3_ViewBinding(final AddLoanFragment3 target, View source) {
        this.target = target;

        View view;
        target.etAddRecordMoney = Utils.findRequiredViewAsType(source, R.id.etAddRecordMoney, "field 'etAddRecordMoney'", PriceEditText.class);
        target.etLoansRate = Utils.findRequiredViewAsType(source, R.id.etLoansRate, "field 'etLoansRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llBank, "field 'llBank' and method 'onClick'");
        target.llBank = Utils.castView(view, R.id.llBank, "field 'llBank'", LinearLayout.class);
        llBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
        target.etLoansDeadline = Utils.findRequiredViewAsType(source, R.id.etLoansDeadline, "field 'etLoansDeadline'", TextView.class);
        target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tvLoanDate, "field 'tvLoanDate'", TextView.class);
        target.tvDueTime = Utils.findRequiredViewAsType(source, R.id.tvDueTime, "field 'tvDueTime'", TextView.class);
        target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tvRepayWay, "field 'tvRepayWay'", TextView.class);
        target.tvCarHouseLoans = Utils.findRequiredViewAsType(source, R.id.tv_car_house_loans, "field 'tvCarHouseLoans'", TextView.class);
        target.tvmonth = Utils.findRequiredViewAsType(source, R.id.tvmonth, "field 'tvmonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llLoanDate, "method 'onClick'");
        llLoanDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDueTime, "method 'onClick'");
        llDueTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit3, "method 'onClick'");
        btnSubmit3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRepayWay, "method 'onClick'");
        llRepayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_house_loans, "method 'onClick'");
        carHouseLoansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLoanFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddRecordMoney = null;
        target.etLoansRate = null;
        target.llBank = null;
        target.tvBank = null;
        target.etLoansDeadline = null;
        target.tvLoanDate = null;
        target.tvDueTime = null;
        target.tvRepayWay = null;
        target.tvCarHouseLoans = null;
        target.tvmonth = null;

        llBankView.setOnClickListener(null);
        llBankView = null;
        llLoanDateView.setOnClickListener(null);
        llLoanDateView = null;
        llDueTimeView.setOnClickListener(null);
        llDueTimeView = null;
        btnSubmit3View.setOnClickListener(null);
        btnSubmit3View = null;
        llRepayWayView.setOnClickListener(null);
        llRepayWayView = null;
        carHouseLoansView.setOnClickListener(null);
        carHouseLoansView = null;
    }
}
