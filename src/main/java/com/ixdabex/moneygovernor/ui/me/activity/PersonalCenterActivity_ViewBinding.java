/*
 * Binds PersonalCenterActivity's profile screen by taking six display views from the layout: the
 * title, nickname, gender, authentication state, address and avatar. It also wires six tappable
 * areas (the avatar row, back, name, sex, where and authentication) to the single handler
 * onClicks. Each tapped view arrives as the argument, and no activity field refers to those six
 * areas. Only this binder keeps them, so that unbind() can detach every listener. unbind() is
 * one-shot: a repeated call throws before touching anything.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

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
 * Binds PersonalCenterActivity's views and routes its clicks to onClicks. unbind() clears them
 * once.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    /**
     * References to the six click areas are held here and used only in unbind(); they are not
     * exposed to the activity.
     */
    private View personalCenterHeadView;
    private View titleRelativeBackView;
    private View personalCenterNameView;
    private View personalCenterSexView;
    private View personalCenterWhereView;
    private View personalCenterAuthenticationView;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // The decor view lets the lookups reach every id in the activity's layout, which must
        // already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // The six display views are bound first; any missing id or wrong type fails with the
        // quoted field description.
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'title_mid_tv'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
        target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tvMyAddress, "field 'tvMyAddress'", TextView.class);
        target.imAvatar = Utils.findRequiredViewAsType(source, R.id.imAvatar, "field 'imAvatar'", ImageView.class);
        // The avatar row is wired for clicks only, so the lookup's description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.personalCenter_head, "method 'onClicks'");
        personalCenterHeadView = view;
        // Each area gets its own debounced listener, but all of them call onClicks, so a change to
        // one handler signature affects every row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The back area is wired the same way as the rows and also goes through onClicks.
        view = Utils.findRequiredView(source, R.id.title_relative_back, "method 'onClicks'");
        titleRelativeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The name, sex and where rows follow the same pattern: look up, remember for unbind(),
        // attach a listener.
        view = Utils.findRequiredView(source, R.id.personalCenter_name, "method 'onClicks'");
        personalCenterNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_sex, "method 'onClicks'");
        personalCenterSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_where, "method 'onClicks'");
        personalCenterWhereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The authentication row is the last of the six click areas; a missing id here fails after
        // the earlier listeners are already attached.
        view = Utils.findRequiredView(source, R.id.personalCenter_authentication, "method 'onClicks'");
        personalCenterAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // target is the flag for a live binding, so calling unbind() a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The display fields are nulled so the activity stops referring to views of a layout that
        // is going away.
        target.title_mid_tv = null;
        target.tvNickName = null;
        target.tvGender = null;
        target.tvAuth = null;
        target.tvMyAddress = null;
        target.imAvatar = null;

        // Each of the six click areas loses its listener; without this, the views would keep the
        // activity reachable through the anonymous classes.
        personalCenterHeadView.setOnClickListener(null);
        personalCenterHeadView = null;
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
        personalCenterNameView.setOnClickListener(null);
        personalCenterNameView = null;
        personalCenterSexView.setOnClickListener(null);
        personalCenterSexView = null;
        personalCenterWhereView.setOnClickListener(null);
        personalCenterWhereView = null;
        personalCenterAuthenticationView.setOnClickListener(null);
        personalCenterAuthenticationView = null;
    }
}
