/*
 * Builds the account menu: it shows the stored phone number and routes each tap, by view id, to a
 * web page, the password or invite screen, or sign-out. Sign-out resets stored preferences,
 * removes web cookies, opens the login screen and finishes the host activity.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.InviteActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanChangePasswordActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tvLoanAboutPhone)
    TextView tvLoanAboutPhone;

    /**
     * Empty because this fragment has no injected fields.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mine_fragment, container, false);
    }

    @Override
    protected void initData() {
        // An empty string is passed as the default, so the label is blank when no phone has been
        // stored.
        tvLoanAboutPhone.setText(SharedHelper.getString(getActivity(), "phone", ""));
    }

    @OnClick({R.id.tvCollection, R.id.tvLoanUpdatePwd, R.id.tvLoanInvite, R.id.tvLoanHelp, R.id.tvLoanAboutMe, R.id.tvLoanSinout})
    public void onClick(View view) {
        switch (view.getId()) {
            // tvCollection and tvLoanHelp both open the same help page in WebViewActivity.
            case R.id.tvCollection:
                startActivity2WebView(WebViewActivity.class, "http://mg.loanwallet.example/portal/help/index.html", 0);
                break;
            case R.id.tvLoanUpdatePwd:
                startActivity(new Intent(getActivity(), LoanChangePasswordActivity.class));
                break;
            case R.id.tvLoanInvite:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.tvLoanHelp:
                startActivity2WebView(WebViewActivity.class, "http://mg.loanwallet.example/portal/help/index.html", 0);
                break;
            case R.id.tvLoanAboutMe:
                startActivity2WebView(WebViewActivity.class, "http://mg.loanwallet.example/portal/help/about.html", 0);
                break;
            case R.id.tvLoanSinout:
                // All preferences are cleared first, then show_Index and IS_FIRST_INSTALL are
                // written back so they survive sign-out. Reversing the order would wipe them.
                SharedHelper.clear(getContext());
                SharedHelper.setInt(getContext(), "show_Index", 2);
                SharedHelper.setBoolean(getContext(), "IS_FIRST_INSTALL", true);
                // Cookies are removed as well, so pages opened after sign-out do not see cookies
                // set before it.
                CookieManager.getInstance().removeAllCookie();
                startActivity(new Intent(getActivity(), LoanWalletLoginActivity.class));
                // Finishing the host activity keeps the signed-in screens off the back stack, so
                // Back from the login screen does not return to them.
                getActivity().finish();
                break;
        }
    }

}
