/*
 * Dagger factory for LoanPrsenter. Each get() call builds a new presenter with a ModelHelper taken
 * from the provider, then applies the members injector to it before returning it. The static
 * create() method is a shorthand for the constructor.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoanPrsenter_Factory implements Factory<LoanPrsenter> {
  private final MembersInjector<LoanPrsenter> loanPrsenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public LoanPrsenter_Factory(
      MembersInjector<LoanPrsenter> loanPrsenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert loanPrsenterMembersInjector != null;
    this.loanPrsenterMembersInjector = loanPrsenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoanPrsenter get() {
    // Construction comes before member injection, so injected members are set on an already built
    // presenter.
    return MembersInjectors.injectMembers(
        loanPrsenterMembersInjector, new LoanPrsenter(modelHelperProvider.get()));
  }

  public static Factory<LoanPrsenter> create(
      MembersInjector<LoanPrsenter> loanPrsenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoanPrsenter_Factory(loanPrsenterMembersInjector, modelHelperProvider);
  }
}
