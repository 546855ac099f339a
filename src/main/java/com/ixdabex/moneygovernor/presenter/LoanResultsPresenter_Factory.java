/*
 * Dagger factory for LoanResultsPresenter. It holds a members injector and a ModelHelper provider,
 * both fixed at construction or through create(). On each get() it builds a fresh presenter around
 * the provider's ModelHelper and injects its members before returning it.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanResultsPresenter_Factory implements Factory<LoanResultsPresenter> {
  private final MembersInjector<LoanResultsPresenter> loanResultsPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public LoanResultsPresenter_Factory(
      MembersInjector<LoanResultsPresenter> loanResultsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // The asserts guard against null collaborators only when assertions are enabled; otherwise the
    // values are stored as given.
    assert loanResultsPresenterMembersInjector != null;
    this.loanResultsPresenterMembersInjector = loanResultsPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanResultsPresenter get() {
    // A new LoanResultsPresenter is built on every call, and this factory caches nothing.
    return MembersInjectors.injectMembers(
        loanResultsPresenterMembersInjector, new LoanResultsPresenter(modelHelperProvider.get()));
  }

  public static Factory<LoanResultsPresenter> create(
      MembersInjector<LoanResultsPresenter> loanResultsPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanResultsPresenter_Factory(loanResultsPresenterMembersInjector, modelHelperProvider);
  }
}
