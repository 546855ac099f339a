/*
 * Supplies LoanHomePresenter instances for Dagger. It sits in the presenter's package, which lets
 * it call the package-private constructor. get builds the presenter from a provided ModelHelper
 * and runs the members injector on it. create is a static shortcut to the constructor.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanHomePresenter_Factory implements Factory<LoanHomePresenter> {
  private final MembersInjector<LoanHomePresenter> loanHomePresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public LoanHomePresenter_Factory(
      MembersInjector<LoanHomePresenter> loanHomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Only enforced with assertions enabled. Otherwise a null argument shows up later, when get
    // runs.
    assert loanHomePresenterMembersInjector != null;
    this.loanHomePresenterMembersInjector = loanHomePresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanHomePresenter get() {
    // A new presenter is built on every get, from a fresh provider lookup.
    return MembersInjectors.injectMembers(
        loanHomePresenterMembersInjector, new LoanHomePresenter(modelHelperProvider.get()));
  }

  public static Factory<LoanHomePresenter> create(
      MembersInjector<LoanHomePresenter> loanHomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanHomePresenter_Factory(loanHomePresenterMembersInjector, modelHelperProvider);
  }
}
