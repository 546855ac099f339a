/*
 * Fills the product info screen's fields (title, amount entry, date, two amount texts, apply
 * button, recycler view and money circle) from a root view. It then attaches a debouncing listener
 * to five views, and all five forward to the activity's single onClick. Every required lookup
 * throws when its id is absent or of the wrong class, naming the field or method in the message.
 * Each clickable view is held in its own field so unbind can detach its listener, and unbind may
 * run only once.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;
import com.ixdabex.moneygovernor.widget.project.MoneyCircleView;

/**
 * Binds ProductInfoActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class ProductInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private ProductInfoActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners; the apply button is also
     * given to the activity as btnApplyLoan.
     */
    private View btnApplyLoanView;
    private View llProductTimeView;
    private View ivRateDetailView;
    private View tvGoRateDetailView;
    private View titleRelativeBackView;

    @UiThread
    public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
        this.target = target;

        View view;
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        target.etProductInfoMoney = Utils.findRequiredViewAsType(source, R.id.etProductInfoMoney, "field 'etProductInfoMoney'", PriceEditText.class);
        target.etProductInfoDate = Utils.findRequiredViewAsType(source, R.id.etProductInfoDate, "field 'etProductInfoDate'", TextView.class);
        target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.activity_product_info_tv_real_money, "field 'tvGetMoney'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.activity_product_info_tv_service_money, "field 'tvRate'", TextView.class);
        // The apply button needs both a field and a listener, so it is fetched once as a plain
        // View and then cast; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btnApplyLoan, "field 'btnApplyLoan' and method 'onClick'");
        target.btnApplyLoan = Utils.castView(view, R.id.btnApplyLoan, "field 'btnApplyLoan'", Button.class);
        btnApplyLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener hands the clicked view to the same onClick. That view is the only
                // way the method can tell the apply button, time row, rate icon, rate link and
                // back area apart.
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.moneyCircleView = Utils.findRequiredViewAsType(source, R.id.view_money_circle, "field 'moneyCircleView'", MoneyCircleView.class);
        view = Utils.findRequiredView(source, R.id.ll_product_time, "method 'onClick'");
        llProductTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rate_detail, "method 'onClick'");
        ivRateDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_rate_detail, "method 'onClick'");
        tvGoRateDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ProductInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a repeated call fails fast instead of touching fields that
        // are already null.
        this.target = null;

        target.title_mid_tv = null;
        target.etProductInfoMoney = null;
        target.etProductInfoDate = null;
        target.tvGetMoney = null;
        target.tvRate = null;
        target.btnApplyLoan = null;
        target.recyclerView = null;
        target.moneyCircleView = null;

        // Removing the listeners drops the anonymous classes that captured the activity as final
        // target, so the views no longer keep the activity reachable.
        btnApplyLoanView.setOnClickListener(null);
        btnApplyLoanView = null;
        llProductTimeView.setOnClickListener(null);
        llProductTimeView = null;
        ivRateDetailView.setOnClickListener(null);
        ivRateDetailView = null;
        tvGoRateDetailView.setOnClickListener(null);
        tvGoRateDetailView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
