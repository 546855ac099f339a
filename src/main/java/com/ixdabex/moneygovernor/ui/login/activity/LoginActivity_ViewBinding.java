/*
 * Wires LoginActivity to its layout: the constructor looks up each required view, stores it in the
 * activity's fields, and gives eleven clickable views a listener that forwards to target.v11Login.
 * Every clickable view shares that one handler, so v11Login gets the clicked View and must tell
 * them apart by id. unbind reverses the work by nulling the activity's fields and detaching every
 * listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; null means the bindings were already
     * cleared.
     */
    private LoginActivity target;

    /**
     * Only views that got a click listener are kept here, so unbind can later remove those
     * listeners.
     */
    private View view2131755612;
    private View view2131755606;
    private View view2131755337;
    private View view2131755340;
    private View view2131755334;
    private View view2131755611;
    private View view2131755614;
    private View view2131755615;
    private View view2131755616;
    private View view2131755610;
    private View view2131755335;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the description string in the error
        // message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.login_v11_tv_agreement, "field 'agreement' and method 'v11Login'");
        target.agreement = Utils.castView(view, R.id.login_v11_tv_agreement, "field 'agreement'", TextView.class);
        view2131755612 = view;
        // The debouncing listener drops rapid repeat taps; the anonymous class captures target,
        // which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        // Views with no click handler go straight into the activity's field and are not kept here,
        // since there is no listener to remove later.
        target.login_v11_ll_noPwdLogin = Utils.findRequiredViewAsType(source, R.id.login_v11_ll_noPwdLogin, "field 'login_v11_ll_noPwdLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_v11_tv_sendSms, "field 'sendSms' and method 'v11Login'");
        target.sendSms = Utils.castView(view, R.id.login_v11_tv_sendSms, "field 'sendSms'", TextView.class);
        view2131755606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        target.noPwdPhone = Utils.findRequiredViewAsType(source, R.id.login_v11_noPwdPhone, "field 'noPwdPhone'", EditText.class);
        target.noPwdSmsCode = Utils.findRequiredViewAsType(source, R.id.login_v11_noPwdSmsCode, "field 'noPwdSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlPhoneLogin, "field 'rlPhoneLogin' and method 'v11Login'");
        target.rlPhoneLogin = Utils.castView(view, R.id.rlPhoneLogin, "field 'rlPhoneLogin'", RelativeLayout.class);
        view2131755337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
        // vPhone and viewPawd are bound as plain View, so no type check is done for them.
        target.vPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'vPhone'");
        view = Utils.findRequiredView(source, R.id.rlPawdLogin, "field 'rlPawdLogin' and method 'v11Login'");
        target.rlPawdLogin = Utils.castView(view, R.id.rlPawdLogin, "field 'rlPawdLogin'", RelativeLayout.class);
        view2131755340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        target.tvPawdLogin = Utils.findRequiredViewAsType(source, R.id.tvPawdLogin, "field 'tvPawdLogin'", TextView.class);
        target.viewPawd = Utils.findRequiredView(source, R.id.viewPawd, "field 'viewPawd'");
        target.login_v11_ll_pwdLogin = Utils.findRequiredViewAsType(source, R.id.login_v11_ll_pwdLogin, "field 'login_v11_ll_pwdLogin'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_v11_phone, "field 'phone'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.login_v11_pwd, "field 'pwd'", EditText.class);
        // Click-only views: no activity field receives them, so the fields in this class are their
        // only reference for unbinding.
        view = Utils.findRequiredView(source, R.id.login_v11_im_close, "method 'v11Login'");
        view2131755334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_v11_noPwdGoTo, "method 'v11Login'");
        view2131755611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        // login_qq, login_wx and login_wb also go to v11Login, so that method separates them only
        // by id.
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'v11Login'");
        view2131755614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wx, "method 'v11Login'");
        view2131755615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wb, "method 'v11Login'");
        view2131755616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_v11_forgetPwd, "method 'v11Login'");
        view2131755610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
        // Last of the eleven listeners; any new clickable view needs a matching field, a
        // setOnClickListener(null) and a null assignment in unbind.
        view = Utils.findRequiredView(source, R.id.imRequest, "method 'v11Login'");
        view2131755335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.v11Login(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call to unbind throws instead of failing on the nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so any later unbind call hits the check above.
        this.target = null;

        // Fourteen activity fields are nulled so the activity no longer refers to the views after
        // unbinding.
        target.agreement = null;
        target.login_v11_ll_noPwdLogin = null;
        target.sendSms = null;
        target.noPwdPhone = null;
        target.noPwdSmsCode = null;
        target.rlPhoneLogin = null;
        target.tvPhoneLogin = null;
        target.vPhone = null;
        target.rlPawdLogin = null;
        target.tvPawdLogin = null;
        target.viewPawd = null;
        target.login_v11_ll_pwdLogin = null;
        target.phone = null;
        target.pwd = null;

        // Removing each listener breaks the link from the view back to target through the captured
        // reference.
        view2131755612.setOnClickListener(null);
        view2131755612 = null;
        view2131755606.setOnClickListener(null);
        view2131755606 = null;
        view2131755337.setOnClickListener(null);
        view2131755337 = null;
        view2131755340.setOnClickListener(null);
        view2131755340 = null;
        view2131755334.setOnClickListener(null);
        view2131755334 = null;
        view2131755611.setOnClickListener(null);
        view2131755611 = null;
        view2131755614.setOnClickListener(null);
        view2131755614 = null;
        view2131755615.setOnClickListener(null);
        view2131755615 = null;
        view2131755616.setOnClickListener(null);
        view2131755616 = null;
        view2131755610.setOnClickListener(null);
        view2131755610 = null;
        view2131755335.setOnClickListener(null);
        view2131755335 = null;
    }
}
