/*
 * Looks up AuthenticationActivity's name and ID-card inputs, its submit button and its title text
 * by id and stores them in the activity's fields. Clicks on the submit button and on the back area
 * are both sent to the activity's onClick. This binder keeps each clickable view in its own field
 * only so that unbind() can detach its listener later. Every lookup is required, so the activity's
 * layout must already be in place when the binder is built.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds AuthenticationActivity's views and routes its clicks to onClick. unbind() clears them
 * once.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    private View tvSubmitAutonView;
    private View titleRelativeBackView;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        // Given only the activity, the window's decor view becomes the search root, so an id
        // anywhere in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the id is absent or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
        // One lookup serves both the btnSubmit field and the click handler; the raw view is then
        // cast for the field and also kept for unbind().
        view = Utils.findRequiredView(source, R.id.tvSubmitAuton, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.tvSubmitAuton, "field 'btnSubmit'", Button.class);
        tvSubmitAutonView = view;
        // The debouncing listener suppresses quick repeat taps, so a double tap on submit does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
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
        AuthenticationActivity target = this.target;
        // Because target is nulled before anything else, a second unbind() stops here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIdCard = null;
        target.btnSubmit = null;
        target.title_mid_tv = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // stop keeping it reachable.
        tvSubmitAutonView.setOnClickListener(null);
        tvSubmitAutonView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
