/*
 * Connects ContactInfoActivity to its layout for two emergency contacts. The constructor stores
 * seven TextView fields on the activity, then attaches a debouncing listener to eight views, each
 * forwarding to the same onClick. That onClick must tell the views apart by id. unbind() nulls the
 * fields, removes every listener, and may run only once; a second call throws
 * IllegalStateException.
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
 * Binds ContactInfoActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class ContactInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value marks the bindings as already
     * released.
     */
    private ContactInfoActivity target;

    /**
     * Clickable rows are kept here only so unbind() can remove their listeners. None of them is
     * stored on the activity.
     */
    private View titleRelativeBackView;
    private View llFirstRelationView;
    private View llFirstPhoneView;
    private View btnContactSaveView;
    private View llFirstNameView;
    private View llSecondNameView;
    private View llSecondRelationView;
    private View llSecondRelationPhoneView;

    @UiThread
    public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
        // The one-argument form uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, naming
        // the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
        target.firstRelation = Utils.findRequiredViewAsType(source, R.id.firstRelation, "field 'firstRelation'", TextView.class);
        target.firstPhone = Utils.findRequiredViewAsType(source, R.id.firstPhone, "field 'firstPhone'", TextView.class);
        target.secondName = Utils.findRequiredViewAsType(source, R.id.secondName, "field 'secondName'", TextView.class);
        target.secondRelation = Utils.findRequiredViewAsType(source, R.id.secondRelation, "field 'secondRelation'", TextView.class);
        target.secondPhone = Utils.findRequiredViewAsType(source, R.id.secondPhone, "field 'secondPhone'", TextView.class);
        // From here on each view is bound only for clicks. The displayed values live in the
        // TextView fields above, not in these rows.
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClick'");
        titleRelativeBackView = view;
        // A click is forwarded to target.onClick with the clicked view, so onClick can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The relation row opens its own choice for the first contact. The field it fills is
        // firstRelation, bound above.
        view = Utils.findRequiredView(source, R.id.llFirstRelation, "method 'onClick'");
        llFirstRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFirstPhone, "method 'onClick'");
        llFirstPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save button goes through the same onClick as the rows, so a rapid double tap is
        // filtered by the debouncer too.
        view = Utils.findRequiredView(source, R.id.btnContactSave, "method 'onClick'");
        btnContactSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name rows are clickable parents, while the firstName and secondName TextViews are
        // separate fields.
        view = Utils.findRequiredView(source, R.id.llFirstName, "method 'onClick'");
        llFirstNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSecondName, "method 'onClick'");
        llSecondNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSecondRelation, "method 'onClick'");
        llSecondRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second contact's phone row uses the id llSecondRelationPhone, while its value field
        // is secondPhone.
        view = Utils.findRequiredView(source, R.id.llSecondRelationPhone, "method 'onClick'");
        llSecondRelationPhoneView = view;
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
        ContactInfoActivity target = this.target;
        // Throws on a second call, so the caller must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from touching views after unbinding.
        target.tvTitle = null;
        target.firstName = null;
        target.firstRelation = null;
        target.firstPhone = null;
        target.secondName = null;
        target.secondRelation = null;
        target.secondPhone = null;

        // Each listener is removed before its reference is dropped, so the row no longer calls
        // back into the activity.
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
        llFirstRelationView.setOnClickListener(null);
        llFirstRelationView = null;
        llFirstPhoneView.setOnClickListener(null);
        llFirstPhoneView = null;
        btnContactSaveView.setOnClickListener(null);
        btnContactSaveView = null;
        llFirstNameView.setOnClickListener(null);
        llFirstNameView = null;
        llSecondNameView.setOnClickListener(null);
        llSecondNameView = null;
        llSecondRelationView.setOnClickListener(null);
        llSecondRelationView = null;
        llSecondRelationPhoneView.setOnClickListener(null);
        llSecondRelationPhoneView = null;
    }
}
