/*
 * Looks up CustomerServiceWeb's menu icon, its title text and its menu area, and stores them in
 * its fields. Clicks on the menu area and on the back area both go to onClick. The binder keeps
 * both clickable views so that unbind() can detach their listeners, and unbind() may run only
 * once.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds CustomerServiceWeb's views and routes its clicks to onClick. unbind() clears them once.
 */
public class CustomerServiceWeb_ViewBinding implements Unbinder {
    private CustomerServiceWeb target;

    private View titleRelativeMenuView;
    private View titleRelativeBackView;

    @UiThread
    public CustomerServiceWeb_ViewBinding(CustomerServiceWeb target) {
        // The decor view gives the whole activity layout as the search root, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceWeb_ViewBinding(final CustomerServiceWeb target, View source) {
        this.target = target;

        View view;
        // The icon is found under title_img_menu and is distinct from the clickable
        // title_relative_menu area around it.
        target.imMenu = Utils.findRequiredViewAsType(source, R.id.title_img_menu, "field 'imMenu'", ImageView.class);
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        // rlMenu is both a field and a click source, so the same view is cast for the field and
        // kept for unbind().
        view = Utils.findRequiredView(source, R.id.title_relative_menu, "field 'rlMenu' and method 'onClick'");
        target.rlMenu = Utils.castView(view, R.id.title_relative_menu, "field 'rlMenu'", RelativeLayout.class);
        titleRelativeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
        // The back area has no field in the activity; its debounced click still ends in onClick.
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
        CustomerServiceWeb target = this.target;
        // unbind() is one-shot; target doubles as the flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imMenu = null;
        target.title_mid_tv = null;
        target.rlMenu = null;

        // Dropping the listeners releases the activity from the views' anonymous handlers.
        titleRelativeMenuView.setOnClickListener(null);
        titleRelativeMenuView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
