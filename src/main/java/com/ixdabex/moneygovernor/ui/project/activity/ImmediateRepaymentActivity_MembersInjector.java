/*
 * Supplies ImmediateRepaymentActivity with its presenter from a Provider, either through an
 * instance made by create and its injectMembers, or directly through the static injectPresenter.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.ImmediateRepaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 立即还款
 */
public final class ImmediateRepaymentActivity_MembersInjector implements MembersInjector<ImmediateRepaymentActivity> {
  private final Provider<ImmediateRepaymentPresenter> presenterProvider;

  public ImmediateRepaymentActivity_MembersInjector(Provider<ImmediateRepaymentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImmediateRepaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is called for each injection, so whether instances share a presenter depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImmediateRepaymentActivity> create(Provider<ImmediateRepaymentPresenter> presenterProvider) {
    return new ImmediateRepaymentActivity_MembersInjector(presenterProvider);
  }

  /**
   * Unlike injectMembers this has no null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectPresenter(ImmediateRepaymentActivity instance, Provider<ImmediateRepaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
