/*
 * Finds SplashActivity's tv_second text, advertising image and skip layout under a root view and
 * stores them in the activity's fields. Clicks on the image and on the skip layout both go to the
 * activity's onClick. The two clicked views are kept here so unbind can remove their listeners.
 * unbind may run only once.
 */
package com.ixdabex.moneygovernor.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds SplashActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View ivAdvertisingView;
    private View llSkipView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Given only the activity, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or has another type, so binding
        // fails at once instead of leaving a null field.
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onClick'");
        target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
        ivAdvertisingView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so onClick does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSkip, "field 'layoutSkip' and method 'onClick'");
        target.layoutSkip = Utils.castView(view, R.id.llSkip, "field 'layoutSkip'", LinearLayout.class);
        llSkipView = view;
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
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null before the fields are cleared, which makes a second unbind throw.
        this.target = null;

        target.tv_second = null;
        target.ivAdvertising = null;
        target.layoutSkip = null;

        ivAdvertisingView.setOnClickListener(null);
        ivAdvertisingView = null;
        llSkipView.setOnClickListener(null);
        llSkipView = null;
    }
}
