/*
 * Supplies LoanAnalyzePresenter instances for Dagger. The constructor stores a members injector
 * and a ModelHelper provider. get builds a presenter from a freshly provided ModelHelper, runs the
 * injector on it, and returns it. create only wraps the constructor.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanAnalyzePresenter_Factory implements Factory<LoanAnalyzePresenter> {
  private final MembersInjector<LoanAnalyzePresenter> loanAnalyzePresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public LoanAnalyzePresenter_Factory(
      MembersInjector<LoanAnalyzePresenter> loanAnalyzePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These null checks take effect only with assertions enabled. Without them, a null argument
    // fails later, when get is called.
    assert loanAnalyzePresenterMembersInjector != null;
    this.loanAnalyzePresenterMembersInjector = loanAnalyzePresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanAnalyzePresenter get() {
    // A new presenter, and a new provider lookup, is made on each call to get.
    return MembersInjectors.injectMembers(
        loanAnalyzePresenterMembersInjector, new LoanAnalyzePresenter(modelHelperProvider.get()));
  }

  public static Factory<LoanAnalyzePresenter> create(
      MembersInjector<LoanAnalyzePresenter> loanAnalyzePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanAnalyzePresenter_Factory(loanAnalyzePresenterMembersInjector, modelHelperProvider);
  }
}
