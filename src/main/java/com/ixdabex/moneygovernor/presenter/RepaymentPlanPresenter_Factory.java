/*
 * Provides RepaymentPlanPresenter instances to the injector: get() reads a ModelHelper from the
 * provider, constructs a new presenter with it and applies the members injector before returning.
 * No presenter is cached, so every get() returns a new one.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class RepaymentPlanPresenter_Factory implements Factory<RepaymentPlanPresenter> {
  private final MembersInjector<RepaymentPlanPresenter> repaymentPlanPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public RepaymentPlanPresenter_Factory(
      MembersInjector<RepaymentPlanPresenter> repaymentPlanPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails with NullPointerException at get().
    assert repaymentPlanPresenterMembersInjector != null;
    this.repaymentPlanPresenterMembersInjector = repaymentPlanPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public RepaymentPlanPresenter get() {
    return MembersInjectors.injectMembers(
        repaymentPlanPresenterMembersInjector,
        new RepaymentPlanPresenter(modelHelperProvider.get()));
  }

  /**
   * Static factory method equal to the constructor with the same injector and provider.
   */
  public static Factory<RepaymentPlanPresenter> create(
      MembersInjector<RepaymentPlanPresenter> repaymentPlanPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new RepaymentPlanPresenter_Factory(
        repaymentPlanPresenterMembersInjector, modelHelperProvider);
  }
}
