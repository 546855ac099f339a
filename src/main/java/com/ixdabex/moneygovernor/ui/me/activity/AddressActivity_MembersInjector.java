package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddressActivity.presenter, a AddressPresenter, from the provider.
 */
public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressPresenter> presenterProvider) {
    return new AddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AddressActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
