/*
 * Binds LoanChangePasswordActivity's title, code input, password input and get-code text. Taps on
 * the get-code text, the back row and the change-password button all go to the one onClick, which
 * must tell them apart by view id. The three clickable views are kept in fields of this class, so
 * unbind() can detach their listeners after clearing the activity's fields.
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
 * Binds LoanChangePasswordActivity's views and routes its clicks to onClick. unbind() clears them
 * once.
 */
public class LoanChangePasswordActivity_ViewBinding implements Unbinder {
    private LoanChangePasswordActivity target;

    private View tvPwdGetCodeView;
    private View titleRelativeBackView;
    private View btnChangePwdView;

    @UiThread
    public LoanChangePasswordActivity_ViewBinding(LoanChangePasswordActivity target) {
        // Requires setContentView to have run already, since the lookups search the window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanChangePasswordActivity_ViewBinding(final LoanChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.etLoanPwdCode = Utils.findRequiredViewAsType(source, R.id.etLoanPwdCode, "field 'etLoanPwdCode'", EditText.class);
        // tvPwdGetCode is both a field and a click target, so it is found once as a plain View,
        // cast to TextView for the field and also kept in tvPwdGetCodeView.
        view = Utils.findRequiredView(source, R.id.tvPwdGetCode, "field 'tvPwdGetCode' and method 'onClick'");
        target.tvPwdGetCode = Utils.castView(view, R.id.tvPwdGetCode, "field 'tvPwdGetCode'", TextView.class);
        tvPwdGetCodeView = view;
        // A repeat tap that arrives before the main thread resets the debounce is dropped, so one
        // quick double tap sends a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etLoanPwd = Utils.findRequiredViewAsType(source, R.id.etLoanPwd, "field 'etLoanPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChangePwd, "method 'onClick'");
        btnChangePwdView = view;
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
        LoanChangePasswordActivity target = this.target;
        // A second unbind finds target already null and throws here, before touching views that
        // have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etLoanPwdCode = null;
        target.tvPwdGetCode = null;
        target.etLoanPwd = null;

        tvPwdGetCodeView.setOnClickListener(null);
        tvPwdGetCodeView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
        btnChangePwdView.setOnClickListener(null);
        btnChangePwdView = null;
    }
}
