/*
 * Gives MyFragment its MyPresenter: the stored Provider is asked for an instance on each
 * injectMembers call, and the result goes into the fragment's presenter field.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import com.ixdabex.moneygovernor.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyFragment.presenter, a MyPresenter, from the provider.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get is made on each call, so whether two injections share one presenter depends on how
    // the provider scopes it.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyFragment instance, Provider<MyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
