/*
 * Builds the object graph that fills presenter fields in the app's activities and fragments,
 * starting from one AppComponent. The Builder takes the AppComponent, and build() passes it to the
 * private constructor, which runs initialize() once. That method chains every provider: a
 * RepositoryStore provider read from the AppComponent, a ModelHelper provider over it, one
 * provider per presenter type over the ModelHelper provider, and a MembersInjector per screen over
 * the matching presenter provider or providers. Each inject overload then hands its screen to the
 * injector prepared for it. No provider here wraps its factory in a cache, so whether two screens
 * share an object is decided by the factories, not by this class.
 */
package com.ixdabex.moneygovernor;

import com.ixdabex.moneygovernor.presenter.AddressPresenter;
import com.ixdabex.moneygovernor.presenter.AddressPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.AreaProductPresenter;
import com.ixdabex.moneygovernor.presenter.AreaProductPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.AuthenPresenter;
import com.ixdabex.moneygovernor.presenter.AuthenPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.BinkBankPresenter;
import com.ixdabex.moneygovernor.presenter.BinkBankPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter;
import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ContactInfoPresenter;
import com.ixdabex.moneygovernor.presenter.ContactInfoPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.FeedBackPresenter;
import com.ixdabex.moneygovernor.presenter.FeedBackPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter;
import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.FullFlowPresenter;
import com.ixdabex.moneygovernor.presenter.FullFlowPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.HomePresenter;
import com.ixdabex.moneygovernor.presenter.HomePresenter_Factory;
import com.ixdabex.moneygovernor.presenter.IDCardAccreditationPresenter;
import com.ixdabex.moneygovernor.presenter.IDCardAccreditationPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ImmediateRepaymentPresenter;
import com.ixdabex.moneygovernor.presenter.ImmediateRepaymentPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.LoanPrsenter;
import com.ixdabex.moneygovernor.presenter.LoanPrsenter_Factory;
import com.ixdabex.moneygovernor.presenter.LoanResultsPresenter;
import com.ixdabex.moneygovernor.presenter.LoanResultsPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.LocationApplyProductPresenter;
import com.ixdabex.moneygovernor.presenter.LocationApplyProductPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.LoginPresenter;
import com.ixdabex.moneygovernor.presenter.LoginPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.MainPresenter;
import com.ixdabex.moneygovernor.presenter.MainPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.MarketPresenter;
import com.ixdabex.moneygovernor.presenter.MarketPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.MsgPresenter;
import com.ixdabex.moneygovernor.presenter.MsgPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.MyPresenter;
import com.ixdabex.moneygovernor.presenter.MyPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.NickNamePresenter;
import com.ixdabex.moneygovernor.presenter.NickNamePresenter_Factory;
import com.ixdabex.moneygovernor.presenter.OrderDetailsPresenter;
import com.ixdabex.moneygovernor.presenter.OrderDetailsPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.OrderPresenter;
import com.ixdabex.moneygovernor.presenter.OrderPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.PersonCenterPresenter;
import com.ixdabex.moneygovernor.presenter.PersonCenterPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ProductDetailsPresenter;
import com.ixdabex.moneygovernor.presenter.ProductDetailsPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ProductListPresenter;
import com.ixdabex.moneygovernor.presenter.ProductListPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ReorderPresenter;
import com.ixdabex.moneygovernor.presenter.ReorderPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.RepaymentPlanPresenter;
import com.ixdabex.moneygovernor.presenter.RepaymentPlanPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.SearchDefaultPresenter;
import com.ixdabex.moneygovernor.presenter.SearchDefaultPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.SearchResultPresenter;
import com.ixdabex.moneygovernor.presenter.SearchResultPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.SpeedLoanPresenter;
import com.ixdabex.moneygovernor.presenter.SpeedLoanPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.StrategyPresenter;
import com.ixdabex.moneygovernor.presenter.StrategyPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter;
import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter_Factory;
import com.ixdabex.moneygovernor.presenter.WelcomePresenter;
import com.ixdabex.moneygovernor.presenter.WelcomePresenter_Factory;
import com.ixdabex.moneygovernor.ui.WebPresenter;
import com.ixdabex.moneygovernor.ui.WebPresenter_Factory;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.WebViewActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.RePayFragment;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.RePayFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.StrategyFragment;
import com.ixdabex.moneygovernor.ui.creditcard.fragment.StrategyFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.host.fragment.CreditCardFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.HomeFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.HomeFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.host.fragment.MarketFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MarketFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.host.fragment.MyFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MyFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.InviteActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.InviteActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanChangePasswordActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanChangePasswordActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanDetailsActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanDetailsActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanRegisterActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanRegisterActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment1;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment1_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment2;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment2_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment3;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment3_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AnalyzeFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AnalyzeFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.LoanFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.LoanFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.AddRecordPresenter;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.AddRecordPresenter_Factory;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter_Factory;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanDetailsPresenter;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanDetailsPresenter_Factory;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanHomePresenter;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanHomePresenter_Factory;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanLoginPresenter_Factory;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity1;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity1_MembersInjector;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity2;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity2_MembersInjector;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.AddressActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AddressActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.FeedBackActivity;
import com.ixdabex.moneygovernor.ui.me.activity.FeedBackActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.NicknameActivity;
import com.ixdabex.moneygovernor.ui.me.activity.NicknameActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.PersonalCenterActivity;
import com.ixdabex.moneygovernor.ui.me.activity.PersonalCenterActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.activity.UpdatePasswordActivity;
import com.ixdabex.moneygovernor.ui.me.activity.UpdatePasswordActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.fragment.CreditBrowseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.CreditBrowseFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.message.MsgActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.message.fragment.HotFragment;
import com.ixdabex.moneygovernor.ui.message.fragment.HotFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.message.fragment.SystemFragment;
import com.ixdabex.moneygovernor.ui.message.fragment.SystemFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.product.activity.LocationApplyProductActivity;
import com.ixdabex.moneygovernor.ui.product.activity.LocationApplyProductActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.BankListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.BankListActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.BindBankCardActivity;
import com.ixdabex.moneygovernor.ui.project.activity.BindBankCardActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.ContactInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ContactInfoActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.IDCardAuthenticationActivity;
import com.ixdabex.moneygovernor.ui.project.activity.IDCardAuthenticationActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.ImmediateRepaymentActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ImmediateRepaymentActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.LoanBaseInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanBaseInfoActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.LoanResultsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanResultsActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.ReorderActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ReorderActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.project.activity.RepaymentPlanActivity;
import com.ixdabex.moneygovernor.ui.project.activity.RepaymentPlanActivity_MembersInjector;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchDefaultFragment;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchDefaultFragment_MembersInjector;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchResultFragment;
import com.ixdabex.moneygovernor.ui.search.fragment.SearchResultFragment_MembersInjector;
import com.ixdabex.moneygovernor.welcome.SplashActivity;
import com.ixdabex.moneygovernor.welcome.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.melrenor.quickcore.di.component.AppComponent;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.model.ModelHelper_Factory;
import me.melrenor.quickcore.repository.impl.RepositoryStore;

