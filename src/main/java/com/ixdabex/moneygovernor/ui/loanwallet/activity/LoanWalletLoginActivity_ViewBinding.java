/*
 * Connects LoanWalletLoginActivity's phone and password inputs to its fields and sends taps on the
 * login and go-to-register buttons to its onClick. unbind() clears the fields and both listeners,
 * and throws if it is called twice.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds LoanWalletLoginActivity's views and routes its clicks to onClick. unbind() clears them
 * once.
 */
public class LoanWalletLoginActivity_ViewBinding implements Unbinder {
    private LoanWalletLoginActivity target;

    private View btnLoanLoginView;
    private View btnLoan2RegisterView;

    @UiThread
    public LoanWalletLoginActivity_ViewBinding(LoanWalletLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanWalletLoginActivity_ViewBinding(final LoanWalletLoginActivity target, View source) {
        this.target = target;

        View view;
        // The field etLoanPhone is looked up by the id tvLoanPhone and checked as an EditText, so
        // that layout element must be of that type.
        target.etLoanPhone = Utils.findRequiredViewAsType(source, R.id.tvLoanPhone, "field 'etLoanPhone'", EditText.class);
        target.etLoanPawd = Utils.findRequiredViewAsType(source, R.id.etLoanPawd, "field 'etLoanPawd'", EditText.class);
        // Both buttons share onClick, which must branch on the view's id to tell login from
        // register.
        view = Utils.findRequiredView(source, R.id.btnLoanLogin, "method 'onClick'");
        btnLoanLoginView = view;
        // The debouncing wrapper drops a second tap that arrives before the main thread resets it,
        // so a fast double tap on login calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoan2Register, "method 'onClick'");
        btnLoan2RegisterView = view;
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
        LoanWalletLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoanPhone = null;
        target.etLoanPawd = null;

        btnLoanLoginView.setOnClickListener(null);
        btnLoanLoginView = null;
        btnLoan2RegisterView.setOnClickListener(null);
        btnLoan2RegisterView = null;
    }
}
