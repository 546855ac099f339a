/*
 * Sets the msgPresenter field of a HotFragment from a Provider, calling get() once per injection.
 * create builds the injector, and injectMembers checks for a null instance before assigning the
 * field. injectMsgPresenter assigns the same field directly for a given instance and provider.
 */
package com.ixdabex.moneygovernor.ui.message.fragment;

import com.ixdabex.moneygovernor.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  /**
   * Kept for the injector's life; each injection asks it again for a presenter.
   */
  private final Provider<MsgPresenter> msgPresenterProvider;

  public HotFragment_MembersInjector(Provider<MsgPresenter> msgPresenterProvider) {
    assert msgPresenterProvider != null;
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<MsgPresenter> msgPresenterProvider) {
    return new HotFragment_MembersInjector(msgPresenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgPresenter = msgPresenterProvider.get();
  }

  public static void injectMsgPresenter(
      HotFragment instance, Provider<MsgPresenter> msgPresenterProvider) {
    // With no null check here, a null instance fails with a NullPointerException on the field
    // write.
    instance.msgPresenter = msgPresenterProvider.get();
  }
}