/**
 * Implements ActivityComponent with one Provider or MembersInjector field per dependency. The
 * fields are written only inside initialize(), during construction, and are read afterwards only
 * by the inject methods. They therefore behave as if final, although they are not declared so;
 * assigning any of them elsewhere would break that assumption.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Root of the whole chain: every presenter provider reaches the RepositoryStore through
   * modelHelperProvider, which is built over this provider. It asks the AppComponent again on each
   * get() instead of holding a store itself.
   */
  private Provider<RepositoryStore> repositoryStoreProvider;

  /**
   * Handed to every presenter factory in initialize(), so presenters get their ModelHelper through
   * this provider rather than from the AppComponent directly. A change in how it is built affects
   * every screen at once.
   */
  private Provider<ModelHelper> modelHelperProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MarketPresenter> marketPresenterProvider;

  private MembersInjector<MarketFragment> marketFragmentMembersInjector;

  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<FullFlowPresenter> fullFlowPresenterProvider;

  private MembersInjector<ProductInfoActivity> productInfoActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Serves two screens: LoanBrowseFragment and CreditBrowseFragment are both wired to this
   * provider.
   */
  private Provider<BrowseLogPresenter> browseLogPresenterProvider;

  private MembersInjector<LoanBrowseFragment> loanBrowseFragmentMembersInjector;

  private Provider<SearchDefaultPresenter> searchDefaultPresenterProvider;

  private MembersInjector<SearchDefaultFragment> searchDefaultFragmentMembersInjector;

  private Provider<ProductListPresenter> productListPresenterProvider;

  private MembersInjector<ProductListActivity> productListActivityMembersInjector;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private Provider<PersonCenterPresenter> personCenterPresenterProvider;

  private MembersInjector<PersonalCenterActivity> personalCenterActivityMembersInjector;

  private Provider<NickNamePresenter> nickNamePresenterProvider;

  private MembersInjector<NicknameActivity> nicknameActivityMembersInjector;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  private Provider<AuthenPresenter> authenPresenterProvider;

  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  /**
   * Serves ForgetActivity1 and is also the second argument of ForgetActivity2's injector.
   */
  private Provider<ThreePartyPresenter> threePartyPresenterProvider;

  private MembersInjector<ForgetActivity1> forgetActivity1MembersInjector;

  /**
   * Serves both ForgetActivity2 and UpdatePasswordActivity; no UpdatePassword presenter provider
   * exists.
   */
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetActivity2> forgetActivity2MembersInjector;

  /**
   * Serves MsgActivity, SystemFragment and HotFragment, three injectors over one provider.
   */
  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgActivity> msgActivityMembersInjector;

  /**
   * Has no presenter provider of its own; it is built over forgetPasswordPresenterProvider.
   */
  private MembersInjector<UpdatePasswordActivity> updatePasswordActivityMembersInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;

  private Provider<LoanPrsenter> loanPrsenterProvider;

  private MembersInjector<LoanBaseInfoActivity> loanBaseInfoActivityMembersInjector;

  private Provider<ContactInfoPresenter> contactInfoPresenterProvider;

  private MembersInjector<ContactInfoActivity> contactInfoActivityMembersInjector;

  private Provider<IDCardAccreditationPresenter> iDCardAccreditationPresenterProvider;

  private MembersInjector<IDCardAuthenticationActivity> iDCardAuthenticationActivityMembersInjector;

  /**
   * Serves both BindBankCardActivity and BankListActivity.
   */
  private Provider<BinkBankPresenter> binkBankPresenterProvider;

  private MembersInjector<BindBankCardActivity> bindBankCardActivityMembersInjector;

  /**
   * Built over binkBankPresenterProvider, shared with BindBankCardActivity.
   */
  private MembersInjector<BankListActivity> bankListActivityMembersInjector;

  private Provider<ImmediateRepaymentPresenter> immediateRepaymentPresenterProvider;

  private MembersInjector<ImmediateRepaymentActivity> immediateRepaymentActivityMembersInjector;

  private Provider<RepaymentPlanPresenter> repaymentPlanPresenterProvider;

  private MembersInjector<RepaymentPlanActivity> repaymentPlanActivityMembersInjector;

  private Provider<SpeedLoanPresenter> speedLoanPresenterProvider;

  private MembersInjector<SpeedLoanActivity> speedLoanActivityMembersInjector;

  private Provider<LoanResultsPresenter> loanResultsPresenterProvider;

  private MembersInjector<LoanResultsActivity> loanResultsActivityMembersInjector;

  /**
   * Built over msgPresenterProvider rather than a presenter provider of its own, as is
   * hotFragmentMembersInjector below.
   */
  private MembersInjector<SystemFragment> systemFragmentMembersInjector;

  private MembersInjector<HotFragment> hotFragmentMembersInjector;

  private Provider<ReorderPresenter> reorderPresenterProvider;

  private MembersInjector<ReorderActivity> reorderActivityMembersInjector;

  /**
   * Serves both StrategyFragment and RePayFragment.
   */
  private Provider<StrategyPresenter> strategyPresenterProvider;

  private MembersInjector<StrategyFragment> strategyFragmentMembersInjector;

  /**
   * Built over strategyPresenterProvider.
   */
  private MembersInjector<RePayFragment> rePayFragmentMembersInjector;

  /**
   * Built over browseLogPresenterProvider, the same provider LoanBrowseFragment uses.
   */
  private MembersInjector<CreditBrowseFragment> creditBrowseFragmentMembersInjector;

  private Provider<LocationApplyProductPresenter> locationApplyProductPresenterProvider;

  private MembersInjector<LocationApplyProductActivity>
      locationApplyProductActivityMembersInjector;

  private Provider<AreaProductPresenter> areaProductPresenterProvider;

  private MembersInjector<AreaProductActivity> areaProductActivityMembersInjector;

  /**
   * Serves InviteActivity as well as AnalyzeFragment.
   */
  private Provider<LoanAnalyzePresenter> loanAnalyzePresenterProvider;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  /**
   * Serves three screens: LoanWalletLoginActivity, LoanChangePasswordActivity and
   * LoanRegisterActivity.
   */
  private Provider<LoanLoginPresenter> loanLoginPresenterProvider;

  private MembersInjector<LoanWalletLoginActivity> loanWalletLoginActivityMembersInjector;

  /**
   * Serves AddLoanFragment1, AddLoanFragment2 and AddLoanFragment3.
   */
  private Provider<AddRecordPresenter> addRecordPresenterProvider;

  private MembersInjector<AddLoanFragment1> addLoanFragment1MembersInjector;

  private MembersInjector<AddLoanFragment2> addLoanFragment2MembersInjector;

  private MembersInjector<AddLoanFragment3> addLoanFragment3MembersInjector;

  private MembersInjector<AnalyzeFragment> analyzeFragmentMembersInjector;

  private Provider<LoanDetailsPresenter> loanDetailsPresenterProvider;

  private MembersInjector<LoanDetailsActivity> loanDetailsActivityMembersInjector;

  /**
   * Built over loanLoginPresenterProvider; no presenter provider is named after this activity.
   */
  private MembersInjector<LoanChangePasswordActivity> loanChangePasswordActivityMembersInjector;

  /**
   * Also built over loanLoginPresenterProvider.
   */
  private MembersInjector<LoanRegisterActivity> loanRegisterActivityMembersInjector;

  private Provider<LoanHomePresenter> loanHomePresenterProvider;

  private MembersInjector<LoanFragment> loanFragmentMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that an AppComponent
   * is set. The assert only runs when the JVM has assertions enabled. Without them, a null builder
   * would fail instead with a NullPointerException when initialize() reads builder.appComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no AppComponent set. appComponent(...) must be called before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every field in dependency order: the RepositoryStore provider first, then ModelHelper,
   * then each presenter provider just before the first injector that takes it. Each create(...)
   * call receives the value a field holds at that moment. Moving an injector line above the
   * assignment of the provider it uses would therefore pass null into that injector and break
   * injection of that screen. No get() is called anywhere in this method, so building the
   * component creates no presenter, ModelHelper or RepositoryStore. The unchecked suppression
   * covers the generic noOp() calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.appComponent is non-null here because build() refuses to construct the component
    // otherwise. Only the reference is stored; repositoryStore() is not called yet.
    this.repositoryStoreProvider =
        new me_melrenor_quickcore_di_component_AppComponent_repositoryStore(builder.appComponent);

    // Every presenter factory below is given this same provider object. The RepositoryStore
    // provider must be assigned first, because its value is captured here.
    this.modelHelperProvider = ModelHelper_Factory.create(repositoryStoreProvider);

    // Every presenter provider follows this pattern: a no-op MembersInjector for the presenter
    // object itself, plus the shared ModelHelper provider. Members injection of the presenter is
    // skipped, so the ModelHelper provider is its only input from this component.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), modelHelperProvider);

    // The injector receives the provider itself, not a presenter instance. A presenter is only
    // requested when an inject call runs, never during construction.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(
            MembersInjectors.<WelcomePresenter>noOp(), modelHelperProvider);

    // SplashActivity is paired with WelcomePresenter; the names differ, and this line is what
    // links them.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(welcomePresenterProvider);

    this.marketPresenterProvider =
        MarketPresenter_Factory.create(
            MembersInjectors.<MarketPresenter>noOp(), modelHelperProvider);

    // MarketFragment's injector is built right after its presenter provider, the ordering rule
    // followed throughout this method.
    this.marketFragmentMembersInjector =
        MarketFragment_MembersInjector.create(marketPresenterProvider);

    this.myPresenterProvider =
        MyPresenter_Factory.create(MembersInjectors.<MyPresenter>noOp(), modelHelperProvider);

    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myPresenterProvider);

    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), modelHelperProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    this.productDetailsPresenterProvider =
        ProductDetailsPresenter_Factory.create(
            MembersInjectors.<ProductDetailsPresenter>noOp(), modelHelperProvider);

    // ProductDetailsActivity is wired to its own ProductDetailsPresenter provider and shares it
    // with no other screen.
    this.productDetailsActivityMembersInjector =
        ProductDetailsActivity_MembersInjector.create(productDetailsPresenterProvider);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            MembersInjectors.<FeedBackPresenter>noOp(), modelHelperProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);

    this.fullFlowPresenterProvider =
        FullFlowPresenter_Factory.create(
            MembersInjectors.<FullFlowPresenter>noOp(), modelHelperProvider);

    // ProductInfoActivity is wired to FullFlowPresenter, not to a presenter named after the
    // activity. Any change to either side has to keep this pairing intact.
    this.productInfoActivityMembersInjector =
        ProductInfoActivity_MembersInjector.create(fullFlowPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), modelHelperProvider);

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.browseLogPresenterProvider =
        BrowseLogPresenter_Factory.create(
            MembersInjectors.<BrowseLogPresenter>noOp(), modelHelperProvider);

    // BrowseLogPresenter is assigned just above, so this injector and the later
    // CreditBrowseFragment injector both see a non-null provider.
    this.loanBrowseFragmentMembersInjector =
        LoanBrowseFragment_MembersInjector.create(browseLogPresenterProvider);

    this.searchDefaultPresenterProvider =
        SearchDefaultPresenter_Factory.create(
            MembersInjectors.<SearchDefaultPresenter>noOp(), modelHelperProvider);

    // SearchDefaultFragment and SearchResultFragment each get a separate presenter provider, even
    // though both sit in the same search package.
    this.searchDefaultFragmentMembersInjector =
        SearchDefaultFragment_MembersInjector.create(searchDefaultPresenterProvider);

    this.productListPresenterProvider =
        ProductListPresenter_Factory.create(
            MembersInjectors.<ProductListPresenter>noOp(), modelHelperProvider);

    this.productListActivityMembersInjector =
        ProductListActivity_MembersInjector.create(productListPresenterProvider);

    this.searchResultPresenterProvider =
        SearchResultPresenter_Factory.create(
            MembersInjectors.<SearchResultPresenter>noOp(), modelHelperProvider);

    this.searchResultFragmentMembersInjector =
        SearchResultFragment_MembersInjector.create(searchResultPresenterProvider);

    this.personCenterPresenterProvider =
        PersonCenterPresenter_Factory.create(
            MembersInjectors.<PersonCenterPresenter>noOp(), modelHelperProvider);

    // PersonalCenterActivity is paired with PersonCenterPresenter; the names differ, and this line
    // is what links them.
    this.personalCenterActivityMembersInjector =
        PersonalCenterActivity_MembersInjector.create(personCenterPresenterProvider);

    this.nickNamePresenterProvider =
        NickNamePresenter_Factory.create(MembersInjectors.<NickNamePresenter>noOp(), modelHelperProvider);

    this.nicknameActivityMembersInjector =
        NicknameActivity_MembersInjector.create(nickNamePresenterProvider);

    this.addressPresenterProvider =
        AddressPresenter_Factory.create(MembersInjectors.<AddressPresenter>noOp(), modelHelperProvider);

    this.addressActivityMembersInjector = AddressActivity_MembersInjector.create(addressPresenterProvider);

    this.authenPresenterProvider =
        AuthenPresenter_Factory.create(MembersInjectors.<AuthenPresenter>noOp(), modelHelperProvider);

    this.authenticationActivityMembersInjector = AuthenticationActivity_MembersInjector.create(authenPresenterProvider);

    // ThreePartyPresenter is assigned here, ahead of ForgetActivity1's injector and ahead of
    // ForgetActivity2's injector a few lines down, which needs it as well.
    this.threePartyPresenterProvider =
        ThreePartyPresenter_Factory.create(
            MembersInjectors.<ThreePartyPresenter>noOp(), modelHelperProvider);

    this.forgetActivity1MembersInjector = ForgetActivity1_MembersInjector.create(threePartyPresenterProvider);

    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            MembersInjectors.<ForgetPasswordPresenter>noOp(), modelHelperProvider);

    // The only injector in this method that takes two providers. The argument order follows the
    // create signature: the ForgetPasswordPresenter provider first, the ThreePartyPresenter
    // provider second. Both fields are already set by the lines above; swapping the arguments or
    // moving this line earlier would wire the wrong or null providers.
    this.forgetActivity2MembersInjector =
        ForgetActivity2_MembersInjector.create(
            forgetPasswordPresenterProvider, threePartyPresenterProvider);

    this.msgPresenterProvider =
        MsgPresenter_Factory.create(MembersInjectors.<MsgPresenter>noOp(), modelHelperProvider);

    this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);

    // UpdatePasswordActivity reuses the ForgetPasswordPresenter provider assigned for
    // ForgetActivity2. It is placed after that assignment so it does not capture null.
    this.updatePasswordActivityMembersInjector =
        UpdatePasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);

    this.orderPresenterProvider =
        OrderPresenter_Factory.create(MembersInjectors.<OrderPresenter>noOp(), modelHelperProvider);

    this.orderListActivityMembersInjector =
        OrderListActivity_MembersInjector.create(orderPresenterProvider);

    this.orderDetailsPresenterProvider =
        OrderDetailsPresenter_Factory.create(
            MembersInjectors.<OrderDetailsPresenter>noOp(), modelHelperProvider);

    this.orderDetailsActivityMembersInjector =
        OrderDetailsActivity_MembersInjector.create(orderDetailsPresenterProvider);

    // The presenter type is spelled LoanPrsenter; the factory and field names follow that
    // spelling.
    this.loanPrsenterProvider =
        LoanPrsenter_Factory.create(MembersInjectors.<LoanPrsenter>noOp(), modelHelperProvider);

    this.loanBaseInfoActivityMembersInjector =
        LoanBaseInfoActivity_MembersInjector.create(loanPrsenterProvider);

    this.contactInfoPresenterProvider =
        ContactInfoPresenter_Factory.create(
            MembersInjectors.<ContactInfoPresenter>noOp(), modelHelperProvider);

    this.contactInfoActivityMembersInjector =
        ContactInfoActivity_MembersInjector.create(contactInfoPresenterProvider);

    this.iDCardAccreditationPresenterProvider =
        IDCardAccreditationPresenter_Factory.create(
            MembersInjectors.<IDCardAccreditationPresenter>noOp(), modelHelperProvider);

    // IDCardAuthenticationActivity is wired to IDCardAccreditationPresenter; the two names differ,
    // and this line is what links them.
    this.iDCardAuthenticationActivityMembersInjector =
        IDCardAuthenticationActivity_MembersInjector.create(
            iDCardAccreditationPresenterProvider);

    this.binkBankPresenterProvider =
        BinkBankPresenter_Factory.create(
            MembersInjectors.<BinkBankPresenter>noOp(), modelHelperProvider);

    this.bindBankCardActivityMembersInjector =
        BindBankCardActivity_MembersInjector.create(binkBankPresenterProvider);

    // BankListActivity reuses the BinkBankPresenter provider assigned for BindBankCardActivity
    // instead of getting one of its own.
    this.bankListActivityMembersInjector =
        BankListActivity_MembersInjector.create(binkBankPresenterProvider);

    this.immediateRepaymentPresenterProvider =
        ImmediateRepaymentPresenter_Factory.create(
            MembersInjectors.<ImmediateRepaymentPresenter>noOp(), modelHelperProvider);

    this.immediateRepaymentActivityMembersInjector =
        ImmediateRepaymentActivity_MembersInjector.create(
            immediateRepaymentPresenterProvider);

    this.repaymentPlanPresenterProvider =
        RepaymentPlanPresenter_Factory.create(
            MembersInjectors.<RepaymentPlanPresenter>noOp(), modelHelperProvider);

    this.repaymentPlanActivityMembersInjector =
        RepaymentPlanActivity_MembersInjector.create(repaymentPlanPresenterProvider);

    this.speedLoanPresenterProvider =
        SpeedLoanPresenter_Factory.create(
            MembersInjectors.<SpeedLoanPresenter>noOp(), modelHelperProvider);

    this.speedLoanActivityMembersInjector =
        SpeedLoanActivity_MembersInjector.create(speedLoanPresenterProvider);

    this.loanResultsPresenterProvider =
        LoanResultsPresenter_Factory.create(
            MembersInjectors.<LoanResultsPresenter>noOp(), modelHelperProvider);

    this.loanResultsActivityMembersInjector =
        LoanResultsActivity_MembersInjector.create(loanResultsPresenterProvider);

    // SystemFragment and HotFragment both reuse the MsgPresenter provider assigned for
    // MsgActivity. That assignment comes earlier in this method, so these lines can sit far from
    // it.
    this.systemFragmentMembersInjector = SystemFragment_MembersInjector.create(msgPresenterProvider);

    this.hotFragmentMembersInjector = HotFragment_MembersInjector.create(msgPresenterProvider);

    this.reorderPresenterProvider =
        ReorderPresenter_Factory.create(
            MembersInjectors.<ReorderPresenter>noOp(), modelHelperProvider);

    this.reorderActivityMembersInjector =
        ReorderActivity_MembersInjector.create(reorderPresenterProvider);

    this.strategyPresenterProvider =
        StrategyPresenter_Factory.create(
            MembersInjectors.<StrategyPresenter>noOp(), modelHelperProvider);

    this.strategyFragmentMembersInjector =
        StrategyFragment_MembersInjector.create(strategyPresenterProvider);

    // RePayFragment shares the StrategyPresenter provider with StrategyFragment, assigned just
    // above.
    this.rePayFragmentMembersInjector = RePayFragment_MembersInjector.create(strategyPresenterProvider);

    // CreditBrowseFragment reuses the BrowseLogPresenter provider assigned for LoanBrowseFragment
    // much earlier in this method.
    this.creditBrowseFragmentMembersInjector =
        CreditBrowseFragment_MembersInjector.create(browseLogPresenterProvider);

    this.locationApplyProductPresenterProvider =
        LocationApplyProductPresenter_Factory.create(
            MembersInjectors.<LocationApplyProductPresenter>noOp(), modelHelperProvider);

    this.locationApplyProductActivityMembersInjector =
        LocationApplyProductActivity_MembersInjector.create(
            locationApplyProductPresenterProvider);

    this.areaProductPresenterProvider =
        AreaProductPresenter_Factory.create(
            MembersInjectors.<AreaProductPresenter>noOp(), modelHelperProvider);

    this.areaProductActivityMembersInjector =
        AreaProductActivity_MembersInjector.create(areaProductPresenterProvider);

    this.loanAnalyzePresenterProvider =
        LoanAnalyzePresenter_Factory.create(
            MembersInjectors.<LoanAnalyzePresenter>noOp(), modelHelperProvider);

    // InviteActivity is wired to LoanAnalyzePresenter, the same provider AnalyzeFragment takes
    // further down. The provider is assigned just above, ahead of both.
    this.inviteActivityMembersInjector = InviteActivity_MembersInjector.create(loanAnalyzePresenterProvider);

    this.loanLoginPresenterProvider =
        LoanLoginPresenter_Factory.create(
            MembersInjectors.<LoanLoginPresenter>noOp(), modelHelperProvider);

    // LoanLoginPresenter assigned above also feeds the LoanChangePasswordActivity and
    // LoanRegisterActivity injectors at the end of this method.
    this.loanWalletLoginActivityMembersInjector =
        LoanWalletLoginActivity_MembersInjector.create(
            loanLoginPresenterProvider);

    this.addRecordPresenterProvider =
        AddRecordPresenter_Factory.create(
            MembersInjectors.<AddRecordPresenter>noOp(), modelHelperProvider);

    // The three add-loan fragments are all built over the one AddRecordPresenter provider assigned
    // just above.
    this.addLoanFragment1MembersInjector =
        AddLoanFragment1_MembersInjector.create(addRecordPresenterProvider);

    this.addLoanFragment2MembersInjector =
        AddLoanFragment2_MembersInjector.create(addRecordPresenterProvider);

    this.addLoanFragment3MembersInjector =
        AddLoanFragment3_MembersInjector.create(addRecordPresenterProvider);

    // AnalyzeFragment reuses loanAnalyzePresenterProvider, already captured by InviteActivity's
    // injector.
    this.analyzeFragmentMembersInjector =
        AnalyzeFragment_MembersInjector.create(loanAnalyzePresenterProvider);

    this.loanDetailsPresenterProvider =
        LoanDetailsPresenter_Factory.create(
            MembersInjectors.<LoanDetailsPresenter>noOp(), modelHelperProvider);

    this.loanDetailsActivityMembersInjector =
        LoanDetailsActivity_MembersInjector.create(loanDetailsPresenterProvider);

    // No presenter provider is built for this activity; it reuses the LoanLoginPresenter provider.
    this.loanChangePasswordActivityMembersInjector =
        LoanChangePasswordActivity_MembersInjector.create(
            loanLoginPresenterProvider);

    this.loanRegisterActivityMembersInjector =
        LoanRegisterActivity_MembersInjector.create(
            loanLoginPresenterProvider);

    this.loanHomePresenterProvider =
        LoanHomePresenter_Factory.create(
            MembersInjectors.<LoanHomePresenter>noOp(), modelHelperProvider);

    // LoanFragment is paired with LoanHomePresenter, assigned just above.
    this.loanFragmentMembersInjector = LoanFragment_MembersInjector.create(loanHomePresenterProvider);

    this.webPresenterProvider =
        WebPresenter_Factory.create(
            MembersInjectors.<WebPresenter>noOp(), modelHelperProvider);

    // Last assignment: after this line every injector field is non-null, which the inject methods
    // rely on.
    this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(webPresenterProvider);
  }

  /**
   * Each inject overload below hands the screen to the injector prepared for its type in
   * initialize(). The overload is chosen by the argument's static type, so a subclass instance
   * passed through a supertype reference gets the supertype's injector. Here MainActivity receives
   * a MainPresenter provider.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * SplashActivity receives a WelcomePresenter provider.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * MarketFragment receives a MarketPresenter provider.
   */
  @Override
  public void inject(MarketFragment markrtFragment) {
    marketFragmentMembersInjector.injectMembers(markrtFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  /**
   * HomeFragment receives a HomePresenter provider.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsAcivity) {
    productDetailsActivityMembersInjector.injectMembers(productDetailsAcivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  /**
   * ProductInfoActivity receives a FullFlowPresenter provider, as wired in initialize().
   */
  @Override
  public void inject(ProductInfoActivity productInfoActivity) {
    productInfoActivityMembersInjector.injectMembers(productInfoActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * LoanBrowseFragment receives a BrowseLogPresenter provider, the same provider
   * CreditBrowseFragment uses.
   */
  @Override
  public void inject(LoanBrowseFragment browseLogFragment) {
    loanBrowseFragmentMembersInjector.injectMembers(browseLogFragment);
  }

  @Override
  public void inject(SearchDefaultFragment fragment) {
    searchDefaultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductListActivity productListAcivity) {
    productListActivityMembersInjector.injectMembers(productListAcivity);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public void inject(PersonalCenterActivity personalCenterActivity) {
    personalCenterActivityMembersInjector.injectMembers(personalCenterActivity);
  }

  @Override
  public void inject(NicknameActivity nicknameActivity) {
    nicknameActivityMembersInjector.injectMembers(nicknameActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    addressActivityMembersInjector.injectMembers(addressActivity);
  }

  @Override
  public void inject(AuthenticationActivity authenticationActivity) {
    authenticationActivityMembersInjector.injectMembers(authenticationActivity);
  }

  /**
   * ForgetActivity1 receives the ThreePartyPresenter provider.
   */
  @Override
  public void inject(ForgetActivity1 forgetActivity1) {
    forgetActivity1MembersInjector.injectMembers(forgetActivity1);
  }

  /**
   * ForgetActivity2 receives two providers: ForgetPasswordPresenter and ThreePartyPresenter.
   */
  @Override
  public void inject(ForgetActivity2 forgetActivity2) {
    forgetActivity2MembersInjector.injectMembers(forgetActivity2);
  }

  /**
   * MsgActivity receives the MsgPresenter provider shared with SystemFragment and HotFragment.
   */
  @Override
  public void inject(MsgActivity messageListActivity) {
    msgActivityMembersInjector.injectMembers(messageListActivity);
  }

  /**
   * UpdatePasswordActivity receives the ForgetPasswordPresenter provider.
   */
  @Override
  public void inject(UpdatePasswordActivity updatePasswordActivity) {
    updatePasswordActivityMembersInjector.injectMembers(updatePasswordActivity);
  }

  @Override
  public void inject(OrderListActivity orderListActivity) {
    orderListActivityMembersInjector.injectMembers(orderListActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    orderDetailsActivityMembersInjector.injectMembers(orderDetailsActivity);
  }

  /**
   * LoanBaseInfoActivity receives the LoanPrsenter provider.
   */
  @Override
  public void inject(LoanBaseInfoActivity loanBaseInfoActivity) {
    loanBaseInfoActivityMembersInjector.injectMembers(loanBaseInfoActivity);
  }

  @Override
  public void inject(ContactInfoActivity contactInfoActivity) {
    contactInfoActivityMembersInjector.injectMembers(contactInfoActivity);
  }

  /**
   * IDCardAuthenticationActivity receives an IDCardAccreditationPresenter provider.
   */
  @Override
  public void inject(IDCardAuthenticationActivity idCardAuthenticationActivity) {
    iDCardAuthenticationActivityMembersInjector.injectMembers(idCardAuthenticationActivity);
  }

  @Override
  public void inject(BindBankCardActivity bindBankCardActivity) {
    bindBankCardActivityMembersInjector.injectMembers(bindBankCardActivity);
  }

  /**
   * BankListActivity receives the BinkBankPresenter provider shared with BindBankCardActivity.
   */
  @Override
  public void inject(BankListActivity bankListActivity) {
    bankListActivityMembersInjector.injectMembers(bankListActivity);
  }

  @Override
  public void inject(ImmediateRepaymentActivity immediateRepaymentActivity) {
    immediateRepaymentActivityMembersInjector.injectMembers(immediateRepaymentActivity);
  }

  @Override
  public void inject(RepaymentPlanActivity repaymentPlanActivity) {
    repaymentPlanActivityMembersInjector.injectMembers(repaymentPlanActivity);
  }

  @Override
  public void inject(SpeedLoanActivity SpeedLoanActivity) {
    speedLoanActivityMembersInjector.injectMembers(SpeedLoanActivity);
  }

  @Override
  public void inject(LoanResultsActivity loanResultsActivity) {
    loanResultsActivityMembersInjector.injectMembers(loanResultsActivity);
  }

  /**
   * SystemFragment receives the MsgPresenter provider.
   */
  @Override
  public void inject(SystemFragment systemFragment) {
    systemFragmentMembersInjector.injectMembers(systemFragment);
  }

  /**
   * HotFragment also receives the MsgPresenter provider.
   */
  @Override
  public void inject(HotFragment hotFragment) {
    hotFragmentMembersInjector.injectMembers(hotFragment);
  }

  @Override
  public void inject(ReorderActivity reorderActivity) {
    reorderActivityMembersInjector.injectMembers(reorderActivity);
  }

  /**
   * No injector field exists for CreditCardFragment; a no-op injector is fetched on each call
   * instead. The fragment's members are left unchanged, and this overload only fulfils the
   * ActivityComponent method.
   */
  @Override
  public void inject(CreditCardFragment creditCardFragment) {
    MembersInjectors.<CreditCardFragment>noOp().injectMembers(creditCardFragment);
  }

  @Override
  public void inject(StrategyFragment strategyFragment) {
    strategyFragmentMembersInjector.injectMembers(strategyFragment);
  }

  /**
   * RePayFragment receives the StrategyPresenter provider shared with StrategyFragment.
   */
  @Override
  public void inject(RePayFragment rePayFragment) {
    rePayFragmentMembersInjector.injectMembers(rePayFragment);
  }

  /**
   * CreditBrowseFragment receives the BrowseLogPresenter provider.
   */
  @Override
  public void inject(CreditBrowseFragment creditBrowseFragment) {
    creditBrowseFragmentMembersInjector.injectMembers(creditBrowseFragment);
  }

  @Override
  public void inject(LocationApplyProductActivity applyProductActivity) {
    locationApplyProductActivityMembersInjector.injectMembers(applyProductActivity);
  }

  @Override
  public void inject(AreaProductActivity areaProductActivity) {
    areaProductActivityMembersInjector.injectMembers(areaProductActivity);
  }

  /**
   * InviteActivity receives the LoanAnalyzePresenter provider.
   */
  @Override
  public void inject(InviteActivity InviteActivity) {
    inviteActivityMembersInjector.injectMembers(InviteActivity);
  }

  /**
   * LoanWalletLoginActivity receives the LoanLoginPresenter provider, shared with the
   * change-password and register activities.
   */
  @Override
  public void inject(LoanWalletLoginActivity LoanWalletLoginActivity) {
    loanWalletLoginActivityMembersInjector.injectMembers(LoanWalletLoginActivity);
  }

  /**
   * All three AddLoanFragment overloads route to injectors built over the one AddRecordPresenter
   * provider.
   */
  @Override
  public void inject(AddLoanFragment1 AddLoanFragment1) {
    addLoanFragment1MembersInjector.injectMembers(AddLoanFragment1);
  }

  @Override
  public void inject(AddLoanFragment2 AddLoanFragment2) {
    addLoanFragment2MembersInjector.injectMembers(AddLoanFragment2);
  }

  @Override
  public void inject(AddLoanFragment3 AddLoanFragment3) {
    addLoanFragment3MembersInjector.injectMembers(AddLoanFragment3);
  }

  /**
   * AnalyzeFragment receives the LoanAnalyzePresenter provider, shared with InviteActivity.
   */
  @Override
  public void inject(AnalyzeFragment AnalyzeFragment) {
    analyzeFragmentMembersInjector.injectMembers(AnalyzeFragment);
  }

  @Override
  public void inject(LoanDetailsActivity LoanDetailsActivity) {
    loanDetailsActivityMembersInjector.injectMembers(LoanDetailsActivity);
  }

  /**
   * LoanChangePasswordActivity receives the LoanLoginPresenter provider.
   */
  @Override
  public void inject(LoanChangePasswordActivity LoanChangePasswordActivity) {
    loanChangePasswordActivityMembersInjector.injectMembers(LoanChangePasswordActivity);
  }

  /**
   * LoanRegisterActivity receives the LoanLoginPresenter provider as well.
   */
  @Override
  public void inject(LoanRegisterActivity LoanRegisterActivity) {
    loanRegisterActivityMembersInjector.injectMembers(LoanRegisterActivity);
  }

  @Override
  public void inject(LoanFragment loanFragment) {
    loanFragmentMembersInjector.injectMembers(loanFragment);
  }

  /**
   * WebViewActivity receives the WebPresenter provider.
   */
  @Override
  public void inject(WebViewActivity WebViewActivity) {
    webViewActivityMembersInjector.injectMembers(WebViewActivity);
  }

  /**
   * Adapts AppComponent.repositoryStore() to a Provider. It keeps the component reference and
   * calls that method again on every get(), caching nothing, so any reuse of a store is decided by
   * the AppComponent.
   */
  private static class me_melrenor_quickcore_di_component_AppComponent_repositoryStore
      implements Provider<RepositoryStore> {
    /**
     * Set once in the constructor. Non-null when built through Builder.build(), which is the only
     * place this class is created.
     */
    private final AppComponent appComponent;

    me_melrenor_quickcore_di_component_AppComponent_repositoryStore(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from repositoryStore() is rejected here, at the moment get() runs, not while the
     * component is built. A missing RepositoryStore therefore surfaces only when some consumer
     * first asks for it.
     */
    @Override
    public RepositoryStore get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required input before construction. It can only be obtained through
   * builder(), since its constructor is private.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it before constructing
     * anything.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException, naming the missing type, if no AppComponent was given. Each
     * call constructs a new component with its own freshly wired providers, so building twice from
     * one Builder yields two separate graphs over the same AppComponent.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately via Preconditions.checkNotNull rather than waiting for build().
     * Calling it again replaces the earlier value, and it returns this so calls can be chained
     * into build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
