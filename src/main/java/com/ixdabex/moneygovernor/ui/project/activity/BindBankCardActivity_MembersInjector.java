/*
 * Sets BindBankCardActivity's presenter field by calling get() on a stored Provider each time it
 * injects. create and the constructor only keep the provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter sets the field from
 * the provider it is given without that check.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.BinkBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BindBankCardActivity.presenter, a BinkBankPresenter, from the provider.
 */
public final class BindBankCardActivity_MembersInjector
    implements MembersInjector<BindBankCardActivity> {
  private final Provider<BinkBankPresenter> presenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BinkBankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(
      Provider<BinkBankPresenter> presenterProvider) {
    return new BindBankCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() hands back a shared presenter or a new one depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BindBankCardActivity instance, Provider<BinkBankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
