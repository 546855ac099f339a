/*
 * Connects InviteActivity's title text and invite-code image to its fields and sends taps on the
 * back row to onClick; unbind() reverses both.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds InviteActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View titleRelativeBackView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the window's decor view as the root, so every id below must be present in the
        // activity's layout, and the content view must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.imInviteCode = Utils.findRequiredViewAsType(source, R.id.imInviteCode, "field 'imInviteCode'", ImageView.class);
        // The back row has no field of its own; only titleRelativeBackView keeps it, so unbind can
        // detach its listener.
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
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imInviteCode = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps the activity reachable.
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
