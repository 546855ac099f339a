/*
 * Connects LoanBaseInfoActivity's loan-application form to its layout. The constructor stores
 * twenty view references on the activity and gives twelve views a debouncing click listener, each
 * forwarding to one shared onClick. Some views are both a field and a click target, some only a
 * field, and some only a click target. unbind() reverses both steps and may run only once; a
 * second call throws IllegalStateException.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.widget.PriceEditText;

/**
 * Binds LoanBaseInfoActivity's views and routes its clicks to onClick. unbind() clears them once.
 */
public class LoanBaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null means the bindings are already released.
     */
    private LoanBaseInfoActivity target;

    /**
     * These twelve views are kept only so unbind() can clear their listeners. The activity holds
     * its own references for those that are also fields.
     */
    private View locationCityView;
    private View marriageStatusView;
    private View socialIdentityView;
    private View educationDegreeView;
    private View vocationInfoView;
    private View socialSecurityView;
    private View carStatusView;
    private View houseStatusView;
    private View llWorkYearView;
    private View btnNextView;
    private View llCompanyView;
    private View titleRelativeBackView;

    @UiThread
    public LoanBaseInfoActivity_ViewBinding(LoanBaseInfoActivity target) {
        // The one-argument form searches the window's decor view, so all ids must be in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanBaseInfoActivity_ViewBinding(final LoanBaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Display-only fields: found and cast with no listener. A missing id or a view that is not
        // a TextView throws, naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
        // For a field that is also clicked, the view is found once, cast into the activity field,
        // and then given the listener. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.locationCity, "field 'locationCity' and method 'onClick'");
        target.locationCity = Utils.castView(view, R.id.locationCity, "field 'locationCity'", TextView.class);
        locationCityView = view;
        // The listener forwards the clicked view to target.onClick and drops a second click that
        // comes before the main-thread re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.marriageStatus, "field 'marriageStatus' and method 'onClick'");
        target.marriageStatus = Utils.castView(view, R.id.marriageStatus, "field 'marriageStatus'", TextView.class);
        marriageStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.socialIdentity, "field 'socialIdentity' and method 'onClick'");
        target.socialIdentity = Utils.castView(view, R.id.socialIdentity, "field 'socialIdentity'", TextView.class);
        socialIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.educationDegree, "field 'educationDegree' and method 'onClick'");
        target.educationDegree = Utils.castView(view, R.id.educationDegree, "field 'educationDegree'", TextView.class);
        educationDegreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // workYear is bound without a listener; clicks for work years come through the enclosing
        // llWorkYear row bound later.
        target.workYear = Utils.findRequiredViewAsType(source, R.id.workYear, "field 'workYear'", TextView.class);
        // vocationInfo follows the same find, cast and listener pattern as the other status rows.
        view = Utils.findRequiredView(source, R.id.vocationInfo, "field 'vocationInfo' and method 'onClick'");
        target.vocationInfo = Utils.castView(view, R.id.vocationInfo, "field 'vocationInfo'", TextView.class);
        vocationInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.socialSecurity, "field 'socialSecurity' and method 'onClick'");
        target.socialSecurity = Utils.castView(view, R.id.socialSecurity, "field 'socialSecurity'", TextView.class);
        socialSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carStatus, "field 'carStatus' and method 'onClick'");
        target.carStatus = Utils.castView(view, R.id.carStatus, "field 'carStatus'", TextView.class);
        carStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.houseStatus, "field 'houseStatus' and method 'onClick'");
        target.houseStatus = Utils.castView(view, R.id.houseStatus, "field 'houseStatus'", TextView.class);
        houseStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.locationCompany = Utils.findRequiredViewAsType(source, R.id.locationCompany, "field 'locationCompany'", TextView.class);
        // llSocialIdentityInOut is cast to LinearLayout, so its layout entry must be a
        // LinearLayout or a subclass of it.
        target.llSocialIdentityInOut = Utils.findRequiredViewAsType(source, R.id.llSocialIdentityInOut, "field 'llSocialIdentityInOut'", LinearLayout.class);
        target.tvYearName = Utils.findRequiredViewAsType(source, R.id.tvYearName, "field 'tvYearName'", TextView.class);
        // etInCome must be a PriceEditText in the layout, or the cast throws when the activity
        // opens.
        target.etInCome = Utils.findRequiredViewAsType(source, R.id.etInCome, "field 'etInCome'", PriceEditText.class);
        target.inComeName = Utils.findRequiredViewAsType(source, R.id.inComeName, "field 'inComeName'", TextView.class);
        // viewInCome and viewWork stay plain View references, found without a cast.
        target.viewInCome = Utils.findRequiredView(source, R.id.viewInCome, "field 'viewInCome'");
        target.viewWork = Utils.findRequiredView(source, R.id.viewWork, "field 'viewWork'");
        // llWorkYear is both a LinearLayout field and a click target, so its listener is tracked
        // in llWorkYearView for unbind().
        view = Utils.findRequiredView(source, R.id.llWorkYear, "field 'llWorkYear' and method 'onClick'");
        target.llWorkYear = Utils.castView(view, R.id.llWorkYear, "field 'llWorkYear'", LinearLayout.class);
        llWorkYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnNext, llCompany and the back button are click targets only, so the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The company row is clickable while its text shows in locationCompany, bound earlier as a
        // plain field.
        view = Utils.findRequiredView(source, R.id.llCompany, "method 'onClick'");
        llCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound last; its clicks go to the same onClick as the form rows.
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
        LoanBaseInfoActivity target = this.target;
        // Reading target first and then clearing it makes a repeated unbind() throw at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty activity fields are nulled, including the ones that also had listeners.
        target.tvTitle = null;
        target.tvRealName = null;
        target.tvIdCard = null;
        target.locationCity = null;
        target.marriageStatus = null;
        target.socialIdentity = null;
        target.educationDegree = null;
        target.workYear = null;
        target.vocationInfo = null;
        target.socialSecurity = null;
        target.carStatus = null;
        target.houseStatus = null;
        target.locationCompany = null;
        target.llSocialIdentityInOut = null;
        target.tvYearName = null;
        target.etInCome = null;
        target.inComeName = null;
        target.viewInCome = null;
        target.viewWork = null;
        target.llWorkYear = null;

        // Each stored click view has its listener removed before the reference is dropped, so no
        // view keeps calling the unbound activity.
        locationCityView.setOnClickListener(null);
        locationCityView = null;
        marriageStatusView.setOnClickListener(null);
        marriageStatusView = null;
        socialIdentityView.setOnClickListener(null);
        socialIdentityView = null;
        educationDegreeView.setOnClickListener(null);
        educationDegreeView = null;
        vocationInfoView.setOnClickListener(null);
        vocationInfoView = null;
        socialSecurityView.setOnClickListener(null);
        socialSecurityView = null;
        carStatusView.setOnClickListener(null);
        carStatusView = null;
        houseStatusView.setOnClickListener(null);
        houseStatusView = null;
        llWorkYearView.setOnClickListener(null);
        llWorkYearView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llCompanyView.setOnClickListener(null);
        llCompanyView = null;
        // The back button is the last of the twelve listeners; after this the binding holds no
        // view.
        titleRelativeBackView.setOnClickListener(null);
        titleRelativeBackView = null;
    }
}
