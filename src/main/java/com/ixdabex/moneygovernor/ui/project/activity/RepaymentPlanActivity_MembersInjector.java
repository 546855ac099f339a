/*
 * Sets RepaymentPlanActivity's presenter from a Provider. An injector is made with create or the
 * constructor, and each injectMembers call fetches one presenter from the provider and writes it
 * into the given activity.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.RepaymentPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepaymentPlanActivity_MembersInjector
    implements MembersInjector<RepaymentPlanActivity> {
  private final Provider<RepaymentPlanPresenter> presenterProvider;

  public RepaymentPlanActivity_MembersInjector(
      Provider<RepaymentPlanPresenter> presenterProvider) {
    // The assert checks only when JVM assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepaymentPlanActivity> create(
      Provider<RepaymentPlanPresenter> presenterProvider) {
    return new RepaymentPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepaymentPlanActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the field without an injector object; unlike injectMembers, it does no
   * null check on instance.
   */
  public static void injectPresenter(
      RepaymentPlanActivity instance, Provider<RepaymentPlanPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
