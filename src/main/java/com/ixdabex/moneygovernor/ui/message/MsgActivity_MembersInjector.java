/*
 * Sets the msgPresenter field of a MsgActivity from a Provider, calling get() once per injection.
 * create wraps a provider in a new injector; injectMembers rejects a null instance and then
 * assigns the field, while injectMsgPresenter does the same assignment without the check.
 */
package com.ixdabex.moneygovernor.ui.message;

import com.ixdabex.moneygovernor.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  /**
   * Held for the injector's life; each injection asks it again for a presenter.
   */
  private final Provider<MsgPresenter> msgPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> msgPresenterProvider) {
    assert msgPresenterProvider != null;
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> msgPresenterProvider) {
    return new MsgActivity_MembersInjector(msgPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgPresenter = msgPresenterProvider.get();
  }

  public static void injectMsgPresenter(
      MsgActivity instance, Provider<MsgPresenter> msgPresenterProvider) {
    // With a null instance this fails with a NullPointerException on the field write, not the
    // message thrown above.
    instance.msgPresenter = msgPresenterProvider.get();
  }
}
