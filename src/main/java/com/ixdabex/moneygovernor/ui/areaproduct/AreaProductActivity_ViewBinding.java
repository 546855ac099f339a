package com.ixdabex.moneygovernor.ui.areaproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds AreaProductActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class AreaProductActivity_ViewBinding implements Unbinder {
    private AreaProductActivity target;

    private View titleRelativeBacksView;
    private View btnAreaSubmitView;
    private View imAreaServiceView;

    @UiThread
    public AreaProductActivity_ViewBinding(AreaProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaProductActivity_ViewBinding(final AreaProductActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_relative_backs, "method 'onClick'");
        titleRelativeBacksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAreaSubmit, "method 'onClick'");
        btnAreaSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imAreaService, "method 'onClick'");
        imAreaServiceView = view;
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
        AreaProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        titleRelativeBacksView.setOnClickListener(null);
        titleRelativeBacksView = null;
        btnAreaSubmitView.setOnClickListener(null);
        btnAreaSubmitView = null;
        imAreaServiceView.setOnClickListener(null);
        imAreaServiceView = null;
    }
}
