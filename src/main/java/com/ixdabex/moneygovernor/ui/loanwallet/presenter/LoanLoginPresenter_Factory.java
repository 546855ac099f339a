/*
 * Supplies LoanLoginPresenter instances for Dagger. get constructs the presenter with a
 * ModelHelper taken from the provider. It then runs the members injector on it and returns the
 * result. create is a static factory method that calls the constructor.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanLoginPresenter_Factory implements Factory<LoanLoginPresenter> {
  private final MembersInjector<LoanLoginPresenter> loanLoginPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public LoanLoginPresenter_Factory(
      MembersInjector<LoanLoginPresenter> loanLoginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Active only when assertions are enabled. Otherwise null arguments are stored and fail later,
    // inside get.
    assert loanLoginPresenterMembersInjector != null;
    this.loanLoginPresenterMembersInjector = loanLoginPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanLoginPresenter get() {
    // Every call creates a separate presenter from a new provider lookup rather than reusing an
    // earlier one.
    return MembersInjectors.injectMembers(
        loanLoginPresenterMembersInjector, new LoanLoginPresenter(modelHelperProvider.get()));
  }

  public static Factory<LoanLoginPresenter> create(
      MembersInjector<LoanLoginPresenter> loanLoginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanLoginPresenter_Factory(loanLoginPresenterMembersInjector, modelHelperProvider);
  }
}
