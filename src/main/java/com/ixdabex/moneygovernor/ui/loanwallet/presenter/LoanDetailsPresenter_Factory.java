/*
 * Supplies LoanDetailsPresenter instances for Dagger. get pulls a ModelHelper from the stored
 * provider and constructs the presenter with it. It then applies the members injector and returns
 * the injected object. create is a static equivalent of the constructor.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanDetailsPresenter_Factory implements Factory<LoanDetailsPresenter> {
  private final MembersInjector<LoanDetailsPresenter> loanDetailsPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public LoanDetailsPresenter_Factory(
      MembersInjector<LoanDetailsPresenter> loanDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null injector or
    // provider is accepted here and fails later, in get.
    assert loanDetailsPresenterMembersInjector != null;
    this.loanDetailsPresenterMembersInjector = loanDetailsPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanDetailsPresenter get() {
    // Each get call builds a separate presenter from a new provider lookup.
    return MembersInjectors.injectMembers(
        loanDetailsPresenterMembersInjector, new LoanDetailsPresenter(modelHelperProvider.get()));
  }

  public static Factory<LoanDetailsPresenter> create(
      MembersInjector<LoanDetailsPresenter> loanDetailsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanDetailsPresenter_Factory(loanDetailsPresenterMembersInjector, modelHelperProvider);
  }
}
