package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds HotFragment's views. unbind() clears them once.
 */
public class HotFragment_ViewBinding implements Unbinder {
    private HotFragment target;

    @UiThread
    public HotFragment_ViewBinding(HotFragment target, View source) {
        this.target = target;

        target.im_hot_title = Utils.findRequiredViewAsType(source, R.id.im_hot_title, "field 'im_hot_title'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_hot_title = null;
    }
}
