/*
 * Binds LoanRegisterActivity's phone, code and password inputs and its get-code text. Taps on that
 * text, the login link, the register button and the agreement text all go to one onClick. Each
 * clickable view is held in its own field here, so unbind() can detach its listener after nulling
 * the activity's fields; a second unbind throws.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds LoanRegisterActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class LoanRegisterActivity_ViewBinding implements Unbinder {
    private LoanRegisterActivity target;

    private View btn4codeView;
    private View btn2LoginView;
    private View btnLoanRegisterView;
    private View tvLoanAgreementView;

    @UiThread
    public LoanRegisterActivity_ViewBinding(LoanRegisterActivity target) {
        // Looks views up under the window's decor view, so setContentView must have run first or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanRegisterActivity_ViewBinding(final LoanRegisterActivity target, View source) {
        this.target = target;

        View view;
        // btn4code is needed both as a field and as a click source, so it is fetched as a plain
        // View and then cast to TextView with a type check.
        view = Utils.findRequiredView(source, R.id.btn4code, "field 'btn4code' and method 'onClick'");
        target.btn4code = Utils.castView(view, R.id.btn4code, "field 'btn4code'", TextView.class);
        btn4codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Despite its tv prefix this field is checked as an EditText; the layout must declare that
        // type or binding throws.
        target.tvLoanRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tvLoanRegisterPhone, "field 'tvLoanRegisterPhone'", EditText.class);
        target.etLoanRegisterCode = Utils.findRequiredViewAsType(source, R.id.etLoanRegisterCode, "field 'etLoanRegisterCode'", EditText.class);
        target.etLoanRegisterPwd = Utils.findRequiredViewAsType(source, R.id.etLoanRegisterPwd, "field 'etLoanRegisterPwd'", EditText.class);
        // The login link, register button and agreement text have no fields in the activity; their
        // only reference is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btn2Login, "method 'onClick'");
        btn2LoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoanRegister, "method 'onClick'");
        btnLoanRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanAgreement, "method 'onClick'");
        tvLoanAgreementView = view;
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
        LoanRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn4code = null;
        target.tvLoanRegisterPhone = null;
        target.etLoanRegisterCode = null;
        target.etLoanRegisterPwd = null;

        // Detaching each listener drops the anonymous class that captures the activity, so the
        // views no longer keep it alive.
        btn4codeView.setOnClickListener(null);
        btn4codeView = null;
        btn2LoginView.setOnClickListener(null);
        btn2LoginView = null;
        btnLoanRegisterView.setOnClickListener(null);
        btnLoanRegisterView = null;
        tvLoanAgreementView.setOnClickListener(null);
        tvLoanAgreementView = null;
    }
}
