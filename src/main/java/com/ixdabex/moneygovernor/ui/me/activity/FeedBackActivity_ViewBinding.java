/*
 * Looks up FeedBackActivity's text input, its hint text, its title and its recycler view, and
 * stores them in the activity's fields. Clicks on the back area and on the submit button both go
 * to feedbackClicks, with the clicked view as the argument. Those two views are held only by this
 * binder, so that unbind() can remove their listeners. unbind() may run once; it clears the
 * activity's fields and the listeners.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

/**
 * Binds FeedBackActivity's views and routes its clicks to feedbackClicks. unbind() clears them
 * once.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View titleRelativeBackView;
    private View feedbackBtnSubmitView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // The id and the field name match here; if the id is missing from the layout, binding
        // fails with this description.
        target.feedback_edt_center = Utils.findRequiredViewAsType(source, R.id.feedback_edt_center, "field 'feedback_edt_center'", EditText.class);
        target.feedback_edt_toast = Utils.findRequiredViewAsType(source, R.id.feedback_edt_toast, "field 'feedback_edt_toast'", TextView.class);
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This view gets only a click handler, no field in the activity, so the binder's own field
        // is its only reference to it.
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'feedbackClicks'");
        titleRelativeBackView = view;
        // Each listener is debounced, so a burst of taps on submit reaches feedbackClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedbackClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_btn_submit, "method 'feedbackClicks'");
        feedbackBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedbackClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // target doubles as the "still bound" flag; a repeated unbind() throws instead of failing
        // later on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback_edt_center = null;
        target.feedback_edt_toast = null;
        target.title_mid_tv = null;
        target.recyclerView = null;

        // Listeners are detached before the references are dropped; otherwise the views would
        // still hold the activity through them.
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
        feedbackBtnSubmitView.setOnClickListener(null);
        feedbackBtnSubmitView = null;
    }
}
