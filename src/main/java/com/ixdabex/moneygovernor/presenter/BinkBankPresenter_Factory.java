/*
 * Builds BinkBankPresenter instances for Dagger. It stores a ModelHelper provider for the
 * constructor argument and a members injector for anything injected after construction. get()
 * combines the two in that order, and create() wraps both dependencies in a new factory.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class BinkBankPresenter_Factory implements Factory<BinkBankPresenter> {
  private final MembersInjector<BinkBankPresenter> binkBankPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public BinkBankPresenter_Factory(
      MembersInjector<BinkBankPresenter> binkBankPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts reject null only when assertions are enabled. Without them, a null dependency
    // is kept and fails when get() first uses it.
    assert binkBankPresenterMembersInjector != null;
    this.binkBankPresenterMembersInjector = binkBankPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public BinkBankPresenter get() {
    // Each call constructs a new presenter, so two get() calls yield two distinct objects that
    // share whatever ModelHelper the provider returns.
    return MembersInjectors.injectMembers(
        binkBankPresenterMembersInjector, new BinkBankPresenter(modelHelperProvider.get()));
  }

  public static Factory<BinkBankPresenter> create(
      MembersInjector<BinkBankPresenter> binkBankPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new BinkBankPresenter_Factory(binkBankPresenterMembersInjector, modelHelperProvider);
  }
}
