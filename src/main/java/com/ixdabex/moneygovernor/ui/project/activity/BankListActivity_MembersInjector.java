/*
 * Sets BankListActivity's presenter field by calling get() on a stored Provider each time it
 * injects. create and the constructor only keep the provider. injectMembers throws
 * NullPointerException for a null activity, while injectPresenter sets the field from the provider
 * it is given without that check.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.BinkBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BankListActivity.presenter, a BinkBankPresenter, from the provider.
 */
public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final Provider<BinkBankPresenter> presenterProvider;

  public BankListActivity_MembersInjector(Provider<BinkBankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankListActivity> create(
      Provider<BinkBankPresenter> presenterProvider) {
    return new BankListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() hands back a shared presenter or a new one depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BankListActivity instance, Provider<BinkBankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
