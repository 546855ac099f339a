/*
 * Binds AddLoanFragment2's name label, credit and amount inputs and three date labels to its
 * fields. Taps on the bank-name row, the three date rows and the submit button go to the
 * fragment's onClick. The five clickable rows are held only in this class, so unbind() can detach
 * their listeners after nulling the fragment's fields. There is no activity-style constructor: the
 * caller passes the fragment's inflated root view as source.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;

/**
 * Binds AddLoanFragment2's views and routes its clicks to onClick. unbind() clears them once.
 */
public class AddLoanFragment2_ViewBinding implements Unbinder {
    private AddLoanFragment2 target;

    private View llAddRecorBankNameView;
    private View llConsumeDateView;
    private View llBillingDateView;
    private View llDueDateView;
    private View btnSubmit2View;

    @UiThread
    public AddLoanFragment2_ViewBinding(final AddLoanFragment2 target, View source) {
        this.target = target;

        View view;
        target.tvAddRecordLoansName = Utils.findRequiredViewAsType(source, R.id.tvAddRecordLoansName, "field 'tvAddRecordLoansName'", TextView.class);
        target.etAddRecordCredit = Utils.findRequiredViewAsType(source, R.id.etAddRecordCredit, "field 'etAddRecordCredit'", EditText.class);
        // The amount input is checked against the custom PriceEditText type, so the layout must
        // declare that class for this id or binding fails at once.
        target.etAddRecordMoney = Utils.findRequiredViewAsType(source, R.id.etAddRecordMoney, "field 'etAddRecordMoney'", PriceEditText.class);
        target.tvConsumeDate = Utils.findRequiredViewAsType(source, R.id.tvConsumeDate, "field 'tvConsumeDate'", TextView.class);
        target.tvBillingDate = Utils.findRequiredViewAsType(source, R.id.tvBillingDate, "field 'tvBillingDate'", TextView.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
        // Each required lookup throws if its id is missing, so every row listed here must exist in
        // the fragment's layout.
        view = Utils.findRequiredView(source, R.id.llAddRecorBankName, "method 'onClick'");
        llAddRecorBankNameView = view;
        // All five rows send their taps to the same onClick, which has to branch on the clicked
        // view's id. The debouncing wrapper drops a second tap that comes before the main thread
        // resets it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConsumeDate, "method 'onClick'");
        llConsumeDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBillingDate, "method 'onClick'");
        llBillingDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDueDate, "method 'onClick'");
        llDueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit2, "method 'onClick'");
        btnSubmit2View = view;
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
        AddLoanFragment2 target = this.target;
        // Clearing target before anything else makes a repeated unbind throw here, instead of
        // calling setOnClickListener on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddRecordLoansName = null;
        target.etAddRecordCredit = null;
        target.etAddRecordMoney = null;
        target.tvConsumeDate = null;
        target.tvBillingDate = null;
        target.tvDueDate = null;

        // Removing each listener releases the anonymous class that captures the fragment, so views
        // that outlive the fragment no longer keep it reachable.
        llAddRecorBankNameView.setOnClickListener(null);
        llAddRecorBankNameView = null;
        llConsumeDateView.setOnClickListener(null);
        llConsumeDateView = null;
        llBillingDateView.setOnClickListener(null);
        llBillingDateView = null;
        llDueDateView.setOnClickListener(null);
        llDueDateView = null;
        btnSubmit2View.setOnClickListener(null);
        btnSubmit2View = null;
    }
}
