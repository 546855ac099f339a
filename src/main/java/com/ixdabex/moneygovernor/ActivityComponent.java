package com.ixdabex.moneygovernor;

import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.RePayFragment;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.StrategyFragment;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.host.fragment.CreditCardFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.HomeFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MarketFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MyFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.InviteActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanChangePasswordActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanDetailsActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanRegisterActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment1;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment2;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment3;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AnalyzeFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.LoanFragment;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity1;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity2;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AddressActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.me.activity.FeedBackActivity;
import com.ixdabex.moneygovernor.ui.me.activity.NicknameActivity;
import com.ixdabex.moneygovernor.ui.me.activity.PersonalCenterActivity;
import com.ixdabex.moneygovernor.ui.me.activity.UpdatePasswordActivity;
import com.ixdabex.moneygovernor.ui.me.fragment.CreditBrowseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.message.fragment.HotFragment;
import com.ixdabex.moneygovernor.ui.message.fragment.SystemFragment;
import com.ixdabex.moneygovernor.ui.product.activity.LocationApplyProductActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.BankListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.BindBankCardActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ContactInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.IDCardAuthenticationActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ImmediateRepaymentActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanBaseInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanResultsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ReorderActivity;
import com.ixdabex.moneygovernor.ui.project.activity.RepaymentPlanActivity;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchDefaultFragment;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchResultFragment;
import com.ixdabex.moneygovernor.welcome.SplashActivity;

import dagger.Component;

import me.melrenor.quickcore.di.ActivityScope;
import me.melrenor.quickcore.di.component.AppComponent;

@ActivityScope
@Component(dependencies = {AppComponent.class})
public interface ActivityComponent {
    // Dagger resolves members injection against the declared parameter type. Each screen therefore
    // needs an overload for its own class. Passing a subclass through a supertype's method fills
    // only the supertype's @Inject fields and leaves the subclass's fields unset.
    void inject(WebViewActivity webViewActivity);

    void inject(AreaProductActivity areaProductActivity);

    void inject(SpeedLoanActivity speedLoanActivity);

    // Fragments share this component with activities. A new activity or fragment that declares
    // @Inject fields needs its own method here, or those fields stay null after injection.
    void inject(RePayFragment rePayFragment);

    void inject(StrategyFragment strategyFragment);

    void inject(MainActivity mainActivity);

    void inject(CreditCardFragment creditCardFragment);

    void inject(HomeFragment homeFragment);

    void inject(MarketFragment marketFragment);

    void inject(MyFragment myFragment);

    void inject(InviteActivity inviteActivity);

    void inject(LoanChangePasswordActivity loanChangePasswordActivity);

    void inject(LoanDetailsActivity loanDetailsActivity);

    void inject(LoanRegisterActivity loanRegisterActivity);

    void inject(LoanWalletLoginActivity loanWalletLoginActivity);

    // The three numbered add-loan fragments are separate classes. Each needs its own method even
    // though they look like variants of one screen.
    void inject(AddLoanFragment1 addLoanFragment1);

    void inject(AddLoanFragment2 addLoanFragment2);

    void inject(AddLoanFragment3 addLoanFragment3);

    void inject(AnalyzeFragment analyzeFragment);

    void inject(LoanFragment loanFragment);

    void inject(ForgetActivity1 forgetActivity1);

    void inject(ForgetActivity2 forgetActivity2);

    void inject(LoginActivity loginActivity);

    void inject(AddressActivity addressActivity);

    void inject(AuthenticationActivity authenticationActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(NicknameActivity nicknameActivity);

    void inject(PersonalCenterActivity personalCenterActivity);

    void inject(UpdatePasswordActivity updatePasswordActivity);

    void inject(CreditBrowseFragment creditBrowseFragment);

    void inject(LoanBrowseFragment loanBrowseFragment);

    void inject(MsgActivity msgActivity);

    void inject(HotFragment hotFragment);

    void inject(SystemFragment systemFragment);

    void inject(LocationApplyProductActivity locationApplyProductActivity);

    void inject(ProductDetailsActivity productDetailsActivity);

    void inject(ProductListActivity productListActivity);

    void inject(BankListActivity bankListActivity);

    void inject(BindBankCardActivity bindBankCardActivity);

    void inject(ContactInfoActivity contactInfoActivity);

    void inject(IDCardAuthenticationActivity iDCardAuthenticationActivity);

    void inject(ImmediateRepaymentActivity immediateRepaymentActivity);

    void inject(LoanBaseInfoActivity loanBaseInfoActivity);

    void inject(LoanResultsActivity loanResultsActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(ProductInfoActivity productInfoActivity);

    void inject(ReorderActivity reorderActivity);

    void inject(RepaymentPlanActivity repaymentPlanActivity);

    void inject(SearchDefaultFragment searchDefaultFragment);

    void inject(SearchResultFragment searchResultFragment);

    void inject(SplashActivity splashActivity);
}
