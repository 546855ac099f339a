/*
 * Finds the rate details screen's total amount, title and description texts in a root view and
 * wires the back area to the activity's onClick through a debouncing listener. A missing id or
 * wrong view class stops construction with an exception naming the field. unbind nulls the three
 * fields and detaches the back area's listener; it needs target to still be set, so calling it
 * twice throws.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds RateDetailsActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class RateDetailsActivity_ViewBinding implements Unbinder {
    private RateDetailsActivity target;

    private View titleRelativeBackView;

    @UiThread
    public RateDetailsActivity_ViewBinding(RateDetailsActivity target) {
        // The one-argument form roots the search at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateDetailsActivity_ViewBinding(final RateDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvRateTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvRateTotalMoney, "field 'tvRateTotalMoney'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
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
        RateDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRateTotalMoney = null;
        target.tvTitle = null;
        target.tvDesc = null;

        // Detaching the listener releases the anonymous class that captured the activity.
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
