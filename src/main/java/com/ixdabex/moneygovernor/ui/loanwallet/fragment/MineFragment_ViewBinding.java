package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds MineFragment's views and routes its clicks to onClick. unbind() clears them once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View tvCollectionView;
    private View tvLoanUpdatePwdView;
    private View tvLoanInviteView;
    private View tvLoanHelpView;
    private View tvLoanAboutMeView;
    private View tvLoanSinoutView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.tvLoanAboutPhone = Utils.findRequiredViewAsType(source, R.id.tvLoanAboutPhone, "field 'tvLoanAboutPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCollection, "method 'onClick'");
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanUpdatePwd, "method 'onClick'");
        tvLoanUpdatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanInvite, "method 'onClick'");
        tvLoanInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanHelp, "method 'onClick'");
        tvLoanHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanAboutMe, "method 'onClick'");
        tvLoanAboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanSinout, "method 'onClick'");
        tvLoanSinoutView = view;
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
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoanAboutPhone = null;

        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvLoanUpdatePwdView.setOnClickListener(null);
        tvLoanUpdatePwdView = null;
        tvLoanInviteView.setOnClickListener(null);
        tvLoanInviteView = null;
        tvLoanHelpView.setOnClickListener(null);
        tvLoanHelpView = null;
        tvLoanAboutMeView.setOnClickListener(null);
        tvLoanAboutMeView = null;
        tvLoanSinoutView.setOnClickListener(null);
        tvLoanSinoutView = null;
    }
}
