/*
 * Fills SystemFragment's msgPresenter field from a Provider. create wraps the provider in an
 * injector, and injectMembers asks the provider for a presenter for each fragment passed in,
 * rejecting null.
 */
package com.ixdabex.moneygovernor.ui.message.fragment;

import com.ixdabex.moneygovernor.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemFragment_MembersInjector implements MembersInjector<SystemFragment> {
  private final Provider<MsgPresenter> msgPresenterProvider;

  public SystemFragment_MembersInjector(Provider<MsgPresenter> msgPresenterProvider) {
    assert msgPresenterProvider != null;
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<SystemFragment> create(Provider<MsgPresenter> msgPresenterProvider) {
    return new SystemFragment_MembersInjector(msgPresenterProvider);
  }

  @Override
  public void injectMembers(SystemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgPresenter = msgPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider directly and without the null check.
   */
  public static void injectMsgPresenter(SystemFragment instance, Provider<MsgPresenter> msgPresenterProvider) {
    instance.msgPresenter = msgPresenterProvider.get();
  }
}
