/*
 * Connects CompanyInfoActivity to its layout. The constructor looks up each required view, stores
 * typed references in the activity's fields, and sends clicks on three views to the activity's
 * onClick through a debouncing listener. unbind() nulls those fields and listeners and may run
 * only once; a second call throws IllegalStateException.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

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
 * Binds CompanyInfoActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
    private CompanyInfoActivity target;

    /**
     * Clickable views are kept here so unbind() can remove their listeners, including the back and
     * city rows that have no activity field.
     */
    private View titleTxtMenuView;
    private View titleRelativeBackView;
    private View llCompanyCityView;

    @UiThread
    public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
        // The one-argument form searches the window's decor view, so every bound id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a TextView. The quoted description names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_txt_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.title_txt_menu, "field 'tvMenu'", TextView.class);
        titleTxtMenuView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable message posted to
        // the main thread runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyCity = Utils.findRequiredViewAsType(source, R.id.tvCompanyCity, "field 'tvCompanyCity'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etCAddress, "field 'etAddress'", EditText.class);
        // Back and city rows bind a listener only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCompanyCity, "method 'onClick'");
        llCompanyCityView = view;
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
        CompanyInfoActivity target = this.target;
        // Taking target first and then clearing it makes a second unbind() fail fast instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
        target.tvTitle = null;
        target.tvCompanyName = null;
        target.tvCompanyCity = null;
        target.etAddress = null;

        // Listeners are removed and the references dropped, so the views no longer reach the
        // unbound activity.
        titleTxtMenuView.setOnClickListener(null);
        titleTxtMenuView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
        llCompanyCityView.setOnClickListener(null);
        llCompanyCityView = null;
    }
}
